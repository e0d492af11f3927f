/*
 * Sets three fields of an existing PatientNotesViewModel: the notes data source, the application
 * and the shared preferences, each taken from its own Provider. injectMembers fetches all three
 * and assigns them in a fixed order, repository first. The static setters let callers fill any
 * single field without the Provider set.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNotesViewModel_MembersInjector
    implements MembersInjector<PatientNotesViewModel> {
  private final Provider<PatientNotesDataSource> repositoryProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PatientNotesViewModel_MembersInjector(
      Provider<PatientNotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PatientNotesViewModel> create(
      Provider<PatientNotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PatientNotesViewModel_MembersInjector(
        repositoryProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PatientNotesViewModel instance) {
    // Fields are set one after another with no checks, so a get() that throws leaves the later
    // fields unset while the earlier ones are already assigned.
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(
      PatientNotesViewModel instance, PatientNotesDataSource repository) {
    // Writes the field directly, so it must be visible from this package.
    instance.repository = repository;
  }

  public static void injectApplication(
      PatientNotesViewModel instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      PatientNotesViewModel instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
