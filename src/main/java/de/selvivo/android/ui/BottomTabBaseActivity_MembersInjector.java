/*
 * Injects a BottomTabBaseActivity by filling the four fields it inherits from
 * RequestedOrientationActivity: application, module mediator, preferences and download manager.
 * BottomTabBaseActivity declares no injected fields of its own, so this class keeps only providers
 * and forwards each value to the parent injector's static setter. Each injectMembers call asks
 * every provider once, in the order shown.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class BottomTabBaseActivity_MembersInjector
    implements MembersInjector<BottomTabBaseActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  public BottomTabBaseActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  public static MembersInjector<BottomTabBaseActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new BottomTabBaseActivity_MembersInjector(
        applicationProvider, moduleMediatorProvider, preferencesProvider,
        applicationDownloadManagerProvider);
  }

  @Override
  public void injectMembers(BottomTabBaseActivity instance) {
    // The fields live on RequestedOrientationActivity, so its injector's static methods do the
    // assignment.
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
  }
}
