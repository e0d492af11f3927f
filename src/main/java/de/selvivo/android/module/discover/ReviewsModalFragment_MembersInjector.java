/*
 * Fills ReviewsModalFragment's three dependencies (messages handler, application and preferences)
 * by passing each to the matching setter of BaseAppFragment_MembersInjector. The providers are
 * handed over once, through the constructor or create, and each is asked for a value only when
 * injectMembers runs. The fragment shown declares no injectable fields of its own, so nothing
 * beyond these inherited fields is set.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ReviewsModalFragment_MembersInjector implements MembersInjector<ReviewsModalFragment> {
    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;
    private final Provider<SelvivoApplication> applicationProvider;
    private final Provider<AppSharedPreferences> preferencesProvider;

    public ReviewsModalFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider) {
        this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Only wraps the constructor; the three providers must be given in the same order as the
     * constructor parameters.
     */
    public static MembersInjector<ReviewsModalFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider) {
        return new ReviewsModalFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
    }

    /**
     * Each provider's get() is called once per injection, so what a fragment receives depends on
     * whether that provider returns a shared or a new object.
     */
    @Override
    public void injectMembers(ReviewsModalFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    }
}
