/*
 * Exposes the LocationManager that AppModule looks up with getSystemService(LOCATION_SERVICE).
 * get() defers to the static helper, which checks for null.
 */
package de.selvivo.android;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {

    private final AppModule module;

    public AppModule_ProvideLocationManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public LocationManager get() {
        return provideLocationManager(module);
    }

    public static AppModule_ProvideLocationManagerFactory create(AppModule module) {
        return new AppModule_ProvideLocationManagerFactory(module);
    }

    public static LocationManager provideLocationManager(AppModule instance) {
        // A null service lookup fails here with NullPointerException and the message, rather than
        // reaching the injected class.
        return Preconditions.checkNotNull(
                instance.provideLocationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
