/*
 * Fills a CardQuizFragment's injected fields from four providers. injectMembers sets the three
 * BaseAppFragment fields through that class's injector first, and then the fragment's own
 * application field. Each get() is called once per injected fragment. The constructor and create
 * only store the providers, in the same order as their parameters.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CardQuizFragment_MembersInjector implements MembersInjector<CardQuizFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Fills the subclass's own application field; it is kept apart from applicationProvider, which
   * serves the base-class field.
   */
  private final Provider<SelvivoApplication> injectedApplicationProvider;

  public CardQuizFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.injectedApplicationProvider = injectedApplicationProvider;
  }

  public static MembersInjector<CardQuizFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider) {
    return new CardQuizFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        injectedApplicationProvider);
  }

  @Override
  public void injectMembers(CardQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass field is assigned after every base-class field.
    injectApplication(instance, injectedApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which ties this class to the fragment's package.
   */
  public static void injectApplication(CardQuizFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
