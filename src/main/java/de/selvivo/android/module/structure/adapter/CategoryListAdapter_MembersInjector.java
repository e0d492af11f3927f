/*
 * Sets CategoryListAdapter's preferences field from a Provider. injectMembers calls get() once per
 * call and stores the result through the static injectPreferences. The adapter's constructor reads
 * the field right after its component inject call, so the field must already be set by then.
 */
package de.selvivo.android.module.structure.adapter;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CategoryListAdapter_MembersInjector implements MembersInjector<CategoryListAdapter> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public CategoryListAdapter_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CategoryListAdapter> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new CategoryListAdapter_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CategoryListAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(CategoryListAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
