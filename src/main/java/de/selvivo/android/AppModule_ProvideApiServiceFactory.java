/*
 * Supplies the Volley RequestQueue from an AppModule. get() calls the static helper, which runs
 * the module's provideApiService and rejects a null result with Preconditions.checkNotNull.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiServiceFactory implements Factory<RequestQueue> {

    private final AppModule module;

    public AppModule_ProvideApiServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RequestQueue get() {
        // Nothing is cached here, so every call also reinstalls the process-wide default
        // CookieHandler, and single use depends on the wrapping scope.
        return provideApiService(module);
    }

    public static AppModule_ProvideApiServiceFactory create(AppModule module) {
        return new AppModule_ProvideApiServiceFactory(module);
    }

    public static RequestQueue provideApiService(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideApiService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
