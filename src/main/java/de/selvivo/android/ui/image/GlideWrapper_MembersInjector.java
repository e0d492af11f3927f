/*
 * Dagger members injector that writes a Context into GlideWrapper's field; injectMembers takes it
 * from the provider, while the static injectApplication lets the factory pass a value directly.
 */
package de.selvivo.android.ui.image;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlideWrapper_MembersInjector implements MembersInjector<GlideWrapper> {
  private final Provider<Context> applicationProvider;

  public GlideWrapper_MembersInjector(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GlideWrapper> create(Provider<Context> applicationProvider) {
    return new GlideWrapper_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(GlideWrapper instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(GlideWrapper instance, Context application) {
    // Direct assignment works because the field has package access and this class shares its
    // package.
    instance.application = application;
  }
}
