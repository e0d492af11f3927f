/*
 * Dagger member injection for SSOLoginActivity holds eight providers: four for fields declared in
 * RequestedOrientationActivity and four for SSOLoginActivity's own. injectMembers calls get() on
 * each provider at the moment of injection and writes the results. The base-class fields are
 * written first through RequestedOrientationActivity_MembersInjector. The activity's own fields
 * are written next through the static inject methods here. Those methods are public and static, so
 * component code can set a single field without building this object.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SSOLoginActivity_MembersInjector implements MembersInjector<SSOLoginActivity> {
  /**
   * The first four providers feed base-class fields and the last four feed fields SSOLoginActivity
   * declares itself, which is why the same types appear twice.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  /**
   * Same type as applicationProvider but a different target: that one fills the base-class field,
   * this one the field declared in SSOLoginActivity.
   */
  private final Provider<SelvivoApplication> applicationFieldProvider;

  /**
   * Fills the activity's own appSharedPreferences field, while preferencesProvider fills the
   * base-class field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public SSOLoginActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> applicationFieldProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
    this.applicationFieldProvider = applicationFieldProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Arguments go to the constructor in the same order. Several parameters share a type, so
   * swapping two of them would still compile and inject the wrong binding.
   */
  public static MembersInjector<SSOLoginActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> applicationFieldProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new SSOLoginActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        uiMessagesHandlerProvider,
        namedModuleMediatorProvider,
        applicationFieldProvider,
        appSharedPreferencesProvider);
  }

  /**
   * Every call runs each provider again, so whether objects are shared between injections depends
   * on how each binding is scoped.
   */
  @Override
  public void injectMembers(SSOLoginActivity instance) {
    // Base-class fields are written before the subclass fields.
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
    injectApplication(instance, applicationFieldProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Direct field assignment works because the activity's fields are not private and this class
   * sits in the same package.
   */
  public static void injectUiMessagesHandler(
      SSOLoginActivity instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  @Named("medicalwl")
  public static void injectModuleMediator(SSOLoginActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(SSOLoginActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(SSOLoginActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
