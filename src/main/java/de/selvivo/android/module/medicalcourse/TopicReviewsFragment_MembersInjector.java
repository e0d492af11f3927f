/*
 * Dagger member injector for TopicReviewsFragment. It holds one provider per injected field, and
 * injectMembers first fills the three fields inherited from BaseAppFragment through that class's
 * own injector, then sets the fragment's own application field. Two separate SelvivoApplication
 * providers exist because BaseAppFragment and TopicReviewsFragment each declare an application
 * field, and both must be set. The fragment triggers this injection through its component's inject
 * call in onCreateView.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class TopicReviewsFragment_MembersInjector implements MembersInjector<TopicReviewsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the application field declared in TopicReviewsFragment itself, not the one inherited
   * from BaseAppFragment.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  public TopicReviewsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<TopicReviewsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    return new TopicReviewsFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider);
  }

  @Override
  public void injectMembers(TopicReviewsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Runs after the base-class fields, so the subclass field is set on its own, regardless of
    // what the base one received.
    injectApplication(instance, fragmentApplicationProvider.get());
  }

  public static void injectApplication(
      TopicReviewsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
