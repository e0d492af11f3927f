/*
 * Dagger factory that builds a BookmatcherFragment through its no-argument constructor and fills
 * all its injected members before handing it out. get first sets the three members declared by
 * BaseAppFragment, then the three declared by BookmatcherFragment. It asks each provider for one
 * value per call, so each get yields a new, filled fragment.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class BookmatcherFragment_Factory implements Factory<BookmatcherFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Application and preferences each come in twice: one provider for the BaseAppFragment fields
   * and one for the fields BookmatcherFragment declares itself.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookmatcherFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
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

  @Override
  public BookmatcherFragment get() {
    BookmatcherFragment instance = newInstance();
    // Base-class members are set first, using BaseAppFragment's own setters, because those fields
    // belong to the superclass.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own fields are then set through its injector's static setters, so the field
    // assignment lives in one place for both the factory and the injector.
    BookmatcherFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    BookmatcherFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    BookmatcherFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; arguments must keep this order, because the paired
   * providers share types and differ only by position.
   */
  public static BookmatcherFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookmatcherFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  public static BookmatcherFragment newInstance() {
    return new BookmatcherFragment();
  }
}
