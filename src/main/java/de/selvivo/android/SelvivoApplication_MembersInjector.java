/*
 * Fills the two @Inject fields of SelvivoApplication, appSharedPreferences and
 * connectivityManager, from providers passed in at construction. injectMembers asks each provider
 * for a value on every call and writes the fields directly, which requires them to be non-private.
 * The static inject methods let one field be set without an injector instance.
 */
package de.selvivo.android;

import android.net.ConnectivityManager;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SelvivoApplication_MembersInjector
    implements MembersInjector<SelvivoApplication> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public SelvivoApplication_MembersInjector(
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<SelvivoApplication> create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new SelvivoApplication_MembersInjector(
        appSharedPreferencesProvider, connectivityManagerProvider);
  }

  @Override
  public void injectMembers(SelvivoApplication instance) {
    // Preferences are written first, then the connectivity manager.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

  public static void injectAppSharedPreferences(
      SelvivoApplication instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectConnectivityManager(
      SelvivoApplication instance, ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
