/*
 * Sets the "medicalwl"-qualified ModuleMediator on a SearchQuestionsAdapter from a provider given
 * at construction; injectMembers calls get() once per adapter and passes the result to the static
 * setter.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class SearchQuestionsAdapter_MembersInjector implements MembersInjector<SearchQuestionsAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SearchQuestionsAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<SearchQuestionsAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new SearchQuestionsAdapter_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(SearchQuestionsAdapter instance) {
    // Each injection takes the provider's result at this moment.
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * The qualifier picks the "medicalwl" ModuleMediator binding, the one the adapter's field
   * declares.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(SearchQuestionsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
