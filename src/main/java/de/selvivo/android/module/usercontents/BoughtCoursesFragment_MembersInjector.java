/*
 * Fills a BoughtCoursesFragment's injected fields from eight providers held since construction.
 * injectMembers first hands three values to the base-class injector, then sets this class's five
 * fields through the static helpers, which write the package-visible fields directly. Two
 * providers each exist for AppSharedPreferences and SelvivoApplication: one pair feeds the base
 * class, the other the fields declared on BoughtCoursesFragment itself.
 */
package de.selvivo.android.module.usercontents;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * One instance serves any number of fragments; it keeps no per-fragment state.
 */
public final class BoughtCoursesFragment_MembersInjector implements MembersInjector<BoughtCoursesFragment> {
  /**
   * The first three providers go to BaseAppFragment's injector; the rest to this class's helpers.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Distinct from applicationProvider: this one fills the application field declared on
   * BoughtCoursesFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers.
   */
  public BoughtCoursesFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  /**
   * Static factory equal to the constructor, taking providers in the same order.
   */
  public static MembersInjector<BoughtCoursesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    return new BoughtCoursesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, appSharedPreferencesProvider, applicationProvider2, applicationDownloadManagerProvider, offlineHelperProvider);
  }

  /**
   * Calls get() on every provider once per call, so each injection may receive fresh or shared
   * objects depending on how each provider is bound. Base-class fields are set before subclass
   * ones.
   */
  @Override
  public void injectMembers(BoughtCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
  }

  /**
   * Carries the same qualifier as the fragment's moduleMediator field, so the mediator bound under
   * that name is the one assigned.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(BoughtCoursesFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectAppSharedPreferences(BoughtCoursesFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Writes only the field declared on BoughtCoursesFragment; the base-class counterpart is set by
   * the base injector's injectApplication call inside injectMembers.
   */
  public static void injectApplication(BoughtCoursesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectApplicationDownloadManager(BoughtCoursesFragment instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }

  public static void injectOfflineHelper(BoughtCoursesFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }
}
