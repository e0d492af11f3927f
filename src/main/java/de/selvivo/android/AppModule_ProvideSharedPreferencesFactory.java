/*
 * Wraps AppModule.provideSharedPreferences for injection. get() goes through the static
 * provideSharedPreferences, so both paths share one null check.
 */
package de.selvivo.android;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the default shared preferences of the application.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {

    private final AppModule module;

    public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module);
    }

    public static AppModule_ProvideSharedPreferencesFactory create(AppModule module) {
        return new AppModule_ProvideSharedPreferencesFactory(module);
    }

    /**
     * AppModule decides which preferences object is returned. Here a null result is turned into a
     * NullPointerException with the message below.
     */
    public static SharedPreferences provideSharedPreferences(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
