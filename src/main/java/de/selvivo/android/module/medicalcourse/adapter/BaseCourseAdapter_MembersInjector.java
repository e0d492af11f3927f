/*
 * Fills the three injected fields of a BaseCourseAdapter from providers. injectMembers asks each
 * provider for a value with get and hands it to a static setter, in the order mediator,
 * application, preferences. The static setters assign the adapter's package-visible fields
 * directly, so they can also be called one at a time. create builds the same object as the
 * constructor.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseCourseAdapter_MembersInjector implements MembersInjector<BaseCourseAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BaseCourseAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseCourseAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BaseCourseAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BaseCourseAdapter instance) {
    // get is called once per injection, so whether adapters share one mediator, application or
    // preferences instance depends on how the providers are scoped.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The name qualifier matches the one on the adapter's moduleMediator field, so only a mediator
   * bound under "medicalwl" reaches it.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(
      BaseCourseAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(
      BaseCourseAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      BaseCourseAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
