/*
 * Dagger member injector for ConfirmAccountActivity. injectMembers first sets the members
 * inherited from RequestedOrientationActivity through that class's injector. It then sets the
 * activity's confirmAccountFragment field through injectConfirmAccountFragment.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ConfirmAccountActivity_MembersInjector
    implements MembersInjector<ConfirmAccountActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the fragment that the activity adds in onCreate. The activity reads that field only
   * after calling inject on the application component, so the field is set before use.
   */
  private final Provider<ConfirmAccountFragment> confirmAccountFragmentProvider;

  public ConfirmAccountActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConfirmAccountFragment> confirmAccountFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.confirmAccountFragmentProvider = confirmAccountFragmentProvider;
  }

  public static MembersInjector<ConfirmAccountActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ConfirmAccountFragment> confirmAccountFragmentProvider) {
    return new ConfirmAccountActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, confirmAccountFragmentProvider);
  }

  @Override
  public void injectMembers(ConfirmAccountActivity instance) {
    // Base-class members are set first, then the fragment. The fragment is requested once per
    // injectMembers call; whether each call returns a new instance depends on the binding's scope.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectConfirmAccountFragment(instance, confirmAccountFragmentProvider.get());
  }

  /**
   * Direct assignment, so the field must be at least package-visible; the static form lets a
   * caller set just this member.
   */
  public static void injectConfirmAccountFragment(ConfirmAccountActivity instance,
      ConfirmAccountFragment confirmAccountFragment) {
    instance.confirmAccountFragment = confirmAccountFragment;
  }
}
