/*
 * Fills the injectable fields of a PaymentFragment from ten providers, one per field, spread
 * across three class levels. The create method and the constructor only store the providers.
 * Nothing is fetched until injectMembers runs, which calls get() on each provider and hands the
 * value to a static setter. The inherited fields are set through BaseAppFragment_MembersInjector
 * and SubscriptionFragment_MembersInjector, and PaymentFragment's own two fields through the
 * static setters at the bottom of this class, which other code can also call directly.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider, kept apart from applicationProvider because it feeds the
   * SubscriptionFragment-level field rather than the BaseAppFragment one; the other subscription-
   * and payment-prefixed providers of repeated types are split the same way.
   */
  private final Provider<SelvivoApplication> subscriptionApplicationProvider;

  private final Provider<AppSharedPreferences> subscriptionPreferencesProvider;

  private final Provider<ModuleMediator> subscriptionModuleMediatorProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<SelvivoApplication> paymentApplicationProvider;

  /**
   * Supplies PaymentFragment's own mediator field and has to be the binding named on
   * injectModuleMediator below.
   */
  private final Provider<ModuleMediator> paymentModuleMediatorProvider;

  public PaymentFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> subscriptionApplicationProvider,
      Provider<AppSharedPreferences> subscriptionPreferencesProvider,
      Provider<ModuleMediator> subscriptionModuleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<SelvivoApplication> paymentApplicationProvider,
      Provider<ModuleMediator> paymentModuleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.subscriptionApplicationProvider = subscriptionApplicationProvider;
    this.subscriptionPreferencesProvider = subscriptionPreferencesProvider;
    this.subscriptionModuleMediatorProvider = subscriptionModuleMediatorProvider;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.paymentApplicationProvider = paymentApplicationProvider;
    this.paymentModuleMediatorProvider = paymentModuleMediatorProvider;
  }

  /**
   * Forwards straight to the constructor. The argument order must match it exactly, because
   * several parameters share a type and a swapped pair would still compile.
   */
  public static MembersInjector<PaymentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> subscriptionApplicationProvider,
      Provider<AppSharedPreferences> subscriptionPreferencesProvider,
      Provider<ModuleMediator> subscriptionModuleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<SelvivoApplication> paymentApplicationProvider,
      Provider<ModuleMediator> paymentModuleMediatorProvider) {
    return new PaymentFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        subscriptionApplicationProvider,
        subscriptionPreferencesProvider,
        subscriptionModuleMediatorProvider,
        trackerProvider,
        ratingHelperProvider,
        paymentApplicationProvider,
        paymentModuleMediatorProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // The order runs from the BaseAppFragment fields, through SubscriptionFragment's, to
    // PaymentFragment's own, so each level is written after its superclass levels. Each provider's
    // get() is called exactly once per injected fragment.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SubscriptionFragment_MembersInjector.injectApplication(instance, subscriptionApplicationProvider.get());
    SubscriptionFragment_MembersInjector.injectPreferences(instance, subscriptionPreferencesProvider.get());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, subscriptionModuleMediatorProvider.get());
    SubscriptionFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, ratingHelperProvider.get());
    injectApplication(instance, paymentApplicationProvider.get());
    injectModuleMediator(instance, paymentModuleMediatorProvider.get());
  }

  /**
   * Assigns PaymentFragment's own application field directly, so that field has to stay visible to
   * this package rather than private.
   */
  public static void injectApplication(PaymentFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier means this field takes the ModuleMediator bound under that name, not just any
   * ModuleMediator.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(PaymentFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
