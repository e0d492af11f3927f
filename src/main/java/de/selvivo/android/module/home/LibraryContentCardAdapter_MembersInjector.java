/*
 * Injects LibraryContentCardAdapter's four fields from providers, resolving each with get() only
 * when injectMembers runs.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class LibraryContentCardAdapter_MembersInjector implements MembersInjector<LibraryContentCardAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  /**
   * The constructor and create take the providers in a different order from the field
   * declarations. injectMembers follows the parameter order, so the mediator is set first and the
   * preferences last.
   */
  public LibraryContentCardAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LibraryContentCardAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new LibraryContentCardAdapter_MembersInjector(moduleMediatorProvider, imageWrapperProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LibraryContentCardAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The medicalwl and glide qualifiers on these setters match those on the adapter's fields and
   * mark which bindings each setter expects.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(LibraryContentCardAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * The setters assign package-visible fields directly and accept null without checking.
   */
  public static void injectPreferences(LibraryContentCardAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(LibraryContentCardAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("glide")
  public static void injectImageWrapper(LibraryContentCardAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
