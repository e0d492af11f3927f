/*
 * Injects SearchResultFragment in two passes. First come the three BaseAppFragment fields, through
 * BaseAppFragment_MembersInjector; then the fragment's own @Inject fields, through the static
 * setters of this class. The fragment declares its own uiMessagesHandler and application fields,
 * separate from the base-class ones, so each of those types has two providers here. The mediator
 * setter carries the same @Named qualifier as the fragment's field, so the provider passed in must
 * be the one bound under that name.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;
    private final Provider<SelvivoApplication> applicationProvider;
    private final Provider<AppSharedPreferences> preferencesProvider;
    /**
     * Feeds the fragment's own uiMessagesHandler field, not the base-class one served by
     * uiMessagesHandlerProvider.
     */
    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;
    private final Provider<ModuleMediator> moduleMediatorProvider;
    private final Provider<SelvivoApplication> applicationProvider2;

    public SearchResultFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<UIMessagesHandler> uiMessagesHandlerProvider2, Provider<ModuleMediator> moduleMediatorProvider, Provider<SelvivoApplication> applicationProvider2) {
        this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
        this.moduleMediatorProvider = moduleMediatorProvider;
        this.applicationProvider2 = applicationProvider2;
    }

    /**
     * Only wraps the constructor; all six providers must keep the same order as its parameters,
     * base-class ones first.
     */
    public static MembersInjector<SearchResultFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<UIMessagesHandler> uiMessagesHandlerProvider2, Provider<ModuleMediator> moduleMediatorProvider, Provider<SelvivoApplication> applicationProvider2) {
        return new SearchResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2);
    }

    /**
     * The base-class fields are set first, then the fragment's own. Each provider is asked once
     * per call, so the two providers of one type may hand out different objects.
     */
    @Override
    public void injectMembers(SearchResultFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
        injectModuleMediator(instance, moduleMediatorProvider.get());
        injectApplication(instance, applicationProvider2.get());
    }

    /**
     * Writes the field directly. This works because the fragment's injected fields are not private
     * and this class is in the same package.
     */
    public static void injectUiMessagesHandler(SearchResultFragment instance, UIMessagesHandler uiMessagesHandler) {
        instance.uiMessagesHandler = uiMessagesHandler;
    }

    @Named("medicalwl")
    public static void injectModuleMediator(SearchResultFragment instance, ModuleMediator moduleMediator) {
        instance.moduleMediator = moduleMediator;
    }

    /**
     * Sets the fragment's own application field, separate from the one set through
     * BaseAppFragment_MembersInjector.injectApplication.
     */
    public static void injectApplication(SearchResultFragment instance, SelvivoApplication application) {
        instance.application = application;
    }
}
