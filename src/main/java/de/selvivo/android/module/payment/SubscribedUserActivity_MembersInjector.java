/*
 * Fills the injectable fields of a SubscribedUserActivity: four inherited from
 * RequestedOrientationActivity, set through that class's static setters, and the activity's own
 * SubscribedUserFragment field. The constructor and create only keep the providers. injectMembers
 * then fetches one value from each provider and assigns it, running the superclass setters before
 * the subclass one. The activity's onCreate reads the fragment field after its inject call.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SubscribedUserActivity_MembersInjector implements MembersInjector<SubscribedUserActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Its value becomes the fragment the activity attaches to its container on first creation.
   */
  private final Provider<SubscribedUserFragment> subscribedUserFragmentProvider;

  public SubscribedUserActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscribedUserFragment> subscribedUserFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.subscribedUserFragmentProvider = subscribedUserFragmentProvider;
  }

  /**
   * Forwards to the constructor. The providers are stored, not called, so no dependency is created
   * until injectMembers runs.
   */
  public static MembersInjector<SubscribedUserActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SubscribedUserFragment> subscribedUserFragmentProvider) {
    return new SubscribedUserActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        subscribedUserFragmentProvider);
  }

  @Override
  public void injectMembers(SubscribedUserActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectSubscribedUserFragment(instance, subscribedUserFragmentProvider.get());
  }

  /**
   * Static so that other injection code can set this field on an instance without building the
   * injector; it writes the package-visible field directly.
   */
  public static void injectSubscribedUserFragment(SubscribedUserActivity instance,
      SubscribedUserFragment subscribedUserFragment) {
    instance.subscribedUserFragment = subscribedUserFragment;
  }
}
