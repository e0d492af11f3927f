/*
 * Sets the five injected fields of a QuizSearchResultFragment. Three providers feed the base-class
 * setters in BaseAppFragment_MembersInjector. Then this class's static setters assign bundle and
 * appSharedPreferences. Each provider's get is called once per injectMembers run.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QuizSearchResultFragment_MembersInjector
    implements MembersInjector<QuizSearchResultFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * Separate from preferencesProvider even though both supply AppSharedPreferences. This one fills
   * the fragment's own appSharedPreferences field, and the other fills the base-class field
   * through injectPreferences.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Parameter order is the only thing that tells the two AppSharedPreferences providers apart.
   * Swapping them in a call compiles without error.
   */
  public QuizSearchResultFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<QuizSearchResultFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QuizSearchResultFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QuizSearchResultFragment instance) {
    // Base-class values are set first, and the fragment's own fields follow in constructor order.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Writes the fragment's package-private field directly, with no null check, so a provider that
   * returns null leaves the field null.
   */
  public static void injectBundle(QuizSearchResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(QuizSearchResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
