/*
 * Sets the repository field of a LobbyViewModel that already exists, using an AssignmentDataSource
 * taken from a Provider, so the view model gets the field after construction rather than through
 * its constructor.
 */
package de.selvivo.android.app.presentation.lobby;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;

import javax.inject.Provider;

public final class LobbyViewModel_MembersInjector implements MembersInjector<LobbyViewModel> {
  private final Provider<AssignmentDataSource> repositoryProvider;

  public LobbyViewModel_MembersInjector(Provider<AssignmentDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LobbyViewModel> create(
      Provider<AssignmentDataSource> repositoryProvider) {
    return new LobbyViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LobbyViewModel instance) {
    // get() is called on every injection, so whether two view models share one repository depends
    // on how the Provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LobbyViewModel instance, AssignmentDataSource repository) {
    instance.repository = repository;
  }
}
