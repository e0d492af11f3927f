/*
 * Sets the mediator and preferences fields of a BookmarksAdapter from two providers. The
 * constructor and create only store the providers. Each injectMembers call fetches one value from
 * each provider and hands it to a static setter. The setters write the adapter's package-visible
 * fields directly and can also be called on their own.
 */
package de.selvivo.android.module.bookmarks.adapter;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmarksAdapter_MembersInjector implements MembersInjector<BookmarksAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BookmarksAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BookmarksAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BookmarksAdapter_MembersInjector(moduleMediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BookmarksAdapter instance) {
    // The mediator is set before the preferences, and each provider is asked again for every
    // adapter injected.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(BookmarksAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(BookmarksAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
