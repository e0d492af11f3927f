/*
 * Fills a QbankHomeFragment's injected fields from six providers. injectMembers first sets the UI
 * messages handler, application and preferences through BaseAppFragment_MembersInjector. It then
 * sets the fragment's own preferences, application and rating helper through the static helpers
 * here. The fragment's fields are filled from the separate providers preferencesProvider2 and
 * applicationProvider2, so they are set independently of the values passed to the base-class
 * injector. Each provider's get is called once per injectMembers call.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QbankHomeFragment_MembersInjector implements MembersInjector<QbankHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  public QbankHomeFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppRatingHelper> ratingHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.ratingHelperProvider = ratingHelperProvider;
  }

  /**
   * Static factory that only forwards the six providers to the constructor in the same order, so a
   * caller must keep the base-class and fragment providers in their positions.
   */
  public static MembersInjector<QbankHomeFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppRatingHelper> ratingHelperProvider) {
    return new QbankHomeFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2, applicationProvider2, ratingHelperProvider);
  }

  /**
   * The base-class fields are set before the fragment's own, and the fragment's three fields are
   * set last.
   */
  @Override
  public void injectMembers(QbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
  }

  /**
   * Public and static so that these fields can also be set directly, without building a full
   * injector.
   */
  public static void injectPreferences(QbankHomeFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(QbankHomeFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectRatingHelper(QbankHomeFragment instance, AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }
}
