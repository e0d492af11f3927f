/*
 * Supplies a CardCommentsFragment with its dependencies from five providers. injectMembers first
 * sets the three fields inherited from BaseAppFragment through BaseAppFragment_MembersInjector. It
 * then sets the fragment's own appSharedPreferences and application fields through the static
 * helpers below. Every provider is asked for a value on each call. The two SelvivoApplication
 * providers are queried separately, one for the inherited field and one for the fragment's own
 * field.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CardCommentsFragment_MembersInjector implements MembersInjector<CardCommentsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own appSharedPreferences field, kept apart from preferencesProvider,
   * which feeds the inherited one.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Feeds CardCommentsFragment.application, while applicationProvider feeds the inherited value.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CardCommentsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Static factory that does the same as the constructor; the argument order must match the
   * constructor's, because two pairs of parameters share a type.
   */
  public static MembersInjector<CardCommentsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CardCommentsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(CardCommentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own fields are set after the inherited ones.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Sets only the fragment's appSharedPreferences field and touches no other state.
   */
  public static void injectAppSharedPreferences(CardCommentsFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Writes the field declared in CardCommentsFragment, which is separate from the value set
   * through BaseAppFragment_MembersInjector.injectApplication.
   */
  public static void injectApplication(CardCommentsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
