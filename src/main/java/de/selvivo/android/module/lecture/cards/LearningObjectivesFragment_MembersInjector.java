/*
 * Fills the injected fields of a LearningObjectivesFragment from four providers: three for fields
 * declared on BaseAppFragment and one for the fragment's own preferences field. injectMembers
 * calls each provider's get once per injection. It passes the first three results to
 * BaseAppFragment's static injectors, then sets the subclass field. Two separate
 * AppSharedPreferences providers are kept, so the base field and the fragment field receive
 * whatever each provider returns.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LearningObjectivesFragment_MembersInjector
        implements MembersInjector<LearningObjectivesFragment> {

    /**
     * Supplies the base class's UIMessagesHandler field.
     */
    private final Provider<UIMessagesHandler> uiMessagesHandlerAndMessageEventProvider;

    private final Provider<SelvivoApplication> applicationProvider;

    /**
     * Feeds the base class's preferences field; the fragment's own field uses preferencesProvider.
     */
    private final Provider<AppSharedPreferences> preferencesAndMessageEventProvider;

    private final Provider<AppSharedPreferences> preferencesProvider;

    public LearningObjectivesFragment_MembersInjector(
            Provider<UIMessagesHandler> uiMessagesHandlerAndMessageEventProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesAndMessageEventProvider,
            Provider<AppSharedPreferences> preferencesProvider) {
        this.uiMessagesHandlerAndMessageEventProvider =
                uiMessagesHandlerAndMessageEventProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesAndMessageEventProvider = preferencesAndMessageEventProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static factory that takes the providers in the same order as the constructor.
     */
    public static MembersInjector<LearningObjectivesFragment> create(
            Provider<UIMessagesHandler> uiMessagesHandlerAndMessageEventProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesAndMessageEventProvider,
            Provider<AppSharedPreferences> preferencesProvider) {
        return new LearningObjectivesFragment_MembersInjector(
                uiMessagesHandlerAndMessageEventProvider,
                applicationProvider,
                preferencesAndMessageEventProvider,
                preferencesProvider
        );
    }

    @Override
    public void injectMembers(LearningObjectivesFragment instance) {
        // The base-class fields are set first and the fragment's own field last.
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
                uiMessagesHandlerAndMessageEventProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance,
                applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance,
                preferencesAndMessageEventProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Static, so a caller can use it with an instance and value it already has. It writes the
     * package-private field directly, which requires this class to share the fragment's package.
     */
    public static void injectPreferences(LearningObjectivesFragment instance,
                                         AppSharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
