/*
 * Supplies a List<Fragment> by calling AppModule.provideListFragment through a static helper with
 * a null check. get() uses the module stored at construction.
 */
package de.selvivo.android;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppModule_ProvideListFragmentFactory implements Factory<List<Fragment>> {

    private final AppModule module;

    public AppModule_ProvideListFragmentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public List<Fragment> get() {
        // Each call gives a new empty Vector, whose methods are synchronized, so every caller owns
        // a separate list.
        return provideListFragment(module);
    }

    public static AppModule_ProvideListFragmentFactory create(AppModule module) {
        return new AppModule_ProvideListFragmentFactory(module);
    }

    public static List<Fragment> provideListFragment(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideListFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
