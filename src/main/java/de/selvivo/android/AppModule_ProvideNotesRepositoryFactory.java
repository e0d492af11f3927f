/*
 * Builds the NotesDataSource from the AppModule and a Provider of the RequestQueue. get() resolves
 * the queue first, then the static helper passes it to provideNotesRepository and null-checks what
 * comes back.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.notes.NotesDataSource;

import javax.inject.Provider;

public final class AppModule_ProvideNotesRepositoryFactory implements Factory<NotesDataSource> {

    private final AppModule module;

    /**
     * Queried on every get(), so the repository receives whatever queue that provider yields at
     * that moment.
     */
    private final Provider<RequestQueue> requestQueueProvider;

    public AppModule_ProvideNotesRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider) {
        this.module = module;
        this.requestQueueProvider = requestQueueProvider;
    }

    @Override
    public NotesDataSource get() {
        return provideNotesRepository(module, requestQueueProvider.get());
    }

    public static AppModule_ProvideNotesRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider) {
        return new AppModule_ProvideNotesRepositoryFactory(module, requestQueueProvider);
    }

    /**
     * Usable without a factory when a caller already holds a queue.
     */
    public static NotesDataSource provideNotesRepository(AppModule instance, RequestQueue apiService) {
        return Preconditions.checkNotNull(
                instance.provideNotesRepository(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
