/*
 * A Dagger members injector for MoreFragment. It holds one Provider per dependency, and when
 * injectMembers is called it asks each provider for a value and assigns it straight to the
 * fragment's field. Because the static inject methods write the fields directly, those fields
 * cannot be private in MoreFragment. Whether two fragments share the same objects depends on each
 * provider's scope, since get is called again on every injection.
 */
package de.selvivo.android.app.presentation.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Fills the application, preferences, image wrapper and module mediator fields of a MoreFragment after it
 * is created.
 */
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public MoreFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Static factory taking the same four providers in the same order as the constructor.
   */
  public static MembersInjector<MoreFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new MoreFragment_MembersInjector(
        applicationProvider, preferencesProvider, imageWrapperProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance, for example in a test.
   */
  public static void injectApplication(MoreFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(MoreFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectImageWrapper(MoreFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectModuleMediator(MoreFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
