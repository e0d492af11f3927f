/*
 * Sets the preferences field of a DatabaseExtractManager from a single provider. create builds the
 * injector, and each injectMembers call asks the provider once and writes the result through the
 * static injectPreferences. injectPreferences can also be called alone to set the field directly.
 */
package de.selvivo.android.realm.migration;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DatabaseExtractManager_MembersInjector implements MembersInjector<DatabaseExtractManager> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public DatabaseExtractManager_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DatabaseExtractManager> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new DatabaseExtractManager_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DatabaseExtractManager instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(DatabaseExtractManager instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
