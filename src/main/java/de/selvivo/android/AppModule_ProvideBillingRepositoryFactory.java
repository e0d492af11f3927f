/*
 * Produces the BillingDataSource by calling the module's provideBillingRepository through a static
 * helper. Unlike the other repository factories it takes no RequestQueue, because that module
 * method has no parameters.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;

public final class AppModule_ProvideBillingRepositoryFactory implements Factory<BillingDataSource> {

    private final AppModule module;

    public AppModule_ProvideBillingRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BillingDataSource get() {
        // A null from the module ends in a NullPointerException carrying the helper's message.
        return provideBillingRepository(module);
    }

    public static AppModule_ProvideBillingRepositoryFactory create(AppModule module) {
        return new AppModule_ProvideBillingRepositoryFactory(module);
    }

    public static BillingDataSource provideBillingRepository(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBillingRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
