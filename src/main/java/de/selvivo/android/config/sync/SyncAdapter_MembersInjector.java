/*
 * Dagger members injector that sets the sync adapter's single @Inject field, the patient notes
 * repository, from its provider. The adapter's constructor calls the component's inject, so the
 * repository is already set before any sync pass runs.
 */
package de.selvivo.android.config.sync;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;

import javax.inject.Provider;

public final class SyncAdapter_MembersInjector implements MembersInjector<SyncAdapter> {
  private final Provider<PatientNotesDataSource> repositoryProvider;

  public SyncAdapter_MembersInjector(Provider<PatientNotesDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SyncAdapter> create(Provider<PatientNotesDataSource> repositoryProvider) {
    return new SyncAdapter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SyncAdapter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SyncAdapter instance, PatientNotesDataSource repository) {
    instance.repository = repository;
  }
}
