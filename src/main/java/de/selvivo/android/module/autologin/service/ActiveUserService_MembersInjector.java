/*
 * Assigns the AppSharedPreferences dependency to ActiveUserService, either through injectMembers
 * with a value from the provider or directly through the static injectPreferences.
 */
package de.selvivo.android.module.autologin.service;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ActiveUserService_MembersInjector implements MembersInjector<ActiveUserService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public ActiveUserService_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ActiveUserService> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new ActiveUserService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ActiveUserService instance) {
    // A value is drawn from the provider on each injection call.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ActiveUserService instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
