/*
 * Dagger members injector that writes the "medicalwl" ModuleMediator into a CoursesContentService.
 * injectMembers takes a value from the provider on each call and assigns it straight to the
 * package-private field, which is why that field cannot be private.
 */
package de.selvivo.android.module.course.service;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class CoursesContentService_MembersInjector implements MembersInjector<CoursesContentService> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public CoursesContentService_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<CoursesContentService> create(
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new CoursesContentService_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(CoursesContentService instance) {
    // Asks the provider on every injection, so whether instances share one mediator depends on the
    // provider's binding.
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(CoursesContentService instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
