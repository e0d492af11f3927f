/*
 * Creates DeAppMediator objects for Dagger from twelve providers. On each get() call it builds an
 * empty mediator with newInstance() and then fills every field through the static setters of
 * DeAppMediator_MembersInjector. Each provider is asked once per call, in field order. Every call
 * returns a new mediator; module sharing depends only on the scopes of the providers passed in.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.ConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.OnbordingModule;
import de.selvivo.android.app.modules.viewmodules.PaymentModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DeAppMediator_Factory implements Factory<DeAppMediator> {
  /**
   * The stored providers are not resolved here. Nothing is built until get() is called.
   */
  private final Provider<HomeModule> homeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  /**
   * This provider feeds the coursesModel field of DeAppMediator, which holds a CourseModule.
   */
  private final Provider<CourseModule> coursesModelProvider;

  private final Provider<LectureModule> lectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  /**
   * The application provider is resolved like the others. The mediator then uses the resulting
   * object as the Context for every screen it starts.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<UnlockContentModule> unlockContentModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  private final Provider<SliderModule> sliderModuleProvider;

  /**
   * Each parameter has a different Provider type argument, so a parameter order mistake is a
   * compile error rather than a wrong wiring.
   */
  public DeAppMediator_Factory(Provider<HomeModule> homeModuleProvider, Provider<OnbordingModule> onbordingModuleProvider, Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider, Provider<SettingsModule> settingsModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<ConfirmationModule> confirmationModuleProvider, Provider<UnlockContentModule> unlockContentModuleProvider, Provider<LogoutModule> logoutModuleProvider, Provider<SliderModule> sliderModuleProvider) {
    this.homeModuleProvider = homeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.coursesModelProvider = coursesModelProvider;
    this.lectureModuleProvider = lectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.unlockContentModuleProvider = unlockContentModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
    this.sliderModuleProvider = sliderModuleProvider;
  }

  @Override
  public DeAppMediator get() {
    DeAppMediator instance = newInstance();
    // The calls run in field order. If a provider throws, the exception propagates and the partly
    // filled mediator is dropped.
    DeAppMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
    DeAppMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
    DeAppMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
    DeAppMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
    DeAppMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    DeAppMediator_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    // The application is injected in the same way as the view modules. It must be present before
    // any navigation method runs.
    DeAppMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeAppMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    DeAppMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
    DeAppMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
    DeAppMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
    // The slider module is the last dependency set. If DeAppMediator gains an injected field, a
    // matching provider and setter call belong in this sequence.
    DeAppMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    return instance;
  }

  /**
   * This is the static entry point used by the generated component. It always builds a new
   * factory.
   */
  public static DeAppMediator_Factory create(Provider<HomeModule> homeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<CourseModule> coursesModelProvider, Provider<LectureModule> lectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<UnlockContentModule> unlockContentModuleProvider,
      Provider<LogoutModule> logoutModuleProvider, Provider<SliderModule> sliderModuleProvider) {
    return new DeAppMediator_Factory(homeModuleProvider, onbordingModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, paymentModuleProvider, applicationProvider, appSharedPreferencesProvider, confirmationModuleProvider, unlockContentModuleProvider, logoutModuleProvider, sliderModuleProvider);
  }

  /**
   * This only runs the no-argument constructor. A mediator created here has no modules and would
   * fail with a NullPointerException on its first navigation call until it is injected.
   */
  public static DeAppMediator newInstance() {
    return new DeAppMediator();
  }
}
