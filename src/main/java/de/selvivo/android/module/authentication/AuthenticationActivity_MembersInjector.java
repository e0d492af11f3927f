/*
 * Dagger member injector for AuthenticationActivity that keeps one Provider per injected member
 * and, in injectMembers, pulls a value from each and writes it into the activity. Members
 * inherited from RequestedOrientationActivity are set first, through that class's injector. The
 * activity's own fields are set next, through the static inject methods here. Both groups include
 * a ModuleMediator, a SelvivoApplication and an AppSharedPreferences, so each of those types comes
 * through two separate providers, one per group. The static methods can also be called alone to
 * set a single field.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector
    implements MembersInjector<AuthenticationActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * Feeds the activity's own moduleMediator field, whose inject method carries the "medicalwl"
   * qualifier, while moduleMediatorProvider above feeds the base-class member.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Feeds the activity's own application field, while applicationProvider above feeds the
   * base-class member.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.userInterfaceMessagesHandlerProvider = userInterfaceMessagesHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Arguments must come in the constructor's order. Three pairs of parameters share a type
   * (ModuleMediator, SelvivoApplication, AppSharedPreferences), so swapping two of them still
   * compiles but routes each value into the other field.
   */
  public static MembersInjector<AuthenticationActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> userInterfaceMessagesHandlerProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new AuthenticationActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, userInterfaceMessagesHandlerProvider, trackerProvider, moduleMediatorProvider2, applicationProvider2, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Base-class members are set before the activity's own fields. Each get() runs once per
    // injectMembers call, and whether it returns a fresh or a shared instance depends on how the
    // binding is scoped.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectUserInterfaceMessagesHandler(instance, userInterfaceMessagesHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so the field in AuthenticationActivity must be at least
   * package-visible; a null argument is stored as is.
   */
  public static void injectUserInterfaceMessagesHandler(AuthenticationActivity instance,
      UIMessagesHandler userInterfaceMessagesHandler) {
    instance.userInterfaceMessagesHandler = userInterfaceMessagesHandler;
  }

  public static void injectTracker(AuthenticationActivity instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  @Named("medicalwl")
  public static void injectModuleMediator(AuthenticationActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(AuthenticationActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(AuthenticationActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
