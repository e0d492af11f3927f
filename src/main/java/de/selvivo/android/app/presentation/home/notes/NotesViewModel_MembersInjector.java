/*
 * A Dagger members injector for an existing NotesViewModel. It holds providers for the notes data
 * source, the application and the preferences, and injectMembers copies one value from each into
 * the model's matching field. Those fields are written directly, so they cannot be private.
 */
package de.selvivo.android.app.presentation.home.notes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Sets repository, application and preferences on a NotesViewModel that already exists, rather
 * than through its constructor.
 */
public final class NotesViewModel_MembersInjector implements MembersInjector<NotesViewModel> {
  private final Provider<NotesDataSource> repositoryProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Stores the providers only; nothing is fetched here.
   */
  public NotesViewModel_MembersInjector(
      Provider<NotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory with the constructor's argument order.
   */
  public static MembersInjector<NotesViewModel> create(
      Provider<NotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new NotesViewModel_MembersInjector(
        repositoryProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NotesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static, so a caller can set the repository alone.
   */
  public static void injectRepository(NotesViewModel instance, NotesDataSource repository) {
    instance.repository = repository;
  }

  public static void injectApplication(NotesViewModel instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(NotesViewModel instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
