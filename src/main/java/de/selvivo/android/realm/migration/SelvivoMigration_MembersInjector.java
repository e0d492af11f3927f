/*
 * Holds one preferences provider and copies its value into a SelvivoMigration. The migration's
 * per-user flag checks read that field, so injection has to run before them.
 */
package de.selvivo.android.realm.migration;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Injects the preferences field of SelvivoMigration from its provider.
 */
public final class SelvivoMigration_MembersInjector implements MembersInjector<SelvivoMigration> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public SelvivoMigration_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelvivoMigration> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SelvivoMigration_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SelvivoMigration instance) {
    // Called from the SelvivoMigration constructor through the application component.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(SelvivoMigration instance,
      AppSharedPreferences preferences) {
    // Plain field write; passing null leaves the migration without preferences, and its first flag
    // lookup would then throw a NullPointerException.
    instance.preferences = preferences;
  }
}
