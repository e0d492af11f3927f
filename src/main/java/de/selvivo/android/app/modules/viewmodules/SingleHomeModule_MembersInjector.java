/*
 * Injects application and genericModule into an existing SingleHomeModule. injectMembers reads the
 * two providers in order and routes each value through a static setter. SingleHomeModule_Factory
 * reuses those setters on the modules it creates.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SingleHomeModule_MembersInjector implements MembersInjector<SingleHomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Only read inside injectMembers, never in the constructor.
   */
  private final Provider<GenericModule> genericModuleProvider;

  public SingleHomeModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SingleHomeModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SingleHomeModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SingleHomeModule instance) {
    // The application provider is always queried before the genericModule provider.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SingleHomeModule instance, SelvivoApplication application) {
    // Direct assignment with no null check; calling it twice keeps only the last value.
    instance.application = application;
  }

  public static void injectGenericModule(
      SingleHomeModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
