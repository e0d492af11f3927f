/*
 * Fills the dependency fields of a LearnCourseFragment that has already been constructed.
 * injectMembers takes one value from each of seven providers. It first hands the three
 * base-fragment fields to BaseAppFragment_MembersInjector, then sets the four fragment fields
 * through the static inject methods below. Those static methods write the fields directly, and
 * LearnCourseFragment_Factory calls them too. A change to one of these fields therefore has to
 * stay consistent with both classes.
 */
package de.selvivo.android.module.course;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LearnCourseFragment_MembersInjector implements MembersInjector<LearnCourseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Only its position sets this provider apart from applicationProvider, since both have the same
   * type. Constructor, create and the factory must all pass them in the same order.
   */
  private final Provider<SelvivoApplication> learnApplicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public LearnCourseFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> learnApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.learnApplicationProvider = learnApplicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<LearnCourseFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> learnApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new LearnCourseFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, learnApplicationProvider, moduleMediatorProvider, offlineHelperProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(LearnCourseFragment instance) {
    // Each provider is asked exactly once per call. A failure partway through leaves only the
    // fields before it set.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This unqualified call resolves to this class's static injectApplication. It sets the
    // fragment's own application field, not the base field set two lines above.
    injectApplication(instance, learnApplicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument is stored as it is.
   */
  public static void injectApplication(LearnCourseFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier marks which named ModuleMediator binding belongs to this field. The method
   * itself only assigns, so the choice of binding happens where the provider is picked.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(LearnCourseFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Like the other static injectors, this writes the field directly, so the field must stay
   * visible within this package.
   */
  public static void injectOfflineHelper(LearnCourseFragment instance, OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }

  /**
   * As with injectModuleMediator, the qualifier names the ImageWrapper binding used, and the body
   * only assigns.
   */
  @Named("glide")
  public static void injectImageWrapper(LearnCourseFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
