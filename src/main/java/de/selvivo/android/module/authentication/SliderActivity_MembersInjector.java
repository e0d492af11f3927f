/*
 * Dagger member injection for an already constructed SliderActivity uses six providers: the first
 * four for RequestedOrientationActivity's fields and the last two for SliderActivity's own.
 * injectMembers resolves each provider when it is called. It writes the base-class fields first,
 * then the subclass fields through the public static methods here. SliderActivity_Factory calls
 * those same static methods.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class SliderActivity_MembersInjector implements MembersInjector<SliderActivity> {
  /**
   * applicationProvider and applicationFieldProvider share a type but target different fields: the
   * base class's and the one SliderActivity declares.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  private final Provider<SelvivoApplication> applicationFieldProvider;

  /**
   * No provider is called here; resolution waits for injectMembers.
   */
  public SliderActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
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
   * Same argument order as the constructor. The repeated types mean a swap would compile and
   * inject the wrong object.
   */
  public static MembersInjector<SliderActivity> create(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> applicationFieldProvider) {
    return new SliderActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, namedModuleMediatorProvider, applicationFieldProvider);
  }

  /**
   * Each call runs every provider again, so whether objects are shared between injections depends
   * on how the bindings are scoped.
   */
  @Override
  public void injectMembers(SliderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
    injectApplication(instance, applicationFieldProvider.get());
  }

  /**
   * Direct field writes work because SliderActivity's fields are package-private and this class is
   * in the same package.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(SliderActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(SliderActivity instance, SelvivoApplication application) {
    instance.application = application;
  }
}
