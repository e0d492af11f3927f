/*
 * Wraps AppModule.provideArrayList behind the Factory interface. get() and the static helper both
 * end in Preconditions.checkNotNull, so a null list fails at once.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppModule_ProvideArrayListFactory implements Factory<List<String>> {

    private final AppModule module;

    public AppModule_ProvideArrayListFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public List<String> get() {
        // Returns a fresh empty ArrayList<String> on every call, since nothing here keeps the
        // previous one.
        return provideArrayList(module);
    }

    public static AppModule_ProvideArrayListFactory create(AppModule module) {
        return new AppModule_ProvideArrayListFactory(module);
    }

    public static List<String> provideArrayList(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideArrayList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
