/*
 * Builds the notifications data source on demand. The constructor stores the module and two
 * providers without touching them. get() then fetches a RequestQueue and an AppSharedPreferences
 * and hands both to AppModule.provideNotificationsRepository. The static method lets callers that
 * already hold both values skip the providers.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Factory for the notifications data source; the queue and the preferences come through
 * Providers and are resolved only inside get().
 */
public final class AppModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsDataSource> {

    private final AppModule module;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<AppSharedPreferences> notificationsPreferencesProvider;

    public AppModule_ProvideNotificationsRepositoryFactory(AppModule module,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AppSharedPreferences> notificationsPreferencesProvider) {
        this.module = module;
        this.requestQueueProvider = requestQueueProvider;
        this.notificationsPreferencesProvider = notificationsPreferencesProvider;
    }

    @Override
    public NotificationsDataSource get() {
        // Java evaluates arguments left to right, so the queue provider is asked before the
        // preferences provider on every call. Neither value is kept in this factory.
        return provideNotificationsRepository(module, requestQueueProvider.get(),
                notificationsPreferencesProvider.get());
    }

    public static AppModule_ProvideNotificationsRepositoryFactory create(AppModule module,
            Provider<RequestQueue> requestQueueProvider,
            Provider<AppSharedPreferences> notificationsPreferencesProvider) {
        return new AppModule_ProvideNotificationsRepositoryFactory(module, requestQueueProvider,
                notificationsPreferencesProvider);
    }

    /**
     * The RequestQueue arrives under the parameter name apiService. A null repository from the
     * module becomes a NullPointerException with the message below.
     */
    public static NotificationsDataSource provideNotificationsRepository(AppModule instance,
            RequestQueue apiService, AppSharedPreferences notificationsPreferences) {
        return Preconditions.checkNotNull(
                instance.provideNotificationsRepository(apiService, notificationsPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
