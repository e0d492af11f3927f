/*
 * Turns AppModule.provideBundle into a Factory: get() forwards to the static helper, which returns
 * the module's new empty Bundle after a null check.
 */
package de.selvivo.android;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBundleFactory implements Factory<Bundle> {

    private final AppModule module;

    public AppModule_ProvideBundleFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Bundle get() {
        // A new Bundle per call keeps extras from leaking between callers.
        return provideBundle(module);
    }

    public static AppModule_ProvideBundleFactory create(AppModule module) {
        return new AppModule_ProvideBundleFactory(module);
    }

    public static Bundle provideBundle(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBundle(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
