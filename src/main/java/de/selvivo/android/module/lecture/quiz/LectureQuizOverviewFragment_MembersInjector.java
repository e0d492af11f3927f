/*
 * Fills the @Inject fields of an already built LectureQuizOverviewFragment. injectMembers first
 * sets the three base class fields through BaseAppFragment_MembersInjector. It then sets the
 * fragment's own application and chartManager from the stored providers. The static
 * injectApplication and injectChartManager helpers assign the package-private fields directly, and
 * the factory calls the same helpers.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LectureQuizOverviewFragment_MembersInjector implements MembersInjector<LectureQuizOverviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ChartManager> chartManagerProvider;

  /**
   * Only keeps the providers; values are taken each time injectMembers runs.
   */
  public LectureQuizOverviewFragment_MembersInjector(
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

  public static MembersInjector<LectureQuizOverviewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ChartManager> chartManagerProvider) {
    return new LectureQuizOverviewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, chartManagerProvider);
  }

  @Override
  public void injectMembers(LectureQuizOverviewFragment instance) {
    // Base class fields are set before the subclass's own fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
        uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectChartManager(instance, chartManagerProvider.get());
  }

  /**
   * Writes the subclass's application field, which is separate from the base class field set
   * through BaseAppFragment_MembersInjector.
   */
  public static void injectApplication(LectureQuizOverviewFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Sets the chart helper that generatePieChart uses to draw the pie chart.
   */
  public static void injectChartManager(LectureQuizOverviewFragment instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }
}
