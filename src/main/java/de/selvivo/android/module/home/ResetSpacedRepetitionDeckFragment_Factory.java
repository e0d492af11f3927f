/*
 * Builds a ResetSpacedRepetitionDeckFragment and fills its injected fields from five providers.
 * get() creates the fragment with the no-argument constructor. It then sets the three
 * BaseAppFragment fields through BaseAppFragment_MembersInjector and the two subclass fields
 * through ResetSpacedRepetitionDeckFragment_MembersInjector. Superclass fields are set first and
 * subclass fields last, the same order the members injector uses.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ResetSpacedRepetitionDeckFragment_Factory implements Factory<ResetSpacedRepetitionDeckFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second SelvivoApplication provider: the base class and this subclass each declare an
   * application field, so both must be set.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Argument order must match create and the members injector: UI handler, base application,
   * preferences, subclass application, mediator. Swapping the two SelvivoApplication providers
   * still compiles but feeds each field from the other provider.
   */
  public ResetSpacedRepetitionDeckFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public ResetSpacedRepetitionDeckFragment get() {
    // newInstance only calls the constructor, so the fragment has no injected fields until the
    // five setters below run.
    ResetSpacedRepetitionDeckFragment instance = newInstance();
    // Each provider's get() is called once per fragment built. Every call of this get() therefore
    // produces a separate fragment with its own round of provider values.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ResetSpacedRepetitionDeckFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    ResetSpacedRepetitionDeckFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static ResetSpacedRepetitionDeckFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    // Only stores the providers. Nothing is built until get() is called.
    return new ResetSpacedRepetitionDeckFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, moduleMediatorProvider);
  }

  /**
   * Usable without any providers. The fields of the returned fragment stay null until something
   * injects them.
   */
  public static ResetSpacedRepetitionDeckFragment newInstance() {
    return new ResetSpacedRepetitionDeckFragment();
  }
}
