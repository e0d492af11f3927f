/*
 * Sets the public preferences field of a PaymentVerificationService from a provider. injectMembers
 * asks the provider for a value on each call, while the static injectPreferences assigns a given
 * instance directly. No other field of the service is touched.
 */
package de.selvivo.android.module.payment.service;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PaymentVerificationService_MembersInjector
    implements MembersInjector<PaymentVerificationService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  public PaymentVerificationService_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PaymentVerificationService> create(
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PaymentVerificationService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PaymentVerificationService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      PaymentVerificationService instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
