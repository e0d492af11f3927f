/*
 * Exposes the ConnectivityManager that AppModule fetches with getSystemService. get() calls the
 * static helper each time with the stored module, and the helper passes the result through
 * Preconditions.checkNotNull.
 */
package de.selvivo.android;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {

    private final AppModule module;

    public AppModule_ProvideConnectivityManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(module);
    }

    public static AppModule_ProvideConnectivityManagerFactory create(AppModule module) {
        return new AppModule_ProvideConnectivityManagerFactory(module);
    }

    public static ConnectivityManager provideConnectivityManager(AppModule instance) {
        // If the system service lookup returned null, this throws NullPointerException with the
        // message below instead of injecting null.
        return Preconditions.checkNotNull(
                instance.provideConnectivityManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
