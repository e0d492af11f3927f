/*
 * Builds GenericModule objects: get() calls the no-argument constructor, then stores the Intent
 * from the held provider into the instance through GenericModule_MembersInjector.injectIntent.
 */
package de.selvivo.android.app.modules.viewmodules;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericModule_Factory implements Factory<GenericModule> {
  private final Provider<Intent> intentProvider;

  public GenericModule_Factory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public GenericModule get() {
    // Each call makes a new GenericModule and does a new provider lookup.
    GenericModule instance = newInstance();
    GenericModule_MembersInjector.injectIntent(instance, intentProvider.get());
    return instance;
  }

  public static GenericModule_Factory create(Provider<Intent> intentProvider) {
    return new GenericModule_Factory(intentProvider);
  }

  public static GenericModule newInstance() {
    return new GenericModule();
  }
}
