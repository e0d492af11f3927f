/*
 * Builds ready-to-use CorporateMediator objects for Dagger. The factory holds ten providers, one
 * for each dependency the mediator needs. On each get() call it first creates an empty mediator
 * through newInstance(). It then asks every provider for its value and hands each one to the
 * matching static setter of CorporateMediator_MembersInjector, so the field-writing logic lives in
 * one place. Whether two mediators share a module depends on the scope of the provider passed in,
 * not on this class.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.LoginModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CorporateMediator_Factory implements Factory<CorporateMediator> {
  /**
   * The providers are stored and not resolved, so no dependency is built until get() runs. Each
   * call to get() resolves each provider again.
   */
  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<BookmarkListModule> bookmarkListModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  private final Provider<LoginModule> loginModuleProvider;

  /**
   * Each parameter has a distinct Provider type argument, so passing two providers in the wrong
   * order fails to compile rather than wiring a module into the wrong field.
   */
  public CorporateMediator_Factory(Provider<SingleHomeModule> singleHomeModuleProvider, Provider<MedicalCourseLevelModule> medicalCourseModuleProvider, Provider<MedicalLectureModule> medicalLectureModuleProvider, Provider<SettingsModule> settingsModuleProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<SelvivoApplication> applicationProvider, Provider<LogoutModule> logoutModuleProvider, Provider<BookmarkListModule> bookmarkListModuleProvider, Provider<SliderModule> sliderModuleProvider, Provider<LoginModule> loginModuleProvider) {
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.bookmarkListModuleProvider = bookmarkListModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
    this.loginModuleProvider = loginModuleProvider;
  }

  @Override
  public CorporateMediator get() {
    CorporateMediator instance = newInstance();
    // The providers are asked one at a time, in field order. If any provider throws, get()
    // propagates the exception and the half-filled instance is never returned.
    CorporateMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    CorporateMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    CorporateMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    CorporateMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    CorporateMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    CorporateMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    CorporateMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    CorporateMediator_MembersInjector.injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    CorporateMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    CorporateMediator_MembersInjector.injectLoginModule(instance, loginModuleProvider.get());
    // When this line is reached, every one of the ten fields has been assigned. A field can still
    // hold null only if its provider returned null.
    return instance;
  }

  /**
   * This is the static entry point the generated component uses to build the factory. It always
   * returns a new factory wrapping the given providers.
   */
  public static CorporateMediator_Factory create(Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<SliderModule> sliderModuleProvider, Provider<LoginModule> loginModuleProvider) {
    return new CorporateMediator_Factory(singleHomeModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, appSharedPreferencesProvider, applicationProvider, logoutModuleProvider, bookmarkListModuleProvider, sliderModuleProvider, loginModuleProvider);
  }

  /**
   * This only calls the no-argument constructor. A mediator obtained this way has null module
   * fields until the injector setters run on it.
   */
  public static CorporateMediator newInstance() {
    return new CorporateMediator();
  }
}
