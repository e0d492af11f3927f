/*
 * Copies values from five providers into a FreeTrialOnDemandActivity when injectMembers runs. The
 * constructor and create only store the providers, and nothing is fetched until injection, so one
 * injector can serve many activities and every call draws from each provider again. The four
 * inherited fields are written through the static setters of
 * RequestedOrientationActivity_MembersInjector. The hosted fragment is written through this
 * class's own setter, which other code can also call on its own.
 */
package de.selvivo.android.module.freetrial;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Fills the four fields FreeTrialOnDemandActivity inherits from RequestedOrientationActivity, then
 * the fragment it hosts.
 */
public final class FreeTrialOnDemandActivity_MembersInjector implements MembersInjector<FreeTrialOnDemandActivity> {
  /**
   * These are providers rather than values, so each get() waits until injectMembers runs; whether
   * it returns a new or a shared object depends on the binding behind it.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider;

  public FreeTrialOnDemandActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.freeTrialOnDemandFragmentProvider = freeTrialOnDemandFragmentProvider;
  }

  /**
   * Only forwards to the constructor, so the arguments must follow its order.
   */
  public static MembersInjector<FreeTrialOnDemandActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<FreeTrialOnDemandFragment> freeTrialOnDemandFragmentProvider) {
    return new FreeTrialOnDemandActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        freeTrialOnDemandFragmentProvider);
  }

  /**
   * The setters run one after another; if a provider's get() throws, the fields set before it keep
   * their new values and the rest stay as they were.
   */
  @Override
  public void injectMembers(FreeTrialOnDemandActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get())
      ;
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get())
      ;
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get())
      ;
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get())
      ;
    injectFreeTrialOnDemandFragment(instance, freeTrialOnDemandFragmentProvider.get());
  }

  /**
   * Public and static so this one field can be set without an injector. It assigns the field
   * directly, so that field must stay visible to this package.
   */
  public static void injectFreeTrialOnDemandFragment(FreeTrialOnDemandActivity instance,
      FreeTrialOnDemandFragment freeTrialOnDemandFragment) {
    instance.freeTrialOnDemandFragment = freeTrialOnDemandFragment;
  }
}
