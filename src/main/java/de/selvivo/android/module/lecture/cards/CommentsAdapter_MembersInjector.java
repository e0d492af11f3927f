/*
 * Sets a CommentsAdapter's application field from a single provider. injectMembers calls get()
 * once per adapter, and the static injectApplication writes the package-private field directly, so
 * this class has to stay in the adapter's package.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class CommentsAdapter_MembersInjector implements MembersInjector<CommentsAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  public CommentsAdapter_MembersInjector(Provider<SelvivoApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CommentsAdapter> create(
      Provider<SelvivoApplication> applicationProvider) {
    return new CommentsAdapter_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(CommentsAdapter instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(CommentsAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }
}
