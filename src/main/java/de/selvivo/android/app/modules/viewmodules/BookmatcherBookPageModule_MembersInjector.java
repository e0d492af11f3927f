/*
 * Sets the application, AppSharedPreferences and GenericModule fields on a
 * BookmatcherBookPageModule built elsewhere. injectMembers() reads each of the three stored
 * providers once and routes the values through static setters. BookmatcherBookPageModule_Factory
 * reuses those setters right after calling the constructor, so field assignment lives in one
 * place.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookmatcherBookPageModule_MembersInjector
    implements MembersInjector<BookmatcherBookPageModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmatcherBookPageModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<BookmatcherBookPageModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmatcherBookPageModule_MembersInjector(
        applicationProvider, preferencesProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(BookmatcherBookPageModule instance) {
    // Order is fixed: application, then preferences, then generic module; if a provider fails,
    // fields set before it stay set on the instance.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      BookmatcherBookPageModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Plain field write of whatever value arrives, null included; it overwrites any earlier value.
   */
  public static void injectPreferences(
      BookmatcherBookPageModule instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGenericModule(
      BookmatcherBookPageModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
