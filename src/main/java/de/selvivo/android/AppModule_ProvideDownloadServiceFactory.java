/*
 * Supplies the DownloadManager system service by forwarding get() to a static helper that calls
 * AppModule.provideDownloadService and null-checks the result.
 */
package de.selvivo.android;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDownloadServiceFactory implements Factory<DownloadManager> {

    private final AppModule module;

    public AppModule_ProvideDownloadServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DownloadManager get() {
        // The module method is @Singleton, but this class keeps no instance, so whether one
        // manager is shared depends on the scope that wraps this factory.
        return provideDownloadService(module);
    }

    public static AppModule_ProvideDownloadServiceFactory create(AppModule module) {
        return new AppModule_ProvideDownloadServiceFactory(module);
    }

    public static DownloadManager provideDownloadService(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDownloadService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
