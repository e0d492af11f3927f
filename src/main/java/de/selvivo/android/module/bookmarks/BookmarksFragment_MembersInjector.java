/*
 * Dagger members injector for BookmarksFragment. injectMembers first sets the three fields the
 * fragment inherits from BaseAppFragment through that class's static injectors. It then sets the
 * fragment's own three fields. Each provider's get() is called once per injection, so the
 * binding's scope decides whether instances are shared. SelvivoApplication and
 * AppSharedPreferences each have two providers because the base class and the subclass declare
 * separate fields of those types.
 */
package de.selvivo.android.module.bookmarks;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds BookmarksFragment's own application field, separate from the field declared in
   * BaseAppFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public BookmarksFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.mediatorProvider = mediatorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Factory with the same argument order as the constructor; that order must match the providers'
   * roles exactly, since two pairs share a type.
   */
  public static MembersInjector<BookmarksFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new BookmarksFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, mediatorProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BookmarksFragment instance) {
    // Base class fields are set first, then the subclass's fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectMediator(instance, mediatorProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Each static setter writes one package-private field directly, which is why the injected fields
   * of the fragment cannot be private.
   */
  public static void injectApplication(BookmarksFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicalwl")
  public static void injectMediator(BookmarksFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectAppSharedPreferences(BookmarksFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
