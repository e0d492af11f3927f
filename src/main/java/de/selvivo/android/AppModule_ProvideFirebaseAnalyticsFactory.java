/*
 * Provides the FirebaseAnalytics instance that AppModule gets from FirebaseAnalytics.getInstance
 * with the application context. get() routes through a static helper that rejects null.
 */
package de.selvivo.android;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {

    private final AppModule module;

    public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FirebaseAnalytics get() {
        // Repeated calls reach getInstance again each time, since this class stores only the
        // module and not the analytics object.
        return provideFirebaseAnalytics(module);
    }

    public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module) {
        return new AppModule_ProvideFirebaseAnalyticsFactory(module);
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideFirebaseAnalytics(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
