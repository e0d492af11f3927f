/*
 * Fills the injected fields of RegularQuizOverviewFragment from Dagger providers. injectMembers
 * first sets the three fields that BaseAppFragment declares, through that class's injector, and
 * then this fragment's own application, chartManager and mediator. The static inject methods each
 * set a single field and can be called on their own.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class RegularQuizOverviewFragment_MembersInjector
    implements MembersInjector<RegularQuizOverviewFragment> {
  /**
   * The first three providers serve fields declared in BaseAppFragment. The last three serve
   * fields declared in RegularQuizOverviewFragment.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This is a second SelvivoApplication provider, separate from applicationProvider. It fills the
   * fragment's own application field, while applicationProvider fills the base class's field.
   */
  private final Provider<SelvivoApplication> selvivoApplicationProvider;

  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public RegularQuizOverviewFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.selvivoApplicationProvider = selvivoApplicationProvider;
    this.chartManagerProvider = chartManagerProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps them.
   */
  public static MembersInjector<RegularQuizOverviewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new RegularQuizOverviewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, selvivoApplicationProvider, chartManagerProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(RegularQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This writes the subclass's own application field, which RegularQuizOverviewFragment reads in
    // onClick. The base class's field was already set above.
    injectApplication(instance, selvivoApplicationProvider.get());
    injectChartManager(instance, chartManagerProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectApplication(RegularQuizOverviewFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectChartManager(RegularQuizOverviewFragment instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }

  /**
   * The named qualifier matches the one on the fragment's mediator field, so the mediator bound
   * under that name is the one injected.
   */
  @Named("medicalwl")
  public static void injectMediator(RegularQuizOverviewFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
