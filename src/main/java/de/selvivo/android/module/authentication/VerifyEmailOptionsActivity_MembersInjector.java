/*
 * Dagger member injection for VerifyEmailOptionsActivity uses five providers: four for the fields
 * of RequestedOrientationActivity and one for the activity's fragment. injectMembers resolves each
 * provider when called. It writes the base-class fields first, then the fragment field through
 * injectVerifyEmailOptionsFragment. That method is public and static, so component code can set
 * the field alone.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class VerifyEmailOptionsActivity_MembersInjector implements MembersInjector<VerifyEmailOptionsActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the fragment the activity adds in onCreate; whether each injection gets a new
   * fragment depends on how this binding is scoped.
   */
  private final Provider<VerifyEmailOptionsFragment> verifyEmailOptionsFragmentProvider;

  /**
   * Only keeps the providers; the fragment and the other objects are created or fetched later, in
   * injectMembers.
   */
  public VerifyEmailOptionsActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<VerifyEmailOptionsFragment> verifyEmailOptionsFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.verifyEmailOptionsFragmentProvider = verifyEmailOptionsFragmentProvider;
  }

  /**
   * Arguments are passed through in constructor order: base-class providers first, the fragment
   * provider last.
   */
  public static MembersInjector<VerifyEmailOptionsActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<VerifyEmailOptionsFragment> verifyEmailOptionsFragmentProvider) {
    return new VerifyEmailOptionsActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        verifyEmailOptionsFragmentProvider);
  }

  /**
   * Must finish before VerifyEmailOptionsActivity.onCreate uses the fragment, which it does right
   * after its inject call.
   */
  @Override
  public void injectMembers(VerifyEmailOptionsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    injectVerifyEmailOptionsFragment(instance, verifyEmailOptionsFragmentProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class shares the
   * activity's package.
   */
  public static void injectVerifyEmailOptionsFragment(VerifyEmailOptionsActivity instance,
      VerifyEmailOptionsFragment verifyEmailOptionsFragment) {
    instance.verifyEmailOptionsFragment = verifyEmailOptionsFragment;
  }
}
