/*
 * Adapts AppModule.provideIntent to the Factory interface, returning the module's new empty Intent
 * after a Preconditions.checkNotNull.
 */
package de.selvivo.android;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIntentFactory implements Factory<Intent> {

    private final AppModule module;

    public AppModule_ProvideIntentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Intent get() {
        // A new Intent on each call means extras or actions set by one caller are not seen by
        // another.
        return provideIntent(module);
    }

    public static AppModule_ProvideIntentFactory create(AppModule module) {
        return new AppModule_ProvideIntentFactory(module);
    }

    public static Intent provideIntent(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideIntent(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
