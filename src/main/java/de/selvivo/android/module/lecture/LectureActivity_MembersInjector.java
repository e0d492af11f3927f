/*
 * Fills the injected fields of a LectureActivity from nine Dagger providers. The constructor and
 * create only store the providers. injectMembers then calls get() once on each provider, in a
 * fixed order, and writes each result into the activity. The first four values go through
 * RequestedOrientationActivity_MembersInjector's static setters. The other five go through this
 * class's own static setters. SelvivoApplication, AppSharedPreferences and ModuleMediator each
 * have two separate providers, so the two fields of each type receive whatever their own bindings
 * supply.
 */
package de.selvivo.android.module.lecture;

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

public final class LectureActivity_MembersInjector implements MembersInjector<LectureActivity> {
  /**
   * These first four providers feed the fields set through
   * RequestedOrientationActivity_MembersInjector.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * This provider, like appSharedPreferencesProvider and injectedModuleMediatorProvider,
   * duplicates a type above but feeds LectureActivity's own field, so it may yield a different
   * object than its counterpart.
   */
  private final Provider<SelvivoApplication> injectedApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<ModuleMediator> injectedModuleMediatorProvider;

  /**
   * Several parameters share a type, so swapping two of them would still compile yet wire the
   * wrong binding into a field; the argument order must match the field meaning.
   */
  public LectureActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> injectedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> injectedModuleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.injectedApplicationProvider = injectedApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.injectedModuleMediatorProvider = injectedModuleMediatorProvider;
  }

  /**
   * Only delegates to the constructor, so the same argument order rule applies.
   */
  public static MembersInjector<LectureActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> injectedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> injectedModuleMediatorProvider) {
    return new LectureActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, uiMessagesHandlerProvider, injectedApplicationProvider, appSharedPreferencesProvider, trackerProvider, injectedModuleMediatorProvider);
  }

  @Override
  public void injectMembers(LectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, injectedApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectModuleMediator(instance, injectedModuleMediatorProvider.get());
  }

  /**
   * The setter assigns the field directly from another class, which requires uiMessagesHandler in
   * LectureActivity to be non-private.
   */
  public static void injectUiMessagesHandler(LectureActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectApplication(LectureActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(LectureActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectTracker(LectureActivity instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The qualifier ties this field to the ModuleMediator binding named medicalwl, so the
   * injectedModuleMediatorProvider passed in must supply that binding.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(LectureActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
