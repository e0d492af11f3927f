/*
 * Builds a LectureQuizOverviewFragment for Dagger. get() creates it with the no-argument
 * constructor and fills the base class fields through BaseAppFragment_MembersInjector. It then
 * fills this class's own fields through LectureQuizOverviewFragment_MembersInjector, in the same
 * order injectMembers uses. Each get() call takes a value from every provider and returns a fresh
 * fragment.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LectureQuizOverviewFragment_Factory implements Factory<LectureQuizOverviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second application provider, used for the fragment's own application field rather than the
   * base class's.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ChartManager> chartManagerProvider;

  public LectureQuizOverviewFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ChartManager> chartManagerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.chartManagerProvider = chartManagerProvider;
  }

  @Override
  public LectureQuizOverviewFragment get() {
    // The fragment is built bare first, and every field is assigned afterwards from the providers.
    LectureQuizOverviewFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
        uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    LectureQuizOverviewFragment_MembersInjector.injectApplication(instance, fragmentApplicationProvider.get());
    LectureQuizOverviewFragment_MembersInjector.injectChartManager(instance, chartManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers; no provider is asked for a value until
   * get() runs.
   */
  public static LectureQuizOverviewFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ChartManager> chartManagerProvider) {
    return new LectureQuizOverviewFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, chartManagerProvider);
  }

  /**
   * Plain construction with no fields set; the caller must inject before use.
   */
  public static LectureQuizOverviewFragment newInstance() {
    return new LectureQuizOverviewFragment();
  }
}
