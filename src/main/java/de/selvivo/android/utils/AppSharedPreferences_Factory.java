/*
 * Builds AppSharedPreferences for Dagger. get() resolves the SharedPreferences provider, runs the
 * constructor through newInstance, then sets the application field through
 * AppSharedPreferences_MembersInjector. Each get() call creates a new instance and resolves both
 * providers again.
 */
package de.selvivo.android.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class AppSharedPreferences_Factory implements Factory<AppSharedPreferences> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public AppSharedPreferences_Factory(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSharedPreferences get() {
    AppSharedPreferences instance = newInstance(mSharedPreferencesProvider.get());
    // Field injection has to follow construction, because it needs the built instance.
    AppSharedPreferences_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AppSharedPreferences_Factory create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new AppSharedPreferences_Factory(mSharedPreferencesProvider, applicationProvider);
  }

  public static AppSharedPreferences newInstance(SharedPreferences mSharedPreferences) {
    return new AppSharedPreferences(mSharedPreferences);
  }
}
