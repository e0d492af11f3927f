/*
 * Dagger member injector for AssignmentsStatusAdapter. It keeps the provider for the
 * ModuleMediator qualified as "medicalwl", and injectMembers fetches one from it and assigns it to
 * the adapter's moduleMediator field. create is a static factory equivalent to the constructor.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class AssignmentsStatusAdapter_MembersInjector implements MembersInjector<AssignmentsStatusAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public AssignmentsStatusAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<AssignmentsStatusAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new AssignmentsStatusAdapter_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(AssignmentsStatusAdapter instance) {
    // The provider is asked again on every injection; whether the same mediator comes back depends
    // on how it is bound.
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(
      AssignmentsStatusAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
