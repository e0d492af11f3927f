/*
 * Sets the dependency fields of FinalExamFragment from four providers. Dagger's MembersInjector
 * interface drives this: injectMembers first fills the fields inherited from BaseAppFragment, then
 * the fragment's own application field. create and the constructor are the two ways to build one,
 * and the static injectApplication can be called on its own.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class FinalExamFragment_MembersInjector implements MembersInjector<FinalExamFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  public FinalExamFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<FinalExamFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Builds the same object as calling the constructor directly, with the providers in the same
    // order.
    return new FinalExamFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(FinalExamFragment instance) {
    // Fields of the parent class are set first, each from a fresh Provider.get() call on every
    // injection.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own application field is filled from the fourth provider, separately from the
    // one used for BaseAppFragment.
    injectApplication(instance, applicationProvider2.get());
  }

  public static void injectApplication(FinalExamFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
