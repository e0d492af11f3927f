/*
 * Builds ExamPreparationCatalogsFragment instances for Dagger and fills their injectable fields in
 * the same order as ExamPreparationCatalogsFragment_MembersInjector. get creates the fragment with
 * its plain constructor, passes three values to BaseAppFragment_MembersInjector, then sets the
 * fragment's own application and appSharedPreferences through the static helpers of
 * ExamPreparationCatalogsFragment_MembersInjector. onCreateView also calls component().inject,
 * which assigns these fields again on the same instance.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ExamPreparationCatalogsFragment_Factory implements Factory<ExamPreparationCatalogsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> ownApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ExamPreparationCatalogsFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.ownApplicationProvider = ownApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public ExamPreparationCatalogsFragment get() {
    ExamPreparationCatalogsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ExamPreparationCatalogsFragment_MembersInjector.injectApplication(instance, ownApplicationProvider.get());
    ExamPreparationCatalogsFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static ExamPreparationCatalogsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ExamPreparationCatalogsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, ownApplicationProvider, appSharedPreferencesProvider);
  }

  /**
   * Only constructs the fragment; none of its injected fields are set until get or an injector
   * fills them.
   */
  public static ExamPreparationCatalogsFragment newInstance() {
    return new ExamPreparationCatalogsFragment();
  }
}
