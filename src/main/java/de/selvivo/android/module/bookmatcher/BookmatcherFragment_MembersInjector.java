/*
 * Dagger injector that fills the injected members of a BookmatcherFragment that already exists.
 * injectMembers sets the three BaseAppFragment members through that class's setters. It then sets
 * the fragment's own application, preferences and module mediator through the static setters here,
 * which BookmatcherFragment_Factory also calls after it constructs a fragment.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmatcherFragment_MembersInjector implements MembersInjector<BookmatcherFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * These are the second providers for application and preferences: the first pair feeds the
   * BaseAppFragment fields and this pair feeds the fields BookmatcherFragment declares.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookmatcherFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Same as the constructor; argument order matters because two pairs of providers share types.
   */
  public static MembersInjector<BookmatcherFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookmatcherFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(BookmatcherFragment instance) {
    // Each provider is asked for one value per call, so injecting the same fragment twice replaces
    // every member with whatever the providers give at that time.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own fields come last. They are separate from the base-class fields of the
    // same name and type, so both sets are filled.
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(BookmatcherFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(BookmatcherFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The "medicalwl" qualifier names the ModuleMediator binding for this member; the setter only
   * assigns what it is given.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(BookmatcherFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
