/*
 * Fills the preferences and application fields of an ApiService from two providers. injectMembers
 * asks each provider once and writes the preferences before the application through the static
 * setters, which can also be called alone. The two provider types differ, so passing them to
 * create in swapped order does not compile.
 */
package de.selvivo.android.service.api;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ApiService_MembersInjector implements MembersInjector<ApiService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public ApiService_MembersInjector(Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ApiService> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new ApiService_MembersInjector(preferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ApiService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectPreferences(ApiService instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(ApiService instance, SelvivoApplication application) {
    instance.application = application;
  }
}
