/*
 * Wraps AppModule.provideApplication for injection. Both get() and the static provideApplication
 * call the module's method and pass the result through Dagger's null check.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory handing out the application the module was built with; every get() returns that one
 * instance.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<SelvivoApplication> {

    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SelvivoApplication get() {
        return provideApplication(module);
    }

    public static AppModule_ProvideApplicationFactory create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }

    /**
     * If the module returns null, this throws a NullPointerException with the message below.
     * Otherwise it returns the module's value unchanged.
     */
    public static SelvivoApplication provideApplication(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
