/*
 * Dagger injector for EnterBookPageActivity. injectMembers fills the four members declared in
 * RequestedOrientationActivity through that class's static setters. It then fills the activity's
 * own application, preferences and mediator through the setters here. Each provider gives one
 * value per injection, taken in constructor order.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class EnterBookPageActivity_MembersInjector implements MembersInjector<EnterBookPageActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * The first four providers feed the base-class fields and the last three feed the activity's
   * own. As a result, application, preferences and ModuleMediator each have two providers.
   */
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  public EnterBookPageActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Static shortcut for the constructor. With three pairs of same-typed providers, only position
   * tells them apart, so callers must keep this order.
   */
  public static MembersInjector<EnterBookPageActivity> create(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    return new EnterBookPageActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2, preferencesProvider2, mediatorProvider);
  }

  @Override
  public void injectMembers(EnterBookPageActivity instance) {
    // Base-class members are set first, going down the hierarchy from the top.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The activity's own fields are separate from the base-class ones of the same type, so both
    // are filled; the activity's methods read these.
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    // mediator is the activity's own field, distinct from the moduleMediator set on the base class
    // above.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectApplication(EnterBookPageActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(EnterBookPageActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The "medicalwl" qualifier names which ModuleMediator binding this member takes; the setter
   * only assigns what it receives.
   */
  @Named("medicalwl")
  public static void injectMediator(EnterBookPageActivity instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
