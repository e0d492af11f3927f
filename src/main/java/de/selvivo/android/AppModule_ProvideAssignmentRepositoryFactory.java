/*
 * Builds the assignment data source from two inputs: the AppModule and a Provider of the shared
 * RequestQueue. get() first pulls a queue from that provider, then hands both to the static
 * helper, which calls the module and null-checks the result.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;

import javax.inject.Provider;

public final class AppModule_ProvideAssignmentRepositoryFactory implements Factory<AssignmentDataSource> {

    private final AppModule module;

    /**
     * Resolved on each get(), so a queue is only requested once an AssignmentDataSource is
     * actually needed.
     */
    private final Provider<RequestQueue> requestQueueProvider;

    public AppModule_ProvideAssignmentRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider) {
        this.module = module;
        this.requestQueueProvider = requestQueueProvider;
    }

    @Override
    public AssignmentDataSource get() {
        return provideAssignmentRepository(module, requestQueueProvider.get());
    }

    public static AppModule_ProvideAssignmentRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider) {
        return new AppModule_ProvideAssignmentRepositoryFactory(module, requestQueueProvider);
    }

    public static AssignmentDataSource provideAssignmentRepository(AppModule instance, RequestQueue apiService) {
        return Preconditions.checkNotNull(
                instance.provideAssignmentRepository(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
