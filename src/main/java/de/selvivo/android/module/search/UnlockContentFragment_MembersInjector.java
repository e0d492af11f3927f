/*
 * Injects an already constructed UnlockContentFragment with the same four values that
 * UnlockContentFragment_Factory sets on new ones. Three of them are inherited from BaseAppFragment
 * and written by BaseAppFragment_MembersInjector; the fourth is the fragment's own moduleMediator.
 * The providers are fixed at construction or through create, and each injectMembers call pulls one
 * value from each of them.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class UnlockContentFragment_MembersInjector implements MembersInjector<UnlockContentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Must supply the ModuleMediator bound under "medicalwl", matching the qualifier on the
   * fragment's field.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public UnlockContentFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<UnlockContentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UnlockContentFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider);
  }

  /**
   * Writes the inherited fields before the fragment's own, in the same order as the factory, so
   * both paths leave an instance in the same state.
   */
  @Override
  public void injectMembers(UnlockContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Public and static so UnlockContentFragment_Factory can reuse it. The qualifier annotation
   * records which binding the value must come from.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(UnlockContentFragment instance,
      ModuleMediator moduleMediator) {
    // Writes the field directly, so moduleMediator must stay visible to this package.
    instance.moduleMediator = moduleMediator;
  }
}
