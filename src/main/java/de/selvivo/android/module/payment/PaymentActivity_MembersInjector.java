/*
 * Fills the four fields that PaymentActivity inherits from RequestedOrientationActivity by passing
 * each provider's value to that class's static inject methods. The providers are stored once,
 * through the constructor or the static create factory. Each provider is asked for a value again
 * on every injectMembers call. The fields are set in a fixed order: application, module mediator,
 * preferences, then download manager.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  public PaymentActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
  }

  /**
   * Builds the same injector as the constructor, but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PaymentActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
    return new PaymentActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Each get() happens during this call, so whatever the provider hands out at injection time is
    // what the activity keeps.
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
  }
}
