/*
 * Supplies ChartManager objects by delegating to AppModule.provideChartManager, which constructs
 * one around the application. The static helper adds a null check, so a null result throws
 * NullPointerException with its message.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.utils.ChartManager;

public final class AppModule_ProvideChartManagerFactory implements Factory<ChartManager> {

    private final AppModule module;

    public AppModule_ProvideChartManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ChartManager get() {
        // Nothing is cached, so each get() call builds a separate ChartManager.
        return provideChartManager(module);
    }

    public static AppModule_ProvideChartManagerFactory create(AppModule module) {
        return new AppModule_ProvideChartManagerFactory(module);
    }

    public static ChartManager provideChartManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideChartManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
