/*
 * Hands out the module's List<Integer> through get(), which forwards to a static helper that calls
 * provideArrayIntegerList and throws NullPointerException if it returned null.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppModule_ProvideArrayIntegerListFactory implements Factory<List<Integer>> {

    private final AppModule module;

    public AppModule_ProvideArrayIntegerListFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public List<Integer> get() {
        // Each call yields a new empty ArrayList, so no two callers share one list.
        return provideArrayIntegerList(module);
    }

    public static AppModule_ProvideArrayIntegerListFactory create(AppModule module) {
        return new AppModule_ProvideArrayIntegerListFactory(module);
    }

    public static List<Integer> provideArrayIntegerList(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideArrayIntegerList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
