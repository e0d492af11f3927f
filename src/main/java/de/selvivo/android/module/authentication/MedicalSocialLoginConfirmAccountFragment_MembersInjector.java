/*
 * Holds six providers in a fixed order and, on each injectMembers call, takes one value from every
 * provider and writes it into a MedicalSocialLoginConfirmAccountFragment. Three values reach
 * base-class fields through BaseAppFragment_MembersInjector. The other three go into fields the
 * fragment declares, the ModuleMediator one under the "medicalwl" qualifier.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the injected fields of a MedicalSocialLoginConfirmAccountFragment the framework created
 * itself: the BaseAppFragment fields first, then the fragment's own, in the factory's order.
 */
public final class MedicalSocialLoginConfirmAccountFragment_MembersInjector
    implements MembersInjector<MedicalSocialLoginConfirmAccountFragment> {
  /**
   * Feeds the BaseAppFragment UI-messages field; the fragment gets no UIMessagesHandler field of
   * its own here.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Kept apart from applicationProvider: this one fills the fragment's own application field, the
   * first one the base class's.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * The argument order must match create and injectMembers. The two SelvivoApplication providers
   * and the two AppSharedPreferences providers share types, so a swap compiles silently but fills
   * the wrong field.
   */
  public MedicalSocialLoginConfirmAccountFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<MedicalSocialLoginConfirmAccountFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    // Passes its arguments to the constructor unchanged and in the same order.
    return new MedicalSocialLoginConfirmAccountFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MedicalSocialLoginConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // ModuleMediator is provided once, only for the fragment's own field; unlike
    // LogoutActivity_MembersInjector, no base-class ModuleMediator is set.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * The qualifier names the ModuleMediator binding the field takes.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(MedicalSocialLoginConfirmAccountFragment instance,
      ModuleMediator moduleMediator) {
    // Direct assignment requires the fragment's field to be non-private and in this package.
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(MedicalSocialLoginConfirmAccountFragment instance,
      SelvivoApplication application) {
    // Typed on the fragment, so this writes the fragment's own application field, not the one
    // BaseAppFragment_MembersInjector set just before.
    instance.application = application;
  }

  public static void injectAppSharedPreferences(MedicalSocialLoginConfirmAccountFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
