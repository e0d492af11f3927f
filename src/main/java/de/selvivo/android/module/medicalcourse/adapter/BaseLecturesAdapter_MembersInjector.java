/*
 * Sets the three injected fields of a BaseLecturesAdapter. The constructor and the equivalent
 * create factory keep one provider per field. injectMembers then calls get on each provider and
 * passes the result to the matching static setter: mediator first, then application, then
 * preferences. The setters write the adapter's package-visible fields directly, which needs this
 * type to be in the same package.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseLecturesAdapter_MembersInjector implements MembersInjector<BaseLecturesAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BaseLecturesAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseLecturesAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BaseLecturesAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BaseLecturesAdapter instance) {
    // get is called freshly per injection, so each adapter receives whatever the provider returns
    // at that moment; whether adapters share instances depends on the provider's scope.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(
      BaseLecturesAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(
      BaseLecturesAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      BaseLecturesAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
