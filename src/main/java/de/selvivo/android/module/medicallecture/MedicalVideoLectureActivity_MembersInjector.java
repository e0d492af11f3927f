/*
 * Dagger members injector for MedicalVideoLectureActivity, built through create with one Provider
 * per injected field. injectMembers first hands four providers' values to the static setters of
 * RequestedOrientationActivity_MembersInjector and then writes the remaining seven straight into
 * the activity's own fields. Several types appear twice (SelvivoApplication, ModuleMediator,
 * AppSharedPreferences), because each copy feeds a separately declared field. Each provider's
 * get() is called exactly once per injectMembers call, so the scope of each binding decides
 * whether the two copies receive the same object.
 */
package de.selvivo.android.module.medicallecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds only providers, not values, so one injector can fill many activity instances, each with
 * freshly requested dependencies.
 */
public final class MedicalVideoLectureActivity_MembersInjector implements MembersInjector<MedicalVideoLectureActivity> {
  /**
   * This provider and the next three serve fields that
   * RequestedOrientationActivity_MembersInjector sets, not fields set in this class.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * The "2" suffix separates this second SelvivoApplication provider, which fills the activity's
   * own application field, from applicationProvider above.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public MedicalVideoLectureActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; swapping two of the
   * same type, such as the three AppSharedPreferences providers, would compile but fill the wrong
   * fields.
   */
  public static MembersInjector<MedicalVideoLectureActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new MedicalVideoLectureActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, uiMessagesHandlerProvider, applicationProvider2, appSharedPreferencesProvider, moduleMediatorProvider2, trackerProvider, ratingHelperProvider, preferencesProvider2);
  }

  @Override
  public void injectMembers(MedicalVideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  /**
   * Writes the field directly, so the activity's field must be visible from this package.
   */
  public static void injectUiMessagesHandler(MedicalVideoLectureActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectApplication(MedicalVideoLectureActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(MedicalVideoLectureActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The qualifier documents that the value passed here comes from the "medicalwl" ModuleMediator
   * binding.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(MedicalVideoLectureActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectTracker(MedicalVideoLectureActivity instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRatingHelper(MedicalVideoLectureActivity instance,
      AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  /**
   * Sets the activity's preferences field from preferencesProvider2; appSharedPreferences is a
   * separate field set from its own provider.
   */
  public static void injectPreferences(MedicalVideoLectureActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
