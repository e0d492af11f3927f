/*
 * Dagger MembersInjector that fills the @Inject fields of RegularQuestionFragment from one
 * Provider per field. injectMembers takes a value from each provider in a fixed order: it first
 * sets the three BaseAppFragment fields through BaseAppFragment_MembersInjector, then the five
 * fields declared in the fragment through the static methods below. SelvivoApplication and
 * AppSharedPreferences each appear twice because the base class and the fragment each declare a
 * field of that type, and each field gets its own provider.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class RegularQuestionFragment_MembersInjector
        implements MembersInjector<RegularQuestionFragment> {
    /**
     * Each provider feeds exactly one field; those named fragment... serve the fields declared in
     * RegularQuestionFragment, and the unprefixed application and preferences providers serve the
     * base class.
     */
    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;
    private final Provider<SelvivoApplication> applicationProvider;
    private final Provider<AppSharedPreferences> preferencesProvider;
    private final Provider<SelvivoApplication> fragmentApplicationProvider;
    private final Provider<FirebaseAnalyticsTracker> trackerProvider;
    private final Provider<ModuleMediator> mediatorProvider;
    private final Provider<ImageWrapper> imageWrapperProvider;
    private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

    /**
     * Only stores the providers; no values are taken from them until injectMembers runs.
     */
    public RegularQuestionFragment_MembersInjector(
            Provider<UIMessagesHandler> uiMessagesHandlerProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesProvider,
            Provider<SelvivoApplication> fragmentApplicationProvider,
            Provider<FirebaseAnalyticsTracker> trackerProvider,
            Provider<ModuleMediator> mediatorProvider,
            Provider<ImageWrapper> imageWrapperProvider,
            Provider<AppSharedPreferences> fragmentPreferencesProvider) {
        this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.fragmentApplicationProvider = fragmentApplicationProvider;
        this.trackerProvider = trackerProvider;
        this.mediatorProvider = mediatorProvider;
        this.imageWrapperProvider = imageWrapperProvider;
        this.fragmentPreferencesProvider = fragmentPreferencesProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<RegularQuestionFragment> create(
            Provider<UIMessagesHandler> uiMessagesHandlerProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesProvider,
            Provider<SelvivoApplication> fragmentApplicationProvider,
            Provider<FirebaseAnalyticsTracker> trackerProvider,
            Provider<ModuleMediator> mediatorProvider,
            Provider<ImageWrapper> imageWrapperProvider,
            Provider<AppSharedPreferences> fragmentPreferencesProvider) {
        return new RegularQuestionFragment_MembersInjector(
                uiMessagesHandlerProvider,
                applicationProvider,
                preferencesProvider,
                fragmentApplicationProvider,
                trackerProvider,
                mediatorProvider,
                imageWrapperProvider,
                fragmentPreferencesProvider);
    }

    /**
     * The base class fields are set first, then the fragment's own; each call takes a fresh value
     * from its provider.
     */
    @Override
    public void injectMembers(RegularQuestionFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        // The fragment's own application and preferences fields are set from the fragment-specific
        // providers, separate from the base class values set above.
        injectApplication(instance, fragmentApplicationProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectMediator(instance, mediatorProvider.get());
        injectImageWrapper(instance, imageWrapperProvider.get());
        injectPreferences(instance, fragmentPreferencesProvider.get());
    }

    /**
     * Sets the value of the {@code application} field. This method will be binded by the component
     * that injects this class.
     */
    public static void injectApplication(RegularQuestionFragment instance,
                                         SelvivoApplication application) {
        instance.application = application;
    }

    /**
     * Sets the value of the {@code tracker} field. This method will be binded by the component that
     * injects this class.
     */
    public static void injectTracker(RegularQuestionFragment instance,
                                     FirebaseAnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Sets the value of the {@code mediator} field. This method will be binded by the component
     * that injects this class.
     */
    @Named("medicalwl")
    public static void injectMediator(RegularQuestionFragment instance, ModuleMediator mediator) {
        // The qualifier on this method matches the one on the mediator field, so the component
        // supplies the medicalwl binding rather than any other ModuleMediator.
        instance.mediator = mediator;
    }

    /**
     * Sets the value of the {@code imageWrapper} field. This method will be binded by the component
     * that injects this class.
     */
    @Named("glide")
    public static void injectImageWrapper(RegularQuestionFragment instance,
                                          ImageWrapper imageWrapper) {
        // The glide qualifier selects which ImageWrapper binding is assigned to the field.
        instance.imageWrapper = imageWrapper;
    }

    /**
     * Sets the value of the {@code preferences} field. This method will be binded by the component
     * that injects this class.
     */
    public static void injectPreferences(RegularQuestionFragment instance,
                                         AppSharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
