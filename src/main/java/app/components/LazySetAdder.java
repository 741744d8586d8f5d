/*
 * Runnable that adds the stored provider to the stored LazySet when run, so the addition can be
 * queued and done later.
 */
package app.components;

import com.google.firebase.components.LazySet;
import com.google.firebase.inject.Provider;

public final class LazySetAdder implements Runnable {
    public LazySetAdder(LazySet lazySet, Provider provider) {
        this.lazySet = lazySet;
        this.provider = provider;
    }

    public final LazySet lazySet;
    public final Provider provider;
    public final void run() {
        lazySet.add(provider);
    }
}
