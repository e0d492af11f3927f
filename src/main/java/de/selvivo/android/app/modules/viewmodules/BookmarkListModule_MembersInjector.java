/*
 * Fills the application and genericModule fields of a BookmarkListModule that already exists.
 * injectMembers() pulls one value from each stored provider and passes it to the two static
 * setters. BookmarkListModule_Factory calls the same setters after constructing its own instance,
 * so both routes set the fields the same way.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class BookmarkListModule_MembersInjector
    implements MembersInjector<BookmarkListModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public BookmarkListModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<BookmarkListModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new BookmarkListModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(BookmarkListModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      BookmarkListModule instance, SelvivoApplication application) {
    // Assigns the value as given, with no null check; the field must be reachable from this
    // package for this write to compile.
    instance.application = application;
  }

  public static void injectGenericModule(
      BookmarkListModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
