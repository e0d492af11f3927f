/*
 * Injects a HeyFlowActivity by first running the four RequestedOrientationActivity setters for
 * application, module mediator, preferences and download manager, then this class's own mediator
 * setter. Two of the five providers carry ModuleMediator, one for each setter. Each injection
 * therefore resolves a mediator twice, through two independently wired providers.
 */
package de.selvivo.android.app.presentation.heyflow;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the four RequestedOrientationActivity fields, then the mediator HeyFlowActivity declares
 * itself.
 */
public final class HeyFlowActivity_MembersInjector implements MembersInjector<HeyFlowActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Mediator for the RequestedOrientationActivity setter. Unlike moduleMediatorProvider2, no
   * qualifier is named for it in this class.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Feeds injectModuleMediator of this class, whose parameter is qualified "medicalwl".
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public HeyFlowActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  /**
   * Returns the injector typed as MembersInjector. Arguments pass through in declaration order, so
   * swapping the two ModuleMediator providers would still compile.
   */
  public static MembersInjector<HeyFlowActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new HeyFlowActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(HeyFlowActivity instance) {
    // Base-class fields are written first, in the same order as the constructor parameters.
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get())
      ;
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get())
      ;
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get())
      ;
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get())
      ;
    // Runs after the base mediator setter. If both target the same field, this "medicalwl"
    // mediator is the value that stays.
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }

  /**
   * Public and static, so any caller holding a HeyFlowActivity and a mediator can set the field
   * without an injector.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(HeyFlowActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
