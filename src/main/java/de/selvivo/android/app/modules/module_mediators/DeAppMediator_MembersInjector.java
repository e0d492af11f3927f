/*
 * Fills the dependency fields of an existing DeAppMediator. The twelve providers are captured
 * once, through create or the constructor. injectMembers then asks each provider for one value and
 * writes it into the matching field through a static inject method. The static methods are public
 * and can also be called alone to set a single field. Because these methods assign instance fields
 * directly, those fields on DeAppMediator cannot be private and must stay reachable from this
 * package.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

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

/**
 * Holds providers instead of ready values, so nothing is built until injectMembers runs, and each
 * run asks every provider again.
 */
public final class DeAppMediator_MembersInjector implements MembersInjector<DeAppMediator> {
    /**
     * Whether repeated get calls on these providers return one shared module or a new one each
     * time depends on how the binding was set up, not on this class.
     */
    private final Provider<HomeModule> homeModuleProvider;

    private final Provider<OnbordingModule> onbordingModuleProvider;

    /**
     * Supplies a CourseModule that ends up in the field named coursesModel; the provider name
     * follows the field, not the type.
     */
    private final Provider<CourseModule> coursesModelProvider;

    private final Provider<LectureModule> lectureModuleProvider;

    private final Provider<SettingsModule> settingsModuleProvider;

    private final Provider<PaymentModule> paymentModuleProvider;

    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

    private final Provider<ConfirmationModule> confirmationModuleProvider;

    private final Provider<UnlockContentModule> unlockContentModuleProvider;

    private final Provider<LogoutModule> logoutModuleProvider;

    private final Provider<SliderModule> sliderModuleProvider;

    /**
     * Stores the providers without calling get and without null checks, so a null provider is
     * accepted here and only fails with a NullPointerException when injectMembers reaches it.
     */
    public DeAppMediator_MembersInjector(Provider<HomeModule> homeModuleProvider,
                                         Provider<OnbordingModule> onbordingModuleProvider,
                                         Provider<CourseModule> coursesModelProvider,
                                         Provider<LectureModule> lectureModuleProvider,
                                         Provider<SettingsModule> settingsModuleProvider,
                                         Provider<PaymentModule> paymentModuleProvider,
                                         Provider<SelvivoApplication> applicationProvider,
                                         Provider<AppSharedPreferences> appSharedPreferencesProvider,
                                         Provider<ConfirmationModule> confirmationModuleProvider,
                                         Provider<UnlockContentModule> unlockContentModuleProvider,
                                         Provider<LogoutModule> logoutModuleProvider,
                                         Provider<SliderModule> sliderModuleProvider) {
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

    /**
     * Forwards to the constructor in the same parameter order; since each of the twelve parameters
     * has a different Provider type argument, swapping two of them does not compile.
     */
    public static MembersInjector<DeAppMediator> create(Provider<HomeModule> homeModuleProvider,
                                                        Provider<OnbordingModule> onbordingModuleProvider,
                                                        Provider<CourseModule> coursesModelProvider,
                                                        Provider<LectureModule> lectureModuleProvider,
                                                        Provider<SettingsModule> settingsModuleProvider,
                                                        Provider<PaymentModule> paymentModuleProvider,
                                                        Provider<SelvivoApplication> applicationProvider,
                                                        Provider<AppSharedPreferences> appSharedPreferencesProvider,
                                                        Provider<ConfirmationModule> confirmationModuleProvider,
                                                        Provider<UnlockContentModule> unlockContentModuleProvider,
                                                        Provider<LogoutModule> logoutModuleProvider,
                                                        Provider<SliderModule> sliderModuleProvider) {
        return new DeAppMediator_MembersInjector(homeModuleProvider, onbordingModuleProvider, coursesModelProvider, lectureModuleProvider, settingsModuleProvider, paymentModuleProvider, applicationProvider, appSharedPreferencesProvider, confirmationModuleProvider, unlockContentModuleProvider, logoutModuleProvider, sliderModuleProvider);
    }

    /**
     * Runs the twelve field assignments in a fixed order, calling get on each provider exactly
     * once per call.
     */
    @Override
    public void injectMembers(DeAppMediator instance) {
        // There is no rollback: if a provider throws, the fields set before it keep their new
        // values and the rest keep their old ones. For example, a failure in
        // settingsModuleProvider.get() leaves homeModule, onbordingModule, coursesModel and
        // lectureModule already replaced, while paymentModule and the later fields are untouched.
        DeAppMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
        DeAppMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
        DeAppMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
        DeAppMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
        DeAppMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
        DeAppMediator_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
        DeAppMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
        DeAppMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
        DeAppMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
        DeAppMediator_MembersInjector.injectUnlockContentModule(instance, unlockContentModuleProvider.get());
        DeAppMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
        DeAppMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
    }

    /**
     * Each static inject method overwrites the field unconditionally, with no null check, so
     * passing null clears a previously injected module.
     */
    public static void injectHomeModule(DeAppMediator instance, HomeModule homeModule) {
        instance.homeModule = homeModule;
    }

    public static void injectOnbordingModule(DeAppMediator instance, OnbordingModule onbordingModule) {
        instance.onbordingModule = onbordingModule;
    }

    /**
     * Writes a CourseModule into coursesModel; the method name follows the field name.
     */
    public static void injectCoursesModel(DeAppMediator instance, CourseModule coursesModel) {
        instance.coursesModel = coursesModel;
    }

    public static void injectLectureModule(DeAppMediator instance, LectureModule lectureModule) {
        instance.lectureModule = lectureModule;
    }

    public static void injectSettingsModule(DeAppMediator instance, SettingsModule settingsModule) {
        instance.settingsModule = settingsModule;
    }

    public static void injectPaymentModule(DeAppMediator instance, PaymentModule paymentModule) {
        instance.paymentModule = paymentModule;
    }

    /**
     * Takes the concrete SelvivoApplication type, so a plain Application or other Context cannot
     * be injected here.
     */
    public static void injectApplication(DeAppMediator instance, SelvivoApplication application) {
        instance.application = application;
    }

    /**
     * Sets the shared preferences wrapper the same way as the modules; the instance is whatever
     * appSharedPreferencesProvider returned.
     */
    public static void injectAppSharedPreferences(DeAppMediator instance,
                                                  AppSharedPreferences appSharedPreferences) {
        instance.appSharedPreferences = appSharedPreferences;
    }

    public static void injectConfirmationModule(DeAppMediator instance,
                                                ConfirmationModule confirmationModule) {
        instance.confirmationModule = confirmationModule;
    }

    public static void injectUnlockContentModule(DeAppMediator instance,
                                                 UnlockContentModule unlockContentModule) {
        instance.unlockContentModule = unlockContentModule;
    }

    public static void injectLogoutModule(DeAppMediator instance, LogoutModule logoutModule) {
        instance.logoutModule = logoutModule;
    }

    /**
     * Like the other inject methods, this one is independent of injectMembers and can replace just
     * the slider module on an instance that is already injected.
     */
    public static void injectSliderModule(DeAppMediator instance, SliderModule sliderModule) {
        instance.sliderModule = sliderModule;
    }
}
