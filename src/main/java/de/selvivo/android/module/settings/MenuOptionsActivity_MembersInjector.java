/*
 * Fills the dependency fields of a MenuOptionsActivity from six providers. The four inherited
 * dependencies (application, module mediator, preferences, download manager) are handed to
 * RequestedOrientationActivity_MembersInjector's static setters. Two more providers then feed this
 * class's own setters, which write the activity's moduleMediator and application fields directly.
 * Instances come from create, and injectMembers must run on an activity before it reads those
 * fields.
 */
package de.selvivo.android.module.settings;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class MenuOptionsActivity_MembersInjector implements MembersInjector<MenuOptionsActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Feeds injectModuleMediator, whose parameter carries the "medicalwl" qualifier; it is kept
   * apart from moduleMediatorProvider, which feeds the inherited setter.
   */
  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  /**
   * Feeds injectApplication; it is kept apart from applicationProvider, which feeds the inherited
   * setter.
   */
  private final Provider<SelvivoApplication> directApplicationProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public MenuOptionsActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> directApplicationProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
    this.directApplicationProvider = directApplicationProvider;
  }

  public static MembersInjector<MenuOptionsActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> directApplicationProvider) {
    return new MenuOptionsActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, namedModuleMediatorProvider, directApplicationProvider);
  }

  /**
   * Calls each provider's get() once per call, the inherited setters first and this class's own
   * two last. So the moduleMediator and application fields written here are set after all the
   * inherited ones.
   */
  @Override
  public void injectMembers(MenuOptionsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
    injectApplication(instance, directApplicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. The qualifier names
   * which ModuleMediator binding the caller is expected to pass.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(MenuOptionsActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Same direct write as above, for the activity's application field.
   */
  public static void injectApplication(MenuOptionsActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
