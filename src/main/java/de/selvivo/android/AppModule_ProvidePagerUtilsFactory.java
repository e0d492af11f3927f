/*
 * Wraps AppModule.providePagerUtils for injection. get() delegates to the static
 * providePagerUtils, which checks the module's result for null.
 */
package de.selvivo.android;

import de.selvivo.android.utils.PagerUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory yielding a new PagerUtils on every get().
 */
public final class AppModule_ProvidePagerUtilsFactory implements Factory<PagerUtils> {

    private final AppModule module;

    public AppModule_ProvidePagerUtilsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PagerUtils get() {
        return providePagerUtils(module);
    }

    public static AppModule_ProvidePagerUtilsFactory create(AppModule module) {
        return new AppModule_ProvidePagerUtilsFactory(module);
    }

    /**
     * Adds only a null check to AppModule.providePagerUtils. A null result throws a
     * NullPointerException with the message below, and any other value is returned as it is.
     */
    public static PagerUtils providePagerUtils(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.providePagerUtils(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
