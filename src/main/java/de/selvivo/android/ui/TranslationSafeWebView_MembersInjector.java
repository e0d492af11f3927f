/*
 * Supplies the single preferences field of a TranslationSafeWebView from a Dagger provider,
 * fetching one value on each injectMembers call.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class TranslationSafeWebView_MembersInjector implements MembersInjector<TranslationSafeWebView> {
    private final Provider<AppSharedPreferences> preferencesProvider;

    public TranslationSafeWebView_MembersInjector(Provider<AppSharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<TranslationSafeWebView> create(Provider<AppSharedPreferences> preferencesProvider) {
        return new TranslationSafeWebView_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(TranslationSafeWebView instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Static form of the same assignment, writing directly into the view's package-private field.
     */
    public static void injectPreferences(TranslationSafeWebView instance, AppSharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
