/*
 * Injects the five fields of an already existing ResetSpacedRepetitionDeckFragment from providers.
 * injectMembers first delegates the three BaseAppFragment fields to
 * BaseAppFragment_MembersInjector. It then sets the two fields declared in the fragment itself
 * through this class's static setters. The factory calls the same static setters, so both paths
 * write the fields the same way and in the same order.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class ResetSpacedRepetitionDeckFragment_MembersInjector implements MembersInjector<ResetSpacedRepetitionDeckFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Separate from applicationProvider: that one feeds BaseAppFragment's field, and this one feeds
   * the fragment's own application field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public ResetSpacedRepetitionDeckFragment_MembersInjector(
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

  public static MembersInjector<ResetSpacedRepetitionDeckFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new ResetSpacedRepetitionDeckFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(ResetSpacedRepetitionDeckFragment instance) {
    // Base-class fields are written first and subclass fields last, the same fixed order on every
    // injection.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Writes the field directly. The field has no access modifier, so it is package-private, and
   * this setter must sit in the same package to reach it.
   */
  public static void injectApplication(
      ResetSpacedRepetitionDeckFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier here must agree with the one on the fragment's moduleMediator field so the
   * component supplies the same named binding.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(
      ResetSpacedRepetitionDeckFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
