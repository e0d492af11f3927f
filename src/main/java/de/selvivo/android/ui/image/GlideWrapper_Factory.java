/*
 * Dagger factory that builds a GlideWrapper with the no-argument constructor, then fills its
 * context field through the members injector, fetching the Context from the provider on each get
 * call.
 */
package de.selvivo.android.ui.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideWrapper_Factory implements Factory<GlideWrapper> {
  private final Provider<Context> applicationProvider;

  public GlideWrapper_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlideWrapper get() {
    GlideWrapper instance = newInstance();
    // Injection follows construction because the context is a field, not a constructor argument.
    GlideWrapper_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GlideWrapper_Factory create(Provider<Context> applicationProvider) {
    return new GlideWrapper_Factory(applicationProvider);
  }

  public static GlideWrapper newInstance() {
    return new GlideWrapper();
  }
}
