/*
 * Injects application and genericModule into an UnlockContentModule that was built elsewhere.
 * injectMembers reads the two providers in order and uses the static setters.
 * UnlockContentModule_Factory calls those setters directly on modules it has just created.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class UnlockContentModule_MembersInjector implements MembersInjector<UnlockContentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Queried again on every injectMembers call rather than once at construction.
   */
  private final Provider<GenericModule> genericModuleProvider;

  public UnlockContentModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<UnlockContentModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new UnlockContentModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(UnlockContentModule instance) {
    // application comes first, then genericModule; each provider is called exactly once per
    // injection.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      UnlockContentModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      UnlockContentModule instance, GenericModule genericModule) {
    // Direct assignment with no null check; a second call overwrites the first value.
    instance.genericModule = genericModule;
  }
}
