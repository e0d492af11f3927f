/*
 * Injects SearchActivity's four dependencies (application, module mediator, preferences and
 * download manager) using the setters of RequestedOrientationActivity_MembersInjector. The values
 * therefore land in the fields SearchActivity inherits from that base activity. One Provider per
 * dependency is stored at construction, through the constructor or create, and none is queried
 * until injectMembers runs. This class defines no setters of its own.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SelvivoApplication> applicationProvider;
    private final Provider<ModuleMediator> moduleMediatorProvider;
    private final Provider<AppSharedPreferences> preferencesProvider;
    private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

    public SearchActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.moduleMediatorProvider = moduleMediatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    }

    /**
     * Only wraps the constructor, so callers must supply the four providers in the same order as
     * its parameters.
     */
    public static MembersInjector<SearchActivity> create(Provider<SelvivoApplication> applicationProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ApplicationDownloadManager> applicationDownloadManagerProvider) {
        return new SearchActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider);
    }

    /**
     * Each get() runs at injection time, once per activity instance. The four setters are
     * independent of one another, so their order here does not matter.
     */
    @Override
    public void injectMembers(SearchActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
        RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    }
}
