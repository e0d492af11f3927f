/*
 * Dagger member injector for CurriculumContentCardAdapter: it keeps one provider per injected
 * field and, in injectMembers, takes a value from each and writes it straight into the adapter's
 * package-private field. create is the factory a component uses, and the static inject methods set
 * a single field without needing an injector instance.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CurriculumContentCardAdapter_MembersInjector implements MembersInjector<CurriculumContentCardAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public CurriculumContentCardAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider, Provider<SelvivoApplication> applicationProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CurriculumContentCardAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider, Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new CurriculumContentCardAdapter_MembersInjector(moduleMediatorProvider, imageWrapperProvider, applicationProvider);
  }

  /**
   * get is called on every provider each time, so whether the adapter receives a shared or a new
   * object depends on how the component scopes that binding.
   */
  @Override
  public void injectMembers(CurriculumContentCardAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The qualifier matches the one on the adapter field, so this value comes from the
   * "medicalwl"-named binding, not from an unqualified ModuleMediator.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(CurriculumContentCardAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Named("glide")
  public static void injectImageWrapper(CurriculumContentCardAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectApplication(CurriculumContentCardAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
