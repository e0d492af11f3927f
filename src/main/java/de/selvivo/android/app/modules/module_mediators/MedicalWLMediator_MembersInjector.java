/*
 * Fills in the twenty dependencies of a MedicalWLMediator that already exists. injectMembers asks
 * each stored provider for one value and passes it, with the instance, to the matching static
 * setter on MedAppMediator_MembersInjector. Unlike MedicalWLMediator_Factory, it never creates the
 * mediator, so it serves objects constructed somewhere else. The providers are kept from
 * construction onward and are queried only inside injectMembers, once per provider per call.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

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

/**
 * Injects the dependencies of the mediator.
 */
@SuppressWarnings("unused")
public final class MedicalWLMediator_MembersInjector implements MembersInjector<MedicalWLMediator> {
  /**
   * These twenty final providers have the same types and order as in MedicalWLMediator_Factory.
   * None is read until injectMembers runs, and each is read once per run, so injecting the same
   * instance twice calls every provider again.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;
  private final Provider<MedicineOnbordingModule> onbordingModuleProvider;
  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;
  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;
  private final Provider<SettingsModule> settingsModuleProvider;
  private final Provider<SubscriptionModule> subscriptionModuleProvider;
  private final Provider<SubscribedUserModule> subscribedUserModuleProvider;
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;
  /**
   * The application object is supplied through a provider like the modules, so it is resolved at
   * injection time rather than when this injector is built.
   */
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
   * This is the last provider. Its position matches the constructor, create() and injectMembers,
   * which keeps the four lists comparable at a glance.
   */
  private final Provider<HeyFlowModule> heyFlowModuleProvider;

  /**
   * The constructor only stores the twenty providers and checks none of them. A null provider
   * surfaces as a NullPointerException at its lookup in injectMembers, not here. The distinct
   * Provider type arguments make a swapped pair of arguments a compile error.
   */
  public MedicalWLMediator_MembersInjector(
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
    // No provider is called during these assignments, so creating the injector has no effect on
    // any module.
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
   * This returns the injector typed as MembersInjector<MedicalWLMediator>, so callers depend only
   * on injectMembers. It forwards the twenty providers to the constructor in unchanged order and
   * keeps no cache, so every call produces a new injector.
   */
  public static MembersInjector<MedicalWLMediator> create(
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
    return new MedicalWLMediator_MembersInjector(singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, sliderModuleProvider, registrationModuleProvider, trackerProvider, videoSliderModuleProvider, heyFlowModuleProvider);
  }

  /**
   * This runs the same twenty setter calls, in the same order, as MedicalWLMediator_Factory.get(),
   * but without the construction step, and the given instance is passed straight to each setter.
   * If one provider throws, the setters before it have already run and those after it have not, so
   * the instance is left partly filled.
   */
  @Override
  public void injectMembers(MedicalWLMediator instance) {
    // Injection starts with the home module and follows the field order. Keeping this list in step
    // with the factory's get() means a mediator ends up with the same dependencies whichever path
    // fills it.
    MedAppMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    MedAppMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    MedAppMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
    // The preferences and application values travel the same path as the view modules, and this
    // method does not treat them differently.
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
    // The tracker is delivered at the same point in the sequence as in the factory.
    MedAppMediator_MembersInjector.injectTracker(instance, trackerProvider.get());
    MedAppMediator_MembersInjector.injectVideoSliderModule(instance, videoSliderModuleProvider.get());
    // This is the final setter. When it returns, all twenty values have been fetched and delivered
    // for this call.
    MedAppMediator_MembersInjector.injectHeyFlowModule(instance, heyFlowModuleProvider.get());
  }
}
