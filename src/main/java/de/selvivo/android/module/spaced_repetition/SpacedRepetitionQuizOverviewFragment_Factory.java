/*
 * Supplies a fully injected SpacedRepetitionQuizOverviewFragment for Dagger from eight providers.
 * get creates the fragment through newInstance, then writes the three BaseAppFragment fields and
 * the five fragment fields through the static inject methods of the two members injectors, in the
 * same order as SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMembers. The
 * constructor only stores the providers; nothing is fetched until get runs, and each get asks
 * every provider once.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Builds the overview fragment with its no-argument constructor and fills the base-class
 * members before the fragment's own.
 */
public final class SpacedRepetitionQuizOverviewFragment_Factory implements Factory<SpacedRepetitionQuizOverviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * Feeds the BaseAppFragment application field; fragmentApplicationProvider feeds the fragment's
   * own field of the same type.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Kept apart from applicationProvider although both yield SelvivoApplication, so each of the two
   * application fields has its own source.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider;

  /**
   * Likewise the second AppSharedPreferences source, for the fragment's own preferences field
   * rather than the base-class one.
   */
  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  /**
   * Argument order must match create and the members injector: base-class providers first, then
   * the fragment's. Swapping two same-typed providers still compiles but fills the wrong field.
   */
  public SpacedRepetitionQuizOverviewFragment_Factory(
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

  @Override
  public SpacedRepetitionQuizOverviewFragment get() {
    // Built bare first so every field is set on the object before it is returned.
    SpacedRepetitionQuizOverviewFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // From here on the fragment's own fields are written; they are separate fields and leave the
    // base-class values above in place.
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance, fragmentApplicationProvider.get());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance, mediatorProvider.get());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectChartManager(instance, chartManagerProvider.get());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectResetSpacedRepetitionDeckFragment(instance, resetSpacedRepetitionDeckFragmentProvider.get());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance, fragmentPreferencesProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor; the providers are stored, not called.
   */
  public static SpacedRepetitionQuizOverviewFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider) {
    return new SpacedRepetitionQuizOverviewFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, mediatorProvider, chartManagerProvider, resetSpacedRepetitionDeckFragmentProvider, fragmentPreferencesProvider);
  }

  /**
   * Creates the fragment with no injection; callers inject its members themselves.
   */
  public static SpacedRepetitionQuizOverviewFragment newInstance() {
    return new SpacedRepetitionQuizOverviewFragment();
  }
}
