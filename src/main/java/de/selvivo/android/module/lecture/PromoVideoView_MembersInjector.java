/*
 * Injects a SelvivoApplication into a PromoVideoView. create only wraps the provider, and
 * injectMembers takes one value from it and writes that value into the activity's application
 * field.
 */
package de.selvivo.android.module.lecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class PromoVideoView_MembersInjector implements MembersInjector<PromoVideoView> {
  private final Provider<SelvivoApplication> applicationProvider;

  public PromoVideoView_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PromoVideoView> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new PromoVideoView_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(PromoVideoView instance) {
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The direct assignment works because the application field in PromoVideoView is package-private
   * and in the same package.
   */
  public static void injectApplication(PromoVideoView instance, SelvivoApplication application) {
    instance.application = application;
  }
}
