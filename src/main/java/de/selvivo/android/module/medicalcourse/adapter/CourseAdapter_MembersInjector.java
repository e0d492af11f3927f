/*
 * Supplies CourseAdapter with its three injected dependencies. Each provider is kept in a final
 * field. injectMembers calls get on all three and passes the values to static setters in the order
 * mediator, application, preferences. The setters assign the adapter's package-visible fields
 * directly and can be called alone to set a single dependency. create returns the same object the
 * constructor would.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseAdapter_MembersInjector implements MembersInjector<CourseAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public CourseAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CourseAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new CourseAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CourseAdapter instance) {
    // Values are fetched at injection time, one get per provider, so an adapter built later may
    // receive different instances unless the provider returns a shared one.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(CourseAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(CourseAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(CourseAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
