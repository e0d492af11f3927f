/*
 * Sets the intent field of an existing GenericModule from the stored Intent provider.
 * GenericModule_Factory shares the static injectIntent setter, so both paths assign the field
 * identically.
 */
package de.selvivo.android.app.modules.viewmodules;

import android.content.Intent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericModule_MembersInjector implements MembersInjector<GenericModule> {
  private final Provider<Intent> intentProvider;

  public GenericModule_MembersInjector(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  public static MembersInjector<GenericModule> create(Provider<Intent> intentProvider) {
    return new GenericModule_MembersInjector(intentProvider);
  }

  @Override
  public void injectMembers(GenericModule instance) {
    injectIntent(instance, intentProvider.get());
  }

  public static void injectIntent(GenericModule instance, Intent intent) {
    // Stores the Intent as given, null included.
    instance.intent = intent;
  }
}
