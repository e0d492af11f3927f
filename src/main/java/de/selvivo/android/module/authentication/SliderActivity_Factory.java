/*
 * Dagger factory for SliderActivity. Each get() constructs a new object with the no-arg
 * constructor, then fills six fields from providers resolved at that moment. The four base-class
 * fields are written through RequestedOrientationActivity_MembersInjector. The two SliderActivity
 * fields are written through the static methods of SliderActivity_MembersInjector. Creation and
 * member injection therefore share the same field writers.
 */
package de.selvivo.android.module.authentication;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class SliderActivity_Factory implements Factory<SliderActivity> {
  /**
   * The providers come in pairs of the same type: the first ModuleMediator and SelvivoApplication
   * providers feed the base class, while namedModuleMediatorProvider and applicationFieldProvider
   * feed SliderActivity's own fields.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  private final Provider<SelvivoApplication> applicationFieldProvider;

  /**
   * Stores the providers only; none is called until get().
   */
  public SliderActivity_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> applicationFieldProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
    this.applicationFieldProvider = applicationFieldProvider;
  }

  /**
   * Base-class fields are written before the subclass ones, the same order
   * SliderActivity_MembersInjector uses.
   */
  @Override
  public SliderActivity get() {
    SliderActivity instance = newInstance();
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    SliderActivity_MembersInjector.injectModuleMediator(instance, namedModuleMediatorProvider.get());
    SliderActivity_MembersInjector.injectApplication(instance, applicationFieldProvider.get());
    return instance;
  }

  /**
   * Argument order matches the constructor. Several parameters share a type, so the compiler
   * cannot catch a swap.
   */
  public static SliderActivity_Factory create(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> applicationFieldProvider) {
    return new SliderActivity_Factory(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, namedModuleMediatorProvider, applicationFieldProvider);
  }

  /**
   * Exposed on its own so code that injects members separately can create an instance without any
   * provider.
   */
  public static SliderActivity newInstance() {
    return new SliderActivity();
  }
}
