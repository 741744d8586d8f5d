/*
 * Deferred handler that acts once a provider is available. It casts the provider's value to
 * CrashlyticsNativeComponent and calls prepareNativeSession with the session id, generator, start
 * time and static session data captured at construction. The provider must supply that component,
 * or the cast fails.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class NativeSessionPreparer implements Deferred.DeferredHandler {
    public NativeSessionPreparer(String sessionId, String generator, long startedAt, StaticSessionData sessionData) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAt = startedAt;
        this.sessionData = sessionData;
    }

    public final String sessionId;
    public final String generator;
    public final long startedAt;
    public final StaticSessionData sessionData;

    public final void handle(Provider provider) {
        ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession(sessionId, generator, startedAt, sessionData);
    }
}
