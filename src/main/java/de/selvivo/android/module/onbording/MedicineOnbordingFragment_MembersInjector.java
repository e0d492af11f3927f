/*
 * Dagger members injector for MedicineOnbordingFragment. injectMembers first passes three values
 * to the static setters of BaseAppFragment_MembersInjector and then sets the fragment's own
 * application, preferences and mediator fields. SelvivoApplication and AppSharedPreferences each
 * have two providers, one per set of fields, and each provider's get() is called exactly once per
 * injection.
 */
package de.selvivo.android.module.onbording;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class MedicineOnbordingFragment_MembersInjector implements MembersInjector<MedicineOnbordingFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Serves the fragment's own application field, which init and the event handlers read for
   * connectivity.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Supplies the mediator that onOpenNextRegFlowStep uses to show the next onboarding step.
   */
  private final Provider<ModuleMediator> mediatorProvider;

  /**
   * Stores providers only; nothing is resolved until injectMembers.
   */
  public MedicineOnbordingFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<MedicineOnbordingFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    return new MedicineOnbordingFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, mediatorProvider);
  }

  @Override
  public void injectMembers(MedicineOnbordingFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectApplication(MedicineOnbordingFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(MedicineOnbordingFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @Named("medicalwl")
  public static void injectMediator(MedicineOnbordingFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
