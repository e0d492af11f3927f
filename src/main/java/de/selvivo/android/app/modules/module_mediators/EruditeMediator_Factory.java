/*
 * Builds a fully injected EruditeMediator on each get call. It holds eleven providers given
 * through create or the constructor. get makes a bare mediator with newInstance, asks every
 * provider for one value in a fixed order, and passes each value to the matching static method of
 * EruditeMediator_MembersInjector before returning the instance. newInstance alone returns an
 * uninjected mediator whose fields are still null.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.ConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.OnbordingModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * As a Factory it is also a Provider, so it can be handed to code that only needs a Provider of
 * EruditeMediator.
 */
public final class EruditeMediator_Factory implements Factory<EruditeMediator> {
  /**
   * Providers are stored instead of values, so modules are requested only when get runs, and again
   * on every get.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Parameter order here differs from the field order in EruditeMediator; since every provider has
   * a distinct type argument, passing them in the wrong order fails to compile.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Keeps the providers as given, with no null checks; a null provider fails only when get reaches
   * it.
   */
  public EruditeMediator_Factory(Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SliderModule> sliderModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  @Override
  public EruditeMediator get() {
    // Construction comes first because the mediator takes no constructor arguments; every
    // dependency is set afterwards through the static inject methods.
    EruditeMediator instance = newInstance();
    // Each provider's get is called once per mediator, in this order; if one throws, no mediator
    // is returned and the partly filled instance is dropped.
    EruditeMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    EruditeMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    EruditeMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    EruditeMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    EruditeMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    EruditeMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    EruditeMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    EruditeMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    EruditeMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    EruditeMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    EruditeMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    // Returns a new mediator on each call; this factory keeps no reference and does no caching.
    return instance;
  }

  /**
   * Only forwards its eleven providers to the constructor in the same order.
   */
  public static EruditeMediator_Factory create(Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SliderModule> sliderModuleProvider, Provider<LogoutModule> logoutModuleProvider) {
    return new EruditeMediator_Factory(singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, sliderModuleProvider, logoutModuleProvider);
  }

  public static EruditeMediator newInstance() {
    return new EruditeMediator();
  }
}
