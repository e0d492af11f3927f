/*
 * Fills the dependency fields of an existing CorporateMediator, both for field injection and for
 * CorporateMediator_Factory. injectMembers() resolves ten providers and passes each value to a
 * static setter. Each setter assigns one field of the mediator directly, which works because the
 * fields are reachable from this package. Keeping the setters static lets the factory reuse them
 * without building an injector. The providers are only stored, so nothing is resolved until
 * injectMembers() is called.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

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

public final class CorporateMediator_MembersInjector implements MembersInjector<CorporateMediator> {
  /**
   * These providers mirror the factory's providers. A value is fetched from a provider only inside
   * injectMembers().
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
   * The constructor just keeps its references and does no checks, so a null provider only shows up
   * later as a NullPointerException inside injectMembers().
   */
  public CorporateMediator_MembersInjector(Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<SliderModule> sliderModuleProvider, Provider<LoginModule> loginModuleProvider) {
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

  /**
   * The method returns the MembersInjector interface type, so callers depend only on
   * injectMembers(). It always creates a new injector.
   */
  public static MembersInjector<CorporateMediator> create(
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<LogoutModule> logoutModuleProvider,
      Provider<BookmarkListModule> bookmarkListModuleProvider,
      Provider<SliderModule> sliderModuleProvider, Provider<LoginModule> loginModuleProvider) {
    return new CorporateMediator_MembersInjector(singleHomeModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, appSharedPreferencesProvider, applicationProvider, logoutModuleProvider, bookmarkListModuleProvider, sliderModuleProvider, loginModuleProvider);
  }

  @Override
  public void injectMembers(CorporateMediator instance) {
    // The order of the calls matches the field order, and each provider's get() runs just before
    // its assignment. If a provider throws, the fields after it keep their old values.
    injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
    injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
    injectSliderModule(instance, sliderModuleProvider.get());
    injectLoginModule(instance, loginModuleProvider.get());
  }

  /**
   * Each static setter does a single field assignment. It has no null check, so it stores exactly
   * what it is given, null included.
   */
  public static void injectSingleHomeModule(CorporateMediator instance, SingleHomeModule singleHomeModule) {
    instance.singleHomeModule = singleHomeModule;
  }

  public static void injectMedicalCourseModule(CorporateMediator instance, MedicalCourseLevelModule medicalCourseModule) {
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectMedicalLectureModule(CorporateMediator instance,
      MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  public static void injectSettingsModule(CorporateMediator instance, SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  /**
   * The preferences object is injected like the view modules. It is assigned as-is, without being
   * wrapped or copied here.
   */
  public static void injectAppSharedPreferences(CorporateMediator instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The mediator receives the application instance through this setter. The factory also uses it,
   * so both paths set the same field.
   */
  public static void injectApplication(CorporateMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectLogoutModule(CorporateMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }

  public static void injectBookmarkListModule(CorporateMediator instance,
      BookmarkListModule bookmarkListModule) {
    instance.bookmarkListModule = bookmarkListModule;
  }

  public static void injectSliderModule(CorporateMediator instance, SliderModule sliderModule) {
    instance.sliderModule = sliderModule;
  }

  /**
   * This is the last of the ten setters. If CorporateMediator gains an injected field, a matching
   * setter is needed here, along with a call in injectMembers() and in the factory's get().
   */
  public static void injectLoginModule(CorporateMediator instance, LoginModule loginModule) {
    instance.loginModule = loginModule;
  }
}
