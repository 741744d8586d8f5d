/*
 * Callable that calls a() on the stored keys map and returns null, so the call can be handed to an
 * executor expecting a Callable.
 */
package app.crashlytics.metadata;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.concurrent.Callable;

public final class KeysMapCallable implements Callable {
    public KeysMapCallable(UserMetadata.SerializeableKeysMap keysMap) {
        this.keysMap = keysMap;
    }
    public final UserMetadata.SerializeableKeysMap keysMap;
    @Override
    public final Object call() {
        keysMap.a();
        return null;
    }
}
