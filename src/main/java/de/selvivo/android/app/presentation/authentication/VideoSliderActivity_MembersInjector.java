/*
 * Populates a VideoSliderActivity in two stages. First the four fields it inherits from
 * RequestedOrientationActivity are set through that class's static setters, then the activity's
 * own application and moduleMediator fields are set through the setters here. Six providers are
 * kept, one per field slot, so the same type can arrive from two providers. Each injectMembers
 * call fetches every provider once in a fixed order, with the superclass slots first.
 */
package de.selvivo.android.app.presentation.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class VideoSliderActivity_MembersInjector implements MembersInjector<VideoSliderActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * This second SelvivoApplication provider is used only for the activity's own application slot;
   * the first one feeds the inherited slot.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  public VideoSliderActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
  }

  public static MembersInjector<VideoSliderActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider2) {
    return new VideoSliderActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2, moduleMediatorProvider2);
  }

  @Override
  public void injectMembers(VideoSliderActivity instance) {
    // The superclass setters accept this instance because VideoSliderActivity is passed where a
    // RequestedOrientationActivity is expected. Every slot is fetched with its own get call.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // This is a separate get call from the inherited one above. If the binding is unscoped, the
    // inherited and own application fields may hold different objects; with a scoped binding both
    // receive the same one.
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
  }

  public static void injectApplication(VideoSliderActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier marks this slot as taking the ModuleMediator bound under the name medicalwl. The
   * body assigns whatever mediator it is passed, so a direct caller gets no check of which binding
   * was used.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(VideoSliderActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
