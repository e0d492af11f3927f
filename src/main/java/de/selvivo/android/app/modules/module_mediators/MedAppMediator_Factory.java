/*
 * Builds a fully wired MedAppMediator for Dagger. The constructor stores twenty providers. Each
 * call to get makes a new mediator through its no-argument constructor, then fills its fields one
 * by one through the static setters of MedAppMediator_MembersInjector. The factory keeps no state
 * beyond those providers, so every get call returns a distinct mediator object; whether the
 * injected modules are shared between calls depends on the providers. create is the static entry
 * point that forwards to the constructor, and newInstance is the bare construction step that get
 * relies on.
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

/**
 * Implements Dagger's Factory, so a graph can ask for a MedAppMediator by calling get. The type
 * argument fixes the product as the base class, so this factory never yields a subclass such as
 * MedicalWLMediator.
 */
public final class MedAppMediator_Factory implements Factory<MedAppMediator> {
  /**
   * Each field holds one provider, in the same order as the constructor parameters. Providers are
   * only stored here and are not asked for values until get runs, so building the factory creates
   * no module.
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

  private final Provider<HeyFlowModule> heyFlowModuleProvider;

  /**
   * Only copies references. No provider is checked for null here, so a null provider surfaces
   * later as a NullPointerException on its matching step in get. Every parameter has a distinct
   * Provider type, so a swapped argument fails to compile instead of wiring the wrong module.
   */
  public MedAppMediator_Factory(Provider<SingleHomeModule> singleHomeModuleProvider,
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

  @Override
  public MedAppMediator get() {
    // Construction comes first and injection after, so the mediator's no-argument constructor runs
    // before any field is set and must not touch these dependencies.
    MedAppMediator instance = newInstance();
    // Fields are filled in a fixed order, and each provider's get is called exactly once per call
    // of this method. If a provider throws, the exception leaves this method and the half-filled
    // mediator is dropped. For example, a failure in trackerProvider happens after seventeen
    // fields were set, and the video slider and HeyFlow providers are never asked.
    MedAppMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    MedAppMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    MedAppMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    MedAppMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    MedAppMediator_MembersInjector.injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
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
    MedAppMediator_MembersInjector.injectTracker(instance, trackerProvider.get());
    MedAppMediator_MembersInjector.injectVideoSliderModule(instance, videoSliderModuleProvider.get());
    MedAppMediator_MembersInjector.injectHeyFlowModule(instance, heyFlowModuleProvider.get());
    // Returned only after all twenty setters ran, so a caller never sees a field left unset unless
    // a provider itself returned null.
    return instance;
  }

  /**
   * Static entry point with the same parameter list as the constructor. It adds no caching, so two
   * calls give two independent factories over the same providers.
   */
  public static MedAppMediator_Factory create(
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
    // Arguments pass through in declaration order. Adding a dependency means extending the fields,
    // this parameter list, the constructor, this call and the setter sequence in get together, and
    // the same in MedAppMediator_MembersInjector.
    return new MedAppMediator_Factory(singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, sliderModuleProvider, registrationModuleProvider, trackerProvider, videoSliderModuleProvider, heyFlowModuleProvider);
  }

  /**
   * Builds a bare mediator whose injected reference fields are all still null. Any caller other
   * than get must inject it itself, for example through
   * MedAppMediator_MembersInjector.injectMembers, before using it.
   */
  public static MedAppMediator newInstance() {
    return new MedAppMediator();
  }
}
