/*
 * Creates BookmatcherBookPageModule objects: get() builds one with the no-argument constructor,
 * then sets its application, preferences and genericModule fields through the static setters in
 * BookmatcherBookPageModule_MembersInjector. The three providers are held from construction and
 * only queried inside get().
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BookmatcherBookPageModule_Factory
    implements Factory<BookmatcherBookPageModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmatcherBookPageModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public BookmatcherBookPageModule get() {
    // Every call returns a new instance and calls each provider exactly once, in the order
    // application, preferences, generic module; if a provider throws, the half-filled object is
    // never returned.
    BookmatcherBookPageModule instance = newInstance();
    BookmatcherBookPageModule_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    BookmatcherBookPageModule_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    BookmatcherBookPageModule_MembersInjector.injectGenericModule(
        instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers; no provider is called yet.
   */
  public static BookmatcherBookPageModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmatcherBookPageModule_Factory(
        applicationProvider, preferencesProvider, genericModuleProvider);
  }

  public static BookmatcherBookPageModule newInstance() {
    return new BookmatcherBookPageModule();
  }
}
