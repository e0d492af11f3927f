/*
 * Fills the four injected fields of a RequestedOrientationActivity from Dagger providers, one
 * provider per field. Each injectMembers call asks each provider once, in the order application,
 * module mediator, preferences, download manager, and writes the results straight into the
 * activity's package-private fields. The static inject methods make the same assignment for a
 * single field and can be called without an injector instance.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class RequestedOrientationActivity_MembersInjector implements MembersInjector<RequestedOrientationActivity> {
    /**
     * Each provider supplies the value for the field of the same name; whether it yields a shared
     * or a new instance depends on its binding's scope.
     */
    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<ModuleMediator> moduleMediatorProvider;

    private final Provider<AppSharedPreferences> preferencesProvider;

    private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public RequestedOrientationActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.moduleMediatorProvider = moduleMediatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    }

    /**
     * Factory equivalent to the constructor, returning the injector typed as its interface.
     */
    public static MembersInjector<RequestedOrientationActivity> create(Provider<SelvivoApplication> applicationProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
        return new RequestedOrientationActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider);
    }

    @Override
    public void injectMembers(RequestedOrientationActivity instance) {
        injectApplication(instance, applicationProvider.get());
        injectModuleMediator(instance, moduleMediatorProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    }

    public static void injectApplication(RequestedOrientationActivity instance, SelvivoApplication application) {
        instance.application = application;
    }

    /**
     * The qualifier ties this field to the ModuleMediator binding named medicalwl, matching the
     * field's own annotation.
     */
    @Named("medicalwl")
    public static void injectModuleMediator(RequestedOrientationActivity instance, ModuleMediator moduleMediator) {
        instance.moduleMediator = moduleMediator;
    }

    public static void injectPreferences(RequestedOrientationActivity instance, AppSharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectApplicationDownloadManager(RequestedOrientationActivity instance, ApplicationDownloadManager applicationDownloadManager) {
        instance.applicationDownloadManager = applicationDownloadManager;
    }
}
