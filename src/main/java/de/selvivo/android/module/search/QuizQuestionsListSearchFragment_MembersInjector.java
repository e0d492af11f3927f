/*
 * Sets the injected fields of a QuizQuestionsListSearchFragment from six providers. injectMembers
 * first fills the three base-class fields through BaseAppFragment_MembersInjector. It then sets
 * the fragment's own moduleMediator, application and bundle, pulling one value from each provider
 * per call. The static setters can assign the fragment's package-private fields because this class
 * is in the same package.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class QuizQuestionsListSearchFragment_MembersInjector
    implements MembersInjector<QuizQuestionsListSearchFragment> {
  /**
   * Used only for the base-class setter. The fragment declares no handler field of its own.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the fragment's own application field. applicationProvider feeds only the base-class
   * setter.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<Bundle> bundleProvider;

  /**
   * Parameter order must match injectMembers; the two SelvivoApplication providers can be swapped
   * without a compile error.
   */
  public QuizQuestionsListSearchFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<QuizQuestionsListSearchFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider) {
    return new QuizQuestionsListSearchFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, bundleProvider);
  }

  @Override
  public void injectMembers(QuizQuestionsListSearchFragment instance) {
    // Base-class fields are set first, so the fragment's own application field is written after
    // BaseAppFragment's field.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectBundle(instance, bundleProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(QuizQuestionsListSearchFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(QuizQuestionsListSearchFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * This Bundle comes from the graph. initView reads the search data from getArguments() instead.
   */
  public static void injectBundle(QuizQuestionsListSearchFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }
}
