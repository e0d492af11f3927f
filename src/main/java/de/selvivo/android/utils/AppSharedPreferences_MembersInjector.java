/*
 * Fills the package-private application field of an already built AppSharedPreferences.
 * injectMembers resolves the provider on each call, while the static injectApplication lets
 * AppSharedPreferences_Factory set the field without creating an injector.
 */
package de.selvivo.android.utils;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class AppSharedPreferences_MembersInjector
    implements MembersInjector<AppSharedPreferences> {
  private final Provider<SelvivoApplication> applicationProvider;

  public AppSharedPreferences_MembersInjector(
      Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AppSharedPreferences> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new AppSharedPreferences_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(AppSharedPreferences instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(
      AppSharedPreferences instance, SelvivoApplication application) {
    // Writes the field directly, so this class must stay in the same package as
    // AppSharedPreferences.
    instance.application = application;
  }
}
