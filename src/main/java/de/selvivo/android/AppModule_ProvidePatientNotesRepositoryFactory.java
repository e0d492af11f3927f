/*
 * Supplies the patient notes data source. The constructor keeps the module and the RequestQueue
 * provider, and get() pulls a queue from that provider and passes it to
 * AppModule.providePatientNotesRepository. create is a static shorthand for the constructor, and
 * the static provide method serves callers that already hold a queue.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;

import javax.inject.Provider;

/**
 * Factory for the patient notes data source; the queue comes through a Provider and is resolved
 * only inside get().
 */
public final class AppModule_ProvidePatientNotesRepositoryFactory implements Factory<PatientNotesDataSource> {

    private final AppModule module;

    private final Provider<RequestQueue> requestQueueProvider;

    public AppModule_ProvidePatientNotesRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider) {
        this.module = module;
        this.requestQueueProvider = requestQueueProvider;
    }

    @Override
    public PatientNotesDataSource get() {
        // A queue is requested from the provider on every get(), and no result is kept in this
        // factory.
        return providePatientNotesRepository(module, requestQueueProvider.get());
    }

    public static AppModule_ProvidePatientNotesRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider) {
        return new AppModule_ProvidePatientNotesRepositoryFactory(module, requestQueueProvider);
    }

    /**
     * The queue arrives as apiService. A null data source from the module throws a
     * NullPointerException with the message below.
     */
    public static PatientNotesDataSource providePatientNotesRepository(AppModule instance, RequestQueue apiService) {
        return Preconditions.checkNotNull(
                instance.providePatientNotesRepository(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
