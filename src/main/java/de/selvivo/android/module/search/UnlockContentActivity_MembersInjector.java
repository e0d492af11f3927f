/*
 * Supplies an UnlockContentActivity with its dependencies in two groups. Four inherited fields are
 * written through RequestedOrientationActivity_MembersInjector, and three of the activity's own
 * fields are written through the static inject methods here. One provider is held per field, so
 * the application and the shared preferences each arrive through two separate providers: one for
 * the inherited field and one for the activity's own. injectMembers sets the inherited fields
 * first and then the activity's own, pulling one value from each provider per call.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class UnlockContentActivity_MembersInjector implements MembersInjector<UnlockContentActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UnlockContentFragment> unlockContentFragmentProvider;

  /**
   * Feeds the activity's own appSharedPreferences field; preferencesProvider feeds the inherited
   * one.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Feeds the activity's own application field, which is written last. applicationProvider feeds
   * the inherited one through RequestedOrientationActivity_MembersInjector.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public UnlockContentActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UnlockContentFragment> unlockContentFragmentProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.unlockContentFragmentProvider = unlockContentFragmentProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<UnlockContentActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UnlockContentFragment> unlockContentFragmentProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Takes the same arguments as the constructor and gives callers a static way to build the
    // injector.
    return new UnlockContentActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, unlockContentFragmentProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(UnlockContentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The fragment is taken from its provider on every injection. If that provider is
    // UnlockContentFragment_Factory, each call builds and injects a new fragment.
    injectUnlockContentFragment(instance, unlockContentFragmentProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * These static setters write the fields directly, so the fields cannot be private. Each setter
   * can also be called on its own to set a single field.
   */
  public static void injectUnlockContentFragment(UnlockContentActivity instance,
      UnlockContentFragment unlockContentFragment) {
    instance.unlockContentFragment = unlockContentFragment;
  }

  public static void injectAppSharedPreferences(UnlockContentActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(UnlockContentActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
