/*
 * Dagger members injector for Exoplayer. It holds one provider for the application and one for the
 * preferences. injectMembers asks each provider for a value and writes it into the package-private
 * field of the same name. The static inject methods set each field on its own.
 */
package de.selvivo.android.module.lecture.player;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class Exoplayer_MembersInjector implements MembersInjector<Exoplayer> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<AppSharedPreferences> preferencesProvider;

  public Exoplayer_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<Exoplayer> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new Exoplayer_MembersInjector(applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(Exoplayer instance) {
    // The providers are queried on every call, so repeated injections assign whatever instances
    // they return at that moment.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(Exoplayer instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(Exoplayer instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
