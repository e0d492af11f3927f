/*
 * Fills the seven dependency fields of a HomeCardsAdapter, each from its own provider. create
 * wraps the providers in an injector. injectMembers then asks each provider for a value and passes
 * it to the matching static setter, which writes straight into the adapter field. The static
 * setters can also be called on their own to set a single field, so the adapter's fields must stay
 * visible within this package.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds only the providers. No value is fetched until injectMembers runs, so what each field
 * receives depends on that provider's own scoping at call time.
 */
public final class HomeCardsAdapter_MembersInjector implements MembersInjector<HomeCardsAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AssignmentsFragment> fragmentProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public HomeCardsAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AssignmentsFragment> fragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.chartManagerProvider = chartManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentProvider = fragmentProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Takes the same argument order as the constructor, and each call returns a new injector.
   */
  public static MembersInjector<HomeCardsAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ChartManager> chartManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AssignmentsFragment> fragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new HomeCardsAdapter_MembersInjector(
        applicationProvider,
        chartManagerProvider,
        preferencesProvider,
        fragmentProvider,
        moduleMediatorProvider,
        imageWrapperProvider,
        trackerProvider);
  }

  /**
   * Calls get() once per provider on every call, in field order, so injecting two adapters asks
   * each provider twice. If a provider throws, the fields before it are already set and the rest
   * stay untouched.
   */
  @Override
  public void injectMembers(HomeCardsAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectChartManager(instance, chartManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFragment(instance, fragmentProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * These setters are plain field writes with no null check, so a null argument is stored as it
   * is.
   */
  public static void injectApplication(HomeCardsAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectChartManager(HomeCardsAdapter instance, ChartManager chartManager) {
    instance.chartManager = chartManager;
  }

  public static void injectPreferences(HomeCardsAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFragment(HomeCardsAdapter instance, AssignmentsFragment fragment) {
    instance.fragment = fragment;
  }

  /**
   * The qualifier selects the ModuleMediator binding named "medicalwl", the same qualifier the
   * home fragment puts on its own moduleMediator field.
   */
  @Named(value = "medicalwl")
  public static void injectModuleMediator(HomeCardsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * The qualifier selects the ImageWrapper binding named "glide".
   */
  @Named(value = "glide")
  public static void injectImageWrapper(HomeCardsAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectTracker(HomeCardsAdapter instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
