/*
 * Fills the injectable fields of an ExamPreparationActivity from six Dagger providers.
 * injectMembers passes four values to RequestedOrientationActivity_MembersInjector and then sets
 * the activity's own application and moduleMediator fields. The two ModuleMediator providers are
 * distinct: moduleMediatorProvider serves the RequestedOrientationActivity_MembersInjector setter,
 * while namedModuleMediatorProvider supplies the binding qualified by the @Named annotation on
 * injectModuleMediator. Swapping them would put the wrong mediator binding into one of the fields.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class ExamPreparationActivity_MembersInjector implements MembersInjector<ExamPreparationActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Supplies the activity's own application field, separate from applicationProvider used by the
   * RequestedOrientationActivity_MembersInjector setter.
   */
  private final Provider<SelvivoApplication> ownApplicationProvider;

  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  public ExamPreparationActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.ownApplicationProvider = ownApplicationProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
  }

  public static MembersInjector<ExamPreparationActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider) {
    return new ExamPreparationActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        ownApplicationProvider,
        namedModuleMediatorProvider);
  }

  @Override
  public void injectMembers(ExamPreparationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectApplication(instance, ownApplicationProvider.get());
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
  }

  public static void injectApplication(ExamPreparationActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicalwl")
  public static void injectModuleMediator(ExamPreparationActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
