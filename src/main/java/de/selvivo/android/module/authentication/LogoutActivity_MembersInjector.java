/*
 * Holds seven providers in a fixed order and, on each injectMembers call, takes one value from
 * every provider and writes it into a LogoutActivity. Four values go through
 * RequestedOrientationActivity_MembersInjector into base-class fields, and three go into the
 * fields LogoutActivity declares. LogoutActivity's onCreate reads none of those fields before its
 * own inject call.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the fields of a LogoutActivity: first those declared on RequestedOrientationActivity,
 * then the three LogoutActivity declares itself, each from its own provider.
 */
public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * A second ModuleMediator provider: this one feeds the "medicalwl"-qualified field of
   * LogoutActivity, while the first feeds the field set through
   * RequestedOrientationActivity_MembersInjector.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Feeds LogoutActivity.application, which onCreate asks for connectivity; applicationProvider
   * goes to the base class instead.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * The providers must arrive in the same order that create receives them. Two pairs share a type,
   * so swapping moduleMediatorProvider with moduleMediatorProvider2, or the two application
   * providers, still compiles but puts a binding into the wrong field.
   */
  public LogoutActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<LogoutActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    // Passes its arguments to the constructor unchanged and in the same order.
    return new LogoutActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, moduleMediatorProvider2, applicationProvider2, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The activity's own ModuleMediator is set only after all four base-class fields.
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(LogoutActivity instance, ModuleMediator moduleMediator) {
    // Because instance is typed LogoutActivity, this names the field LogoutActivity declares. The
    // direct assignment from this package is why the @Inject fields there are not private; making
    // one private would break this line.
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(LogoutActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(LogoutActivity instance,
      AppSharedPreferences appSharedPreferences) {
    // Each setter is public static, so another injector can call it the way injectMembers calls
    // RequestedOrientationActivity_MembersInjector.
    instance.appSharedPreferences = appSharedPreferences;
  }
}
