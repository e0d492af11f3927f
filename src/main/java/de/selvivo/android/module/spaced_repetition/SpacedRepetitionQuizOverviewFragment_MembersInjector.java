/*
 * Writes eight injected dependencies into an existing SpacedRepetitionQuizOverviewFragment.
 * injectMembers pulls one value from each provider and writes the three BaseAppFragment fields
 * through BaseAppFragment_MembersInjector, then the fragment's five fields through this class's
 * static inject methods. Those static methods assign fields directly and are also called by
 * SpacedRepetitionQuizOverviewFragment_Factory, so a new injected field needs a provider, a static
 * method and a call in both classes.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the overview fragment: the BaseAppFragment fields first, then the fragment's own, each
 * from its own provider. The fragment declares its own application and preferences next to the
 * base-class ones.
 */
public final class SpacedRepetitionQuizOverviewFragment_MembersInjector implements MembersInjector<SpacedRepetitionQuizOverviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * Source for the BaseAppFragment application field, written through
   * BaseAppFragment_MembersInjector.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Source for the fragment's own application field, written through injectApplication in this
   * class.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider;

  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  /**
   * Providers are held, not called, until injectMembers runs; the parameter order is the same as
   * in the factory's constructor.
   */
  public SpacedRepetitionQuizOverviewFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.mediatorProvider = mediatorProvider;
    this.chartManagerProvider = chartManagerProvider;
    this.resetSpacedRepetitionDeckFragmentProvider = resetSpacedRepetitionDeckFragmentProvider;
    this.fragmentPreferencesProvider = fragmentPreferencesProvider;
  }

  /**
   * Only wraps the constructor and returns it as the MembersInjector interface type.
   */
  public static MembersInjector<SpacedRepetitionQuizOverviewFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider) {
    return new SpacedRepetitionQuizOverviewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, mediatorProvider, chartManagerProvider, resetSpacedRepetitionDeckFragmentProvider, fragmentPreferencesProvider);
  }

  @Override
  public void injectMembers(SpacedRepetitionQuizOverviewFragment instance) {
    // Each provider is called once per injectMembers call; base-class fields are written before
    // the fragment's own.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectChartManager(instance, chartManagerProvider.get());
    injectResetSpacedRepetitionDeckFragment(instance, resetSpacedRepetitionDeckFragmentProvider.get());
    injectPreferences(instance, fragmentPreferencesProvider.get());
  }

  public static void injectApplication(SpacedRepetitionQuizOverviewFragment instance,
      SelvivoApplication application) {
    // Writes the field directly, which requires it to be visible from this package; making it
    // private breaks this line and the factory's call.
    instance.application = application;
  }

  /**
   * The "medicalwl" qualifier, also used by MenuOptionsActivity, selects which ModuleMediator
   * binding feeds this field.
   */
  @Named("medicalwl")
  public static void injectMediator(SpacedRepetitionQuizOverviewFragment instance,
      ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectChartManager(SpacedRepetitionQuizOverviewFragment instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }

  public static void injectResetSpacedRepetitionDeckFragment(SpacedRepetitionQuizOverviewFragment instance,
      ResetSpacedRepetitionDeckFragment resetSpacedRepetitionDeckFragment) {
    // Takes whatever instance its provider returns; whether it is new on each injection depends on
    // that provider's binding.
    instance.resetSpacedRepetitionDeckFragment = resetSpacedRepetitionDeckFragment;
  }

  public static void injectPreferences(SpacedRepetitionQuizOverviewFragment instance,
      AppSharedPreferences preferences) {
    // Sets the fragment's own preferences field; the base-class field of the same type was set
    // earlier through BaseAppFragment_MembersInjector.
    instance.preferences = preferences;
  }
}
