package de.selvivo.android;

import android.content.SharedPreferences;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link AppModule}.
 */
public final class AppModule_MembersInjector implements MembersInjector<AppModule> {

    @Override
    public void injectMembers(AppModule instance) {
        injectProvideSharedPreferences(instance);
    }

    public static MembersInjector<AppModule> create() {
        return new AppModule_MembersInjector();
    }

    /** Calls the injectable shared preferences method on the given instance. */
    public static SharedPreferences injectProvideSharedPreferences(AppModule instance) {
        return instance.provideSharedPreferences();
    }
}
