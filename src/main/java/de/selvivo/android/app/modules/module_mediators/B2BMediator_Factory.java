/*
 * Builds B2BMediator objects for Dagger. It creates each one with the empty constructor and then
 * fills its eight fields through the static setters of B2BMediator_MembersInjector. Each provider
 * is stored as given and only queried inside get(), so no dependency is created before a mediator
 * is requested. create and the public constructor are equivalent ways to build the factory.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class B2BMediator_Factory implements Factory<B2BMediator> {

    /**
     * There is one provider per injected field of B2BMediator, in the same order as the
     * constructor parameters. Adding a field to the mediator needs a new provider here, in the
     * constructor and in create.
     */
    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<HomeModule> homeModuleProvider;

    private final Provider<CourseModule> coursesModelProvider;

    private final Provider<LectureModule> lectureModuleProvider;

    private final Provider<SettingsModule> settingsModuleProvider;

    private final Provider<LogoutModule> logoutModuleProvider;

    private final Provider<SliderModule> sliderModuleProvider;

    private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

    public B2BMediator_Factory(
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

    @Override
    public B2BMediator get() {

        // newInstance only runs the empty constructor, so every field of the instance is null
        // until the eight setter calls below finish. Returning earlier would hand out a mediator
        // whose navigation methods fail on null fields.
        B2BMediator instance = newInstance();
        // The providers are called in field order, one get() each per call, so every new mediator
        // receives whatever each provider yields at that moment.
        B2BMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
        B2BMediator_MembersInjector.injectHomeModule(instance, homeModuleProvider.get());
        B2BMediator_MembersInjector.injectCoursesModel(instance, coursesModelProvider.get());
        B2BMediator_MembersInjector.injectLectureModule(instance, lectureModuleProvider.get());
        B2BMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
        B2BMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
        B2BMediator_MembersInjector.injectSliderModule(instance, sliderModuleProvider.get());
        B2BMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Static shortcut for the constructor, taking the providers in the same order.
     */
    public static B2BMediator_Factory create(
            Provider<SelvivoApplication> applicationProvider,
            Provider<HomeModule> homeModuleProvider,
            Provider<CourseModule> coursesModelProvider,
            Provider<LectureModule> lectureModuleProvider,
            Provider<SettingsModule> settingsModuleProvider,
            Provider<LogoutModule> logoutModuleProvider,
            Provider<SliderModule> sliderModuleProvider,
            Provider<AppSharedPreferences> appSharedPreferencesProvider) {

        return new B2BMediator_Factory(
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
     * A plain constructor call with no injection. A caller using it directly must set the fields
     * itself, for example through B2BMediator_MembersInjector.injectMembers.
     */
    public static B2BMediator newInstance() {

        return new B2BMediator();
    }
}
