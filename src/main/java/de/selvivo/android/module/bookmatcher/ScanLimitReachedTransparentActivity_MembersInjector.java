/*
 * Fills a ScanLimitReachedTransparentActivity's injected members. Four providers go through
 * RequestedOrientationActivity's injector into that base class, and a fifth sets the activity's
 * own application field. Every provider is read again on each injectMembers call.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ScanLimitReachedTransparentActivity_MembersInjector implements MembersInjector<ScanLimitReachedTransparentActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Feeds the activity's own application field; applicationProvider feeds the base class, and both
   * are SelvivoApplication providers.
   */
  private final Provider<SelvivoApplication> activityApplicationProvider;

  public ScanLimitReachedTransparentActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> activityApplicationProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.activityApplicationProvider = activityApplicationProvider;
  }

  /**
   * The constructor's argument order must be kept; the two SelvivoApplication providers would
   * still compile if swapped.
   */
  public static MembersInjector<ScanLimitReachedTransparentActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> activityApplicationProvider) {
    return new ScanLimitReachedTransparentActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, activityApplicationProvider);
  }

  @Override
  public void injectMembers(ScanLimitReachedTransparentActivity instance) {
    // Base-class members are set through RequestedOrientationActivity's injector before the
    // activity's own application field.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectApplication(instance, activityApplicationProvider.get());
  }

  /**
   * Public and static, so the one field set directly on this activity can be filled without a full
   * injector.
   */
  public static void injectApplication(ScanLimitReachedTransparentActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
