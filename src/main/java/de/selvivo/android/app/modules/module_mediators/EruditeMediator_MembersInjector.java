/*
 * Fills the dependency fields of an EruditeMediator after it has been constructed. Eleven
 * providers are handed in once, through the constructor or the static create factory, and are kept
 * for the injector's lifetime. Each injectMembers call then pulls one value from every provider
 * and writes it into the matching field through a static helper. The helpers are public, so a
 * Dagger component can also set a single field without a full injection. The injector keeps only
 * the providers, so one instance can serve any number of mediators.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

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
 * Implements Dagger's MembersInjector contract for EruditeMediator; it keeps only provider
 * references and never holds a resolved dependency itself.
 */
public final class EruditeMediator_MembersInjector implements MembersInjector<EruditeMediator> {
  /**
   * Nothing is requested from these providers until injectMembers runs, so building the injector
   * creates no module.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Keeps the providers exactly as given, with no null check, so a null provider only fails later,
   * when injectMembers calls get on it.
   */
  public EruditeMediator_MembersInjector(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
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

  /**
   * Forwards to the constructor with the arguments in the same order, so callers receive the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<EruditeMediator> create(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<SliderModule> sliderModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new EruditeMediator_MembersInjector(singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, sliderModuleProvider, logoutModuleProvider);
  }

  /**
   * Calls get on each provider once per injection, so whether two mediators share a module
   * instance depends on how that provider is scoped. Fields are assigned one after another in
   * declaration order; if a provider throws, the fields after it stay unset while the earlier ones
   * are already written.
   */
  @Override
  public void injectMembers(EruditeMediator instance) {
    injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectSliderModule(instance, sliderModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * Writes straight to the mediator's field, which therefore cannot be private; the value is
   * stored as passed, null included.
   */
  public static void injectSingleHomeModule(EruditeMediator instance,
      SingleHomeModule singleHomeModule) {
    instance.singleHomeModule = singleHomeModule;
  }

  public static void injectOnbordingModule(EruditeMediator instance,
      OnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  public static void injectMedicalCourseModule(EruditeMediator instance,
      MedicalCourseLevelModule medicalCourseModule) {
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectMedicalLectureModule(EruditeMediator instance,
      MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  public static void injectSettingsModule(EruditeMediator instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSubscriptionModule(EruditeMediator instance,
      SubscriptionModule subscriptionModule) {
    instance.subscriptionModule = subscriptionModule;
  }

  public static void injectAppSharedPreferences(EruditeMediator instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(EruditeMediator instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectConfirmationModule(EruditeMediator instance,
      ConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  /**
   * Every helper follows this pattern, and injectMembers calls each of them. A new field on
   * EruditeMediator therefore needs its own provider field, a constructor parameter, a create
   * parameter, a helper and a call in injectMembers, all in the same order.
   */
  public static void injectSliderModule(EruditeMediator instance, SliderModule sliderModule) {
    instance.sliderModule = sliderModule;
  }

  public static void injectLogoutModule(EruditeMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
