/*
 * Component factory that builds a FirebaseInstallations from the container's FirebaseApp and a
 * provider of HeartBeatController. Passing the provider instead of an instance means the
 * controller is not resolved when the installations object is created.
 */
package app.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsFactory implements ComponentFactory {
    public static final FirebaseInstallationsFactory INSTANCE = new FirebaseInstallationsFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new FirebaseInstallations(
                (FirebaseApp) container.get(FirebaseApp.class),
                container.getProvider(HeartBeatController.class));
    }
}
