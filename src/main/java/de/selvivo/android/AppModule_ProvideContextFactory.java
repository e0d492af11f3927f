/*
 * Wraps AppModule.provideContext for injection. Each get() goes through the static provideContext,
 * which calls the module and rejects a null result.
 */
package de.selvivo.android;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the application context; activities are never handed out here.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {

    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static AppModule_ProvideContextFactory create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }

    /**
     * A null Context from the module stops here as a NullPointerException carrying the message
     * below, so no caller ever receives it.
     */
    public static Context provideContext(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
