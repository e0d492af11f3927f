/*
 * A Dagger members injector for NotesFragment. Each of its four fields is backed by a Provider,
 * and on injection the provider's value is assigned directly to the field of the same name.
 * Because of that direct assignment, those fields must be visible from this package. Each
 * injection calls get afresh, so whether objects are shared between fragments depends on how each
 * provider is scoped.
 */
package de.selvivo.android.app.presentation.home.notes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Fills the application, preferences, image wrapper and module mediator fields of a NotesFragment after it
 * is created.
 */
public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Keeps the providers unused until a fragment is injected.
   */
  public NotesFragment_MembersInjector(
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
   * Factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<NotesFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new NotesFragment_MembersInjector(
        applicationProvider, preferencesProvider, imageWrapperProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Usable on its own to set this one field without building an injector.
   */
  public static void injectApplication(NotesFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(NotesFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectImageWrapper(NotesFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectModuleMediator(NotesFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
