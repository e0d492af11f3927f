/*
 * Fills a NoScanResultsFragment's injected members from five providers. Three go through
 * BaseAppFragment's injector, and two go into the fragment's application and mediator fields. No
 * fragment-level preferences field is set here, so preferencesProvider feeds only the base class.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class NoScanResultsFragment_MembersInjector implements MembersInjector<NoScanResultsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Separate from applicationProvider because it fills the fragment's own application field, not
   * the base class's.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public NoScanResultsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * The argument order must follow the constructor's; applicationProvider and
   * fragmentApplicationProvider share a type, so a swap would compile.
   */
  public static MembersInjector<NoScanResultsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new NoScanResultsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(NoScanResultsFragment instance) {
    // Each injectMembers call asks every provider again, so whether instances are shared across
    // fragments depends on the providers.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectApplication(NoScanResultsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicalwl")
  public static void injectMediator(NoScanResultsFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
