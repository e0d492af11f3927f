/*
 * Completes a NursingSubscriptionActivity in two stages. It first fills the four slots inherited
 * from RequestedOrientationActivity through that class's static setters, then its own preferences
 * and moduleMediator slots through the setters declared here. AppSharedPreferences and
 * ModuleMediator each come from two separate providers, one for the inherited slot and one for the
 * activity's own. All six providers are asked once per injectMembers call, in constructor order.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class NursingSubscriptionActivity_MembersInjector implements MembersInjector<NursingSubscriptionActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Feeds only the activity's own preferences field; preferencesProvider feeds the inherited one.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public NursingSubscriptionActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  public static MembersInjector<NursingSubscriptionActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new NursingSubscriptionActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, preferencesProvider2, moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(NursingSubscriptionActivity instance) {
    // The superclass setters accept this instance because NursingSubscriptionActivity is passed
    // where a RequestedOrientationActivity is expected.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Each own slot gets a fresh get call. Whether it shares an object with the matching inherited
    // slot depends on how the binding is scoped, not on this class.
    injectPreferences(instance, preferencesProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }

  public static void injectPreferences(NursingSubscriptionActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The qualifier names the ModuleMediator binding meant for this slot. The setter itself stores
   * any mediator it is passed, without checking it.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(NursingSubscriptionActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
