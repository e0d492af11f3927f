/*
 * Fills the eight injected fields of an already constructed B2BMediator. injectMembers reads each
 * held provider once and passes the value to a matching static setter. B2BMediator_Factory calls
 * the same static setters after its own construction, so both paths assign the fields in the same
 * way. The setters write straight into the mediator's package-private fields, which is why this
 * class must stay in the mediator's package.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class B2BMediator_MembersInjector implements MembersInjector<B2BMediator> {

    /**
     * The providers are stored without being called; nothing is resolved until injectMembers runs.
     */
    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<HomeModule> homeModuleProvider;

    private final Provider<CourseModule> coursesModelProvider;

    private final Provider<LectureModule> lectureModuleProvider;

    private final Provider<SettingsModule> settingsModuleProvider;

    private final Provider<LogoutModule> logoutModuleProvider;

    private final Provider<SliderModule> sliderModuleProvider;

    private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

    /**
     * Keeps the providers in the fixed order that create, B2BMediator_Factory and the field list
     * all share. Every parameter has a distinct type, so passing them in the wrong order fails to
     * compile.
     */
    public B2BMediator_MembersInjector(
            Provider<SelvivoApplication> applicationProvider,
            Provider<HomeModule> homeModuleProvider,
            Provider<CourseModule> coursesModelProvider,
            Provider<LectureModule> lectureModuleProvider,
            Provider<SettingsModule> settingsModuleProvider,
            Provider<LogoutModule> logoutModuleProvider,
            Provider<SliderModule> sliderModuleProvider,
            Provider<AppSharedPreferences> appSharedPreferencesProvider) {

        this.applicationProvider = applicationProvider;
        this.homeModuleProvider = homeModuleProvider;
        this.coursesModelProvider = coursesModelProvider;
        this.lectureModuleProvider = lectureModuleProvider;
        this.settingsModuleProvider = settingsModuleProvider;
        this.logoutModuleProvider = logoutModuleProvider;
        this.sliderModuleProvider = sliderModuleProvider;
        this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    }

    /**
     * Returns the injector typed as MembersInjector<B2BMediator>, so callers see only
     * injectMembers.
     */
    public static MembersInjector<B2BMediator> create(
            Provider<SelvivoApplication> applicationProvider,
            Provider<HomeModule> homeModuleProvider,
            Provider<CourseModule> coursesModelProvider,
            Provider<LectureModule> lectureModuleProvider,
            Provider<SettingsModule> settingsModuleProvider,
            Provider<LogoutModule> logoutModuleProvider,
            Provider<SliderModule> sliderModuleProvider,
            Provider<AppSharedPreferences> appSharedPreferencesProvider) {

        return new B2BMediator_MembersInjector(
                applicationProvider,
                homeModuleProvider,
                coursesModelProvider,
                lectureModuleProvider,
                settingsModuleProvider,
                logoutModuleProvider,
                sliderModuleProvider,
                appSharedPreferencesProvider);
    }

    /**
     * Calls each provider once per invocation and overwrites any value the fields already held, so
     * calling it twice on one mediator replaces all eight dependencies.
     */
    @Override
    public void injectMembers(B2BMediator instance) {

        injectApplication(instance, applicationProvider.get());
        injectHomeModule(instance, homeModuleProvider.get());
        injectCoursesModel(instance, coursesModelProvider.get());
        injectLectureModule(instance, lectureModuleProvider.get());
        injectSettingsModule(instance, settingsModuleProvider.get());
        injectLogoutModule(instance, logoutModuleProvider.get());
        injectSliderModule(instance, sliderModuleProvider.get());
        injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    }

    /**
     * Each static setter assigns one field with no checks. Passing null leaves that field null,
     * and the mediator methods that use it will fail when called.
     */
    public static void injectApplication(B2BMediator instance, SelvivoApplication application) {

        instance.application = application;
    }

    public static void injectHomeModule(B2BMediator instance, HomeModule homeModule) {

        instance.homeModule = homeModule;
    }

    /**
     * Sets the coursesModel field, which holds the CourseModule that openCourse uses.
     */
    public static void injectCoursesModel(B2BMediator instance, CourseModule coursesModel) {

        instance.coursesModel = coursesModel;
    }

    public static void injectLectureModule(B2BMediator instance, LectureModule lectureModule) {

        instance.lectureModule = lectureModule;
    }

    public static void injectSettingsModule(B2BMediator instance, SettingsModule settingsModule) {

        instance.settingsModule = settingsModule;
    }

    public static void injectLogoutModule(B2BMediator instance, LogoutModule logoutModule) {

        instance.logoutModule = logoutModule;
    }

    public static void injectSliderModule(B2BMediator instance, SliderModule sliderModule) {

        instance.sliderModule = sliderModule;
    }

    /**
     * Sets the preferences object through which showMainScreen writes check_offline.
     */
    public static void injectAppSharedPreferences(B2BMediator instance, AppSharedPreferences appSharedPreferences) {

        instance.appSharedPreferences = appSharedPreferences;
    }
}
