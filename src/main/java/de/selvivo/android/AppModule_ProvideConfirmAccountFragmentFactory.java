/*
 * Creates ConfirmAccountFragment instances for injection. get() calls the static helper, which
 * asks the module for a new fragment and throws NullPointerException if none came back.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.module.authentication.ConfirmAccountFragment;

public final class AppModule_ProvideConfirmAccountFragmentFactory implements Factory<ConfirmAccountFragment> {

    private final AppModule module;

    public AppModule_ProvideConfirmAccountFragmentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConfirmAccountFragment get() {
        // Each call returns a distinct fragment object, so two injection sites never end up
        // holding the same fragment.
        return provideConfirmAccountFragment(module);
    }

    public static AppModule_ProvideConfirmAccountFragmentFactory create(AppModule module) {
        return new AppModule_ProvideConfirmAccountFragmentFactory(module);
    }

    public static ConfirmAccountFragment provideConfirmAccountFragment(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideConfirmAccountFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
