/*
 * Runnable that sets the stored provider on the stored OptionalProvider when run, letting that
 * assignment wait for whichever thread or executor calls it.
 */
package app.components;

import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Provider;

public final class OptionalProviderSetter implements Runnable {
    public OptionalProviderSetter(OptionalProvider optionalProvider, Provider provider) {
        this.optionalProvider = optionalProvider;
        this.provider = provider;
    }

    public final OptionalProvider optionalProvider;
    public final Provider provider;
    public void run() {
        optionalProvider.set(provider);
    }
}
