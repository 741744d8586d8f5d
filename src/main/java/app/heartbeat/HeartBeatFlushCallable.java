/*
 * Callable that calls c() on the stored heartbeat controller and returns null, so the call can run
 * on an executor that takes a Callable.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatFlushCallable implements Callable {
    public HeartBeatFlushCallable(DefaultHeartBeatController heartBeatController) {
        this.heartBeatController = heartBeatController;
    }

    public final DefaultHeartBeatController heartBeatController;
    public final Object call() {
        heartBeatController.c();
        return null;
    }
}
