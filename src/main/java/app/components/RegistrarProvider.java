/*
 * Provider whose get() hands back the same ComponentRegistrar it was built with on every call,
 * creating nothing.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

public final class RegistrarProvider implements Provider {
    public RegistrarProvider(ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    public final ComponentRegistrar registrar;
    @Override
    public final Object get() {
        return registrar;
    }
}
