/*
 * Dagger injector for QuestionListQuizFragment. The first three providers fill the BaseAppFragment
 * fields through the base injector. A fourth provider fills the fragment's own @Inject application
 * field. The two application providers have the same type because the base class and this subclass
 * each have an application field; each is called separately.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QuestionListQuizFragment_MembersInjector
    implements MembersInjector<QuestionListQuizFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Provider for the subclass's own application field, kept apart from the base one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public QuestionListQuizFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<QuestionListQuizFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new QuestionListQuizFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(QuestionListQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass field is set last, after all base fields.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes the package-private field directly, so this class has to live in the fragment's
   * package.
   */
  public static void injectApplication(
      QuestionListQuizFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
