/*
 * Completes a SubscriptionActivity by filling the four slots inherited from
 * RequestedOrientationActivity through that class's static setters, then the activity's own
 * preferences slot through the setter declared here. AppSharedPreferences comes from two
 * providers: preferencesProvider for the inherited slot and preferencesProvider2 for the
 * activity's own. The five providers are each asked once per injectMembers call.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Used only in the final step of injectMembers, for the activity's own preferences field.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  public SubscriptionActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new SubscriptionActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, preferencesProvider2);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // Application, mediator and download manager reach only the inherited slots, since this class
    // declares no setter of its own for them.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Runs after the inherited preferences slot is set. With an unscoped binding, the two
    // preference fields may refer to different objects.
    injectPreferences(instance, preferencesProvider2.get());
  }

  /**
   * Assigns without a null check, so passing null clears a previously injected value.
   */
  public static void injectPreferences(SubscriptionActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
