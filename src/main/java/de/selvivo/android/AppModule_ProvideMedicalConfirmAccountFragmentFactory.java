/*
 * Creates MedicalConfirmAccountFragment objects. get() forwards the stored module to a static
 * helper, which calls provideMedicalConfirmAccountFragment and throws NullPointerException on a
 * null result.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;

public final class AppModule_ProvideMedicalConfirmAccountFragmentFactory implements Factory<MedicalConfirmAccountFragment> {

    private final AppModule module;

    public AppModule_ProvideMedicalConfirmAccountFragmentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MedicalConfirmAccountFragment get() {
        // The module constructs a new fragment per request and this class caches nothing, so every
        // call returns a distinct instance.
        return provideMedicalConfirmAccountFragment(module);
    }

    public static AppModule_ProvideMedicalConfirmAccountFragmentFactory create(AppModule module) {
        return new AppModule_ProvideMedicalConfirmAccountFragmentFactory(module);
    }

    /**
     * Static, so it can be called with any AppModule without building a factory.
     */
    public static MedicalConfirmAccountFragment provideMedicalConfirmAccountFragment(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMedicalConfirmAccountFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
