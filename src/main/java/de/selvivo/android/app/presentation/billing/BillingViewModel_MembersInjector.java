/*
 * Supplies a BillingViewModel with its BillingDataSource. It asks the stored provider once per
 * injectMembers call and writes the result straight into the repository field, which must
 * therefore be visible within this package.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;

import javax.inject.Provider;

public final class BillingViewModel_MembersInjector implements MembersInjector<BillingViewModel> {
  private final Provider<BillingDataSource> repositoryProvider;

  public BillingViewModel_MembersInjector(Provider<BillingDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BillingViewModel> create(
      Provider<BillingDataSource> repositoryProvider) {
    return new BillingViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BillingViewModel instance) {
    // If create was given a null provider, this line throws a NullPointerException. A repeated
    // call replaces the repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BillingViewModel instance, BillingDataSource repository) {
    instance.repository = repository;
  }
}
