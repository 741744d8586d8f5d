package app.crashlytics.metadata;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.concurrent.Callable;

/**
 * Callable that calls a() on the stored user metadata and returns null, so the call can be
 * submitted to an executor expecting a Callable.
 */
public final class UserMetadataCallable implements Callable {
    public final UserMetadata userMetadata;

    public UserMetadataCallable(UserMetadata userMetadata) {
        this.userMetadata = userMetadata;
    }

    @Override
    public final Object call() {
        userMetadata.a();
        return null;
    }
}
