/*
 * Dagger injector that fills the three injected members of an existing BookListAdapter from the
 * providers it is built with. injectMembers asks each provider for one value and hands it to the
 * matching static setter, in the order preferences, application, module mediator. The static
 * setters can also be called on their own to set a single member.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookListAdapter_MembersInjector implements MembersInjector<BookListAdapter> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookListAdapter_MembersInjector(Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Static shortcut for the constructor; the providers are stored as given and are not asked for a
   * value until injectMembers runs.
   */
  public static MembersInjector<BookListAdapter> create(Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookListAdapter_MembersInjector(preferencesProvider, applicationProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(BookListAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(BookListAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(BookListAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The "medicalwl" qualifier names which ModuleMediator binding this member takes; the setter
   * itself only assigns whatever it is given.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(BookListAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
