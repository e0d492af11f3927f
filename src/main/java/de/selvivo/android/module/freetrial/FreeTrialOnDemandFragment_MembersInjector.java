/*
 * Fills the injected fields of a FreeTrialOnDemandFragment from six providers. injectMembers first
 * runs the three base-fragment steps from BaseAppFragment_MembersInjector (UI messages handler,
 * application, preferences). It then writes the fragment's own preferences, application and
 * moduleMediator fields. Each call asks every provider for one value and assigns it directly, so
 * the providers must be ready before the fragment is injected. The static inject methods write
 * single fields and can also be called on their own.
 */
package de.selvivo.android.module.freetrial;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class FreeTrialOnDemandFragment_MembersInjector implements MembersInjector<FreeTrialOnDemandFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own preferences field, which is separate from the base-class preferences
   * filled from preferencesProvider.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Feeds the fragment's own application field, in the same way as preferencesProvider2.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public FreeTrialOnDemandFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Static factory that only forwards its six providers to the constructor, in the same order.
   */
  public static MembersInjector<FreeTrialOnDemandFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new FreeTrialOnDemandFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2, applicationProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(FreeTrialOnDemandFragment instance) {
    // The base-class fields are set before the subclass fields, so the base setup is finished
    // before the fragment's own fields are written.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass steps use the second preferences and application providers, not the base ones.
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(FreeTrialOnDemandFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(FreeTrialOnDemandFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier marks which ModuleMediator binding belongs in this field, the one named
   * "medicalwl".
   */
  @Named("medicalwl")
  public static void injectModuleMediator(FreeTrialOnDemandFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
