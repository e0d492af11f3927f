/*
 * Builds MedicalWLMediator objects for dependency injection from twenty stored providers. Each
 * get() call constructs a fresh mediator with its no-argument constructor, asks every provider for
 * one value, and hands each value to the matching static setter on MedAppMediator_MembersInjector.
 * The providers are stored when the factory is built but not called until get(), so building the
 * factory resolves nothing. MedicalWLMediator_MembersInjector holds the same twenty providers in
 * the same order and runs the same setter sequence on an instance it does not create.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MedicalWLMediator_Factory implements Factory<MedicalWLMediator> {
  /**
   * Each of the twenty provider fields is final and assigned once in the constructor, and each is
   * asked for exactly one value per get() call. Whether two mediators receive the same module
   * object or separate ones depends only on the provider's own scoping, not on anything in this
   * class.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;
  private final Provider<MedicineOnbordingModule> onbordingModuleProvider;
  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;
  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;
  private final Provider<SettingsModule> settingsModuleProvider;
  private final Provider<SubscriptionModule> subscriptionModuleProvider;
  private final Provider<SubscribedUserModule> subscribedUserModuleProvider;
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<MedicalConfirmationModule> confirmationModuleProvider;
  private final Provider<UnlockContentModule> unlockContentModuleProvider;
  private final Provider<BookmatcherBookPageModule> bookPageModuleProvider;
  private final Provider<LogoutModule> logoutModuleProvider;
  private final Provider<BookmarkListModule> bookmarkListModuleProvider;
  private final Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;
  private final Provider<SliderModule> sliderModuleProvider;
  private final Provider<RegistrationModule> registrationModuleProvider;
  private final Provider<FirebaseAnalyticsTracker> trackerProvider;
  private final Provider<VideoSliderModule> videoSliderModuleProvider;
  /**
   * This is the last of the twenty providers. The field order matches the constructor, the
   * create() parameters and the setter order in get(), which makes the lists easy to compare when
   * a dependency is added or removed.
   */
  private final Provider<HeyFlowModule> heyFlowModuleProvider;

  /**
   * The constructor only stores the providers and checks no argument, so a null provider is
   * accepted here and fails with a NullPointerException later, when get() first calls it. All
   * twenty Provider type arguments differ, so passing two providers in swapped positions fails to
   * compile instead of miswiring silently.
   */
  public MedicalWLMediator_Factory(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<RegistrationModule> registrationModuleProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<VideoSliderModule> videoSliderModuleProvider,
      Provider<HeyFlowModule> heyFlowModuleProvider) {
    // None of these assignments calls a provider, so building the factory has no side effects on
    // the dependency graph.
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.subscribedUserModuleProvider = subscribedUserModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.bookPageModuleProvider = bookPageModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.bookmarkListModuleProvider = bookmarkListModuleProvider;
    this.freeTrialOnDemandModuleProvider = freeTrialOnDemandModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
    this.registrationModuleProvider = registrationModuleProvider;
    this.trackerProvider = trackerProvider;
    this.videoSliderModuleProvider = videoSliderModuleProvider;
    this.heyFlowModuleProvider = heyFlowModuleProvider;
  }

  /**
   * Each call returns a new mediator, built in two phases: construction with no dependencies, then
   * twenty setter calls with one provider lookup each. Code in the mediator's constructor
   * therefore sees none of these values. If any provider throws, the exception escapes and the
   * partly filled instance is never returned.
   */
  @Override
  public MedicalWLMediator get() {
    // Construction must come first, because every setter below needs an existing object to write
    // into.
    MedicalWLMediator instance = newInstance();
    // These setters are static methods of MedAppMediator_MembersInjector, not of
    // MedicalWLMediator_MembersInjector. Adding a dependency therefore touches that class as well
    // as the provider lists in both files of this package.
    MedAppMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    MedAppMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    MedAppMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
    // The preferences, application and tracker dependencies take the same path as the view
    // modules, and nothing here treats them differently from the modules.
    MedAppMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    MedAppMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedAppMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    MedAppMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    MedAppMediator_MembersInjector.injectBookPageModule(instance, bookPageModuleProvider.get());
    MedAppMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    MedAppMediator_MembersInjector.injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    MedAppMediator_MembersInjector.injectFreeTrialOnDemandModule(instance, freeTrialOnDemandModuleProvider.get());
    MedAppMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    MedAppMediator_MembersInjector.injectRegistrationModule(instance, registrationModuleProvider.get());
    // The analytics tracker is fetched here, at the same point in the sequence as in
    // MedicalWLMediator_MembersInjector.injectMembers.
    MedAppMediator_MembersInjector.injectTracker(instance, trackerProvider.get());
    MedAppMediator_MembersInjector.injectVideoSliderModule(instance, videoSliderModuleProvider.get());
    // This is the final setter. Once it returns, every one of the twenty providers has been called
    // exactly once for this instance.
    MedAppMediator_MembersInjector.injectHeyFlowModule(instance, heyFlowModuleProvider.get());
    // The caller receives the instance only after all twenty setters have run, never in a partly
    // filled state.
    return instance;
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same twenty
   * providers in the same order. It keeps no cache, so each call yields a distinct factory; two
   * factories built from the same providers still wire their mediators from the same sources.
   */
  public static MedicalWLMediator_Factory create(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicineOnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<SubscribedUserModule> subscribedUserModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<MedicalConfirmationModule> confirmationModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<BookmatcherBookPageModule> bookPageModuleProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<RegistrationModule> registrationModuleProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<VideoSliderModule> videoSliderModuleProvider,
      Provider<HeyFlowModule> heyFlowModuleProvider) {
    return new MedicalWLMediator_Factory(singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, sliderModuleProvider, registrationModuleProvider, trackerProvider, videoSliderModuleProvider, heyFlowModuleProvider);
  }

  /**
   * This calls only the no-argument constructor and injects nothing. A mediator obtained here
   * alone has none of the twenty dependencies set until the setters run, as get() does right after
   * calling it.
   */
  public static MedicalWLMediator newInstance() {
    return new MedicalWLMediator();
  }
}
