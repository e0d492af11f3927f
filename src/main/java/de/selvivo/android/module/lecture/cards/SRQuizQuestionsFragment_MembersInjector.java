/*
 * Dagger injector that fills an SRQuizQuestionsFragment's fields from four providers.
 * injectMembers first sets the three fields declared on BaseAppFragment through that class's
 * injector, then sets the fragment's own application field. As a result, the base class and the
 * subclass each receive an application instance from a separate provider.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SRQuizQuestionsFragment_MembersInjector implements MembersInjector<SRQuizQuestionsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second application provider, for the field declared in SRQuizQuestionsFragment itself rather
   * than the one in BaseAppFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public SRQuizQuestionsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<SRQuizQuestionsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Static factory taking the providers in the same order as the constructor.
    return new SRQuizQuestionsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(SRQuizQuestionsFragment instance) {
    // Each provider's get() is called at injection time, once per injectMembers call.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and in this package.
   */
  public static void injectApplication(SRQuizQuestionsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
