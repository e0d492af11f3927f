/*
 * Shows the store's subscription plans, starts purchases, and passes purchase receipts to a view
 * model to be registered on the server, then acts on the outcome. When the view is created, the
 * fragment gets the view model, ties the billing client to the fragment lifecycle, subscribes to
 * several LiveData streams, sets up click handlers and starts loading product details for the
 * product ids stored in shared preferences. Receipts from new or restored purchases that belong to
 * the signed-in user go through registerSubscription. A server confirmation records the plan,
 * reports analytics and revenue, and closes the host activity with RESULT_OK. Server verification
 * failures and billing errors become dialogs, and the retry count and last failure status code
 * live in shared preferences.
 */
package de.selvivo.android.app.presentation.billing

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.presentation.apprating.AppRatingHelper
import de.selvivo.android.module.settings.WebViewActivity
import de.selvivo.android.ui.BaseAppFragment
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.CalculationUtils
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import de.selvivo.android.utils.IntentsHelper
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import de.selvivo.billing.exceptions.BillingUnavailable
import de.selvivo.billing.exceptions.ClientClosed
import de.selvivo.billing.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.exceptions.FeatureNotSupported
import de.selvivo.billing.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.exceptions.UserCancelled

import javax.inject.Inject
import javax.inject.Named

/**
 * A fragment that contains all the logic that is responsible for payment processing.
 */
open class SubscriptionFragment : BaseAppFragment() {

    /**
     * Assigned in onViewCreated. Every observer, click handler and purchase method reads it, so
     * none of them may run before the view exists.
     */
    private lateinit var billingViewModel: BillingViewModel

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    @field:Named("medicalwl")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var tracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var ratingHelper: AppRatingHelper

    /**
     * Replaced by a new list, sorted by price, on each product-details emission. It backs the
     * adapter built in displayProducts.
     */
    private var subscriptionPlans: ArrayList<SubscriptionStatus> = arrayListOf()

    /**
     * Stays empty until the user taps a plan card. The errorStream observer ignores billing errors
     * while it is empty, and uses it as the product label when tracking a failed attempt.
     */
    var selectedPlan: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subsription, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to the fragment, not to its view, so the
        // same instance and its LiveData values outlive a view recreation.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        (context?.applicationContext as SelvivoApplication).component().inject(billingViewModel)
        // The billing client object is registered on the fragment lifecycle, not the view
        // lifecycle, so it follows the fragment's own lifecycle events.
        lifecycle.addObserver(billingViewModel.getBillingClientObsLifecycle())

        /* Check for a current flavour */
        val medicalFlavour = TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android.nursing")

        /* Hide the buttons with the money back for medical flavors */
        if (medicalFlavour) {
            requireView().findViewById<RelativeLayout>(R.id.bottom_container_moneyback).visibility = View.GONE
        }

        /* Show/hide QBank badge for medical flavors */
        if (requireView().findViewById<LinearLayout>(R.id.qbank_container) != null) {
            requireView().findViewById<LinearLayout>(R.id.qbank_container).visibility = View.VISIBLE
        } else if (requireView().findViewById<LinearLayout>(R.id.qbank_container) != null
            && requireView().findViewById<RelativeLayout>(R.id.subscription_usmle_questions) != null
            && requireView().findViewById<View>(R.id.subscription_usmle_questions_divide) != null
        ) {
            requireView().findViewById<LinearLayout>(R.id.qbank_container).visibility = if (medicalFlavour) View.VISIBLE else View.GONE
            requireView().findViewById<RelativeLayout>(R.id.subscription_usmle_questions).visibility = if (medicalFlavour) View.GONE else View.VISIBLE
            requireView().findViewById<View>(R.id.subscription_usmle_questions_divide).visibility = if (medicalFlavour) View.GONE else View.VISIBLE
        }

        // Observers are attached before the click handlers and the product query. Results of a
        // restore or purchase started by the user therefore always have a subscriber.
        attachObserver()
        addOnClickListeners()
        displayProducts()
    }

    fun onBillingSetupFinished(isInApp: Boolean) {
        // Each call adds another observer to onBillingSetupFinished. The spinner stays visible
        // while the client is not ready. Once it reports ready, product details are queried for
        // the ids from getSkus, and isInApp is passed through unchanged.
        billingViewModel.onBillingSetupFinished.observe(viewLifecycleOwner, Observer { clientIsReady ->
            showLoadingDialog(!clientIsReady)
            if (clientIsReady) {
                billingViewModel.getBillingClientObsLifecycle().querySkuDetails(getSkus(), isInApp)
            }
        })
    }

    /**
     * Open so subclasses can supply other product ids. With no stored set, the empty default gives
     * an empty list to querySkuDetails.
     */
    open fun getSkus(): ArrayList<String> {
        // load the stored product ids
        val prodIds = preferences.getSet("products_ids", hashSetOf<String>()) as Set<String>
        Log.d(TAG, prodIds.toString())
        return ArrayList<String>(prodIds)
    }

    /**
     * Starts the setup-then-query chain with isInApp false, then redraws the plan list on every
     * non-null product-details map. A null emission leaves the current list on screen.
     */
    open fun displayProducts() {
        onBillingSetupFinished(false)

        billingViewModel.getBillingClientObsLifecycle().getSkusWithSkuDetails().observe(viewLifecycleOwner, Observer { skuDetailsMap ->
            if (skuDetailsMap != null) {
                subscriptionPlans = ArrayList()
                subscriptionPlans.addAll(skuDetailsMap.values)
                if (subscriptionPlans.size > 1) {
                    // Sorts cheapest first. For example, prices 9.99 and 4.99 produce the order
                    // 4.99, 9.99. A single plan needs no sorting.
                    subscriptionPlans.sortBy { sortByPrice(it) }
                }

                val recyclerView = requireView().findViewById<RecyclerView>(R.id.grid_view)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // A new adapter and layout manager are created on each emission, so the list
                // always shows the latest sorted plans.
                recyclerView.adapter = SubscriptionPlanCardViewAdapter(recyclerView.context, subscriptionPlans,
                    object : SubscriptionPlanCardViewAdapter.OnItemClickListener {
                        override fun onItemClick(subscriptionPlan: SubscriptionStatus) {
                            // Cards whose plan has a null productId ignore the tap. Otherwise the
                            // billing flow is launched first, and then selectedPlan records the
                            // id.
                            subscriptionPlan.productId?.let { productId ->
                                launchPurchaseFlowFor(productId)
                                selectedPlan = productId
                            }
                        }
                    })
            }
        })
    }

    /**
     * Used only as the sort key for the plan list.
     */
    fun sortByPrice(p: SubscriptionStatus): Double {
        return p.price
    }

    /**
     * True when the given id equals the receipt's productId.
     */
    fun Receipt.equalProductId(productId: String) = productId == this.productId

    open fun addOnClickListeners() {
        // Opens an external mail app addressed to the organization's address from string
        // resources.
        requireView().findViewById<TextView>(R.id.view_organization_mail_address).setOnClickListener {
            IntentsHelper.openExternalEmailApplication(context, resources.getString(R.string.label_organization_mail_address))
        }
        requireView().findViewById<TextView>(R.id.terms_of_use_text_view).setOnClickListener {
            // Builds the page address by appending a localized path resource to a fixed base
            // address, then opens it in WebViewActivity with the app name as title and a close
            // icon.
            val fullUrl = "https://portal.company.example/" + getString(R.string.company_term_of_use)
            startActivity(
                WebViewActivity.createIntent(
                    activity, fullUrl, getString(R.string.app_name),
                    R.drawable.ic_close_black_24dp
                )
            )
        }
        /* Open secondary web screen for privacy */
        requireView().findViewById<TextView>(R.id.privacy_policy_text_view).setOnClickListener {
            val fullUrl = "https://portal.company.example/" + getString(R.string.company_data_privacy)
            startActivity(
                WebViewActivity.createIntent(
                    activity, fullUrl, getString(R.string.app_name),
                    R.drawable.ic_close_black_24dp
                )
            )
        }
        requireView().findViewById<ImageView>(R.id.arrow_down_image_view).setOnClickListener {
            // Animates the scroll view's scrollY to the bottom container's y position over
            // DURATION_SCROLL_ANIMATION milliseconds.
            ObjectAnimator
                .ofFloat(requireView().findViewById<ScrollView>(R.id.scroll_view),
                    "scrollY",
                    requireView().findViewById<LinearLayout>(R.id.bottom_container).y)
                .setDuration(DURATION_SCROLL_ANIMATION)
                .start()
        }
        requireView().findViewById<TextView>(R.id.restore_purchases).setOnClickListener {
            // The spinner is shown before the asynchronous history query starts, and the observers
            // in attachObserver hide it when results arrive.
            showLoadingDialog(true)
            billingViewModel.getBillingClientObsLifecycle().queryPurchaseHistoryAsync(false)
        }
    }

    private fun attachObserver() {

        // Hides the spinner and then handles only receipts whose accountId matches the stored user
        // uid. Receipts from other accounts are ignored, and a null list does nothing beyond
        // hiding the spinner.
        billingViewModel.onReceiptsUpdated.observe(viewLifecycleOwner, Observer { list ->
            showLoadingDialog(false)
            list?.forEach { purchase ->
                if (purchase.accountId == preferences.userUid) {
                    showLoadingDialog(true)
                    registerPurchases(purchase)
                }
            }
        })

        /*
         * Registers the restored purchases of the current user,
         * or tells the user that there is nothing to restore.
         */
        billingViewModel.getBillingClientObsLifecycle().restoredPurchases().observe(viewLifecycleOwner, Observer { list ->
            var transactionForUser = false
            showLoadingDialog(false)
            list?.forEach { purchase ->
                if (purchase.accountId == preferences.userUid) {
                    showLoadingDialog(true)
                    registerPurchases(purchase)
                    transactionForUser = true
                }
            }
            if (list != null && (list.isEmpty() || !transactionForUser)) {
                showNoPurchasesDialog()
            }
        })

        // Runs after the server accepts a receipt. The matching product details are looked up by
        // productId, and if none is found only the spinner is hidden.
        billingViewModel.subscriptionOnServerUpdated.observe(viewLifecycleOwner, Observer { transactionReceipt ->
            showLoadingDialog(false)
            billingViewModel.skuDetails.value?.values?.firstOrNull { it.productId == transactionReceipt.productId }?.let { subscription ->
                preferences.purchasesSubscriptionPerUser = subscription.productId
                preferences.writePreference("has_successful_payment", true)
                tracker.setUserPropertySubscribed(true)
                trackSuccessfulPayment(transactionReceipt.transactionId, subscription.description,
                    transactionReceipt.productId, subscription.price.toString(), subscription.currencyCode)
                showSuccessfulPaymentNotification()
                ratingHelper.updateSubscribedFlag(context as Activity)
            }
        })

        // The emitted value is a product id. The latest receipts list is searched for it to get
        // the order id shown in the verification-failure handling.
        billingViewModel.apiError.observe(viewLifecycleOwner, Observer { productId: String ->
            showLoadingDialog(false)
            billingViewModel.onReceiptsUpdated.value?.first { it.productId == productId }?.let { receipt ->
                showServerPurchaseVerificationFailedMessage(receipt.productId, receipt.orderId)
            }
        })

        /* Handles any error response during the payment with BillingClient */
        billingViewModel.errorStream.observe(viewLifecycleOwner, Observer { exception: Exception ->
            showLoadingDialog(false)
            // Both mappings run only after a plan was tapped. The Firebase title is always
            // tracked, but a dialog appears only when the user-facing mapping is non-null, so
            // cancellation and a closed client are tracked silently.
            if (selectedPlan != "") {
                val mappedDialogMessage = convertErrorToHumanReadable(exception)
                val mappedFirebaseMessage = convertErrorToHumanReadableForFirebase(exception)
                tracker.trackAppPurchaseAttempts(mappedFirebaseMessage.title, selectedPlan)
                mappedDialogMessage?.run {
                    /*
                     * Show an error alert dialog in case if we have any exception,
                     * otherwise the error does not return any info.
                     */
                    AlertDialog.Builder(context)
                        .setTitle(mappedDialogMessage.title)
                        .setMessage(mappedDialogMessage.content)
                        .setPositiveButton(R.string.response_ok) { _, _ -> /* Do nothing */ }
                        .show()
                }
            }
        })
    }

    /**
     * Shows a message to a user to notify him that there are no purchases to restore.
     */
    private fun showNoPurchasesDialog() {
        // Informational only. The OK button just dismisses the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.title_restore_purchases)
            .setMessage(R.string.message_restore_purchases)
            .setPositiveButton(R.string.response_ok) { _, _ -> /* Do nothing */ }.show()
    }

    /**
     * The handler to a purchase. Sends a purchase data to the backend for a future verification.
     * @param purchase The purchase receipt.
     */
    private fun registerPurchases(purchase: Receipt) {
        // A newly received receipt starts a fresh retry sequence. retryPurchase calls
        // registerSubscription directly, so retries do not reset this counter.
        preferences.failedPaymentRetryCount = 0
        val userUid = preferences.userUid
        billingViewModel.registerSubscription(purchase, userUid)
    }

    fun retryPurchase(productId: String) {
        showLoadingDialog(true)
        // Uses the most recent receipts list from onReceiptsUpdated to find the receipt to send
        // again.
        billingViewModel.onReceiptsUpdated.value?.first { it.productId == productId }?.let { receipt ->
            val userUid = preferences.userUid
            billingViewModel.registerSubscription(receipt, userUid)
        }
    }

    /**
     * Shows a loading dialog.
     * @param show Shows the loading dialog if true, otherwise hide it.
     */
    private fun showLoadingDialog(show: Boolean) {
        // Layouts without a progressBar view skip the toggle.
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Initiate a purchase with a product id.
     * Shows a toast message if the billing flow could not be launched.
     *
     * @param productId Sku of a product.
     */
    fun launchPurchaseFlowFor(productId: String) {
        // Stays null unless launchBillingFlow or requireActivity throws. Both calls sit inside the
        // try, so a detached fragment also ends up as the billing-unavailable toast.
        var failToBuy: String? = null
        try {
            billingViewModel.getBillingClientObsLifecycle().launchBillingFlow(requireActivity() as Activity, productId, preferences.userUid)
        } catch (e: Exception) {
            Log.e(TAG, "Exception occur while purchase process.", e)
            failToBuy = getString(R.string.payment_billing_unavailable)
        }

        if (!failToBuy.isNullOrEmpty()) {
            uiMessagesHandler.showToastMessage(activity, failToBuy)
        }
    }

    /**
     * Tracks successful transaction data.
     * @param transactionId The transaction unique id.
     * @param title The subscription plan title.
     * @param productId The product id to identify the product for purchase.
     * @param price The product's price.
     * @param currency The product's currency code.
     */
    private fun trackSuccessfulPayment(transactionId: Int, title: String, productId: String, price: String, currency: String?) {
        // The price arrives as a string built from a Double by the caller, so it converts back
        // without loss of format.
        val priceAsDouble = price.toDouble()
        /*
         * TODO
         * We need to get the VAT value (rate) from the app settings.
         */
        val priceWithoutVAT: Double = priceAsDouble - priceAsDouble / 1.19
        val roundedPriceWithoutVAT = CalculationUtils().roundNumber(priceWithoutVAT, 2)

        val evtTransactionComplete = AdjustEvent("")
        // Firebase receives the price string as given, while Adjust below receives it as a Double
        // revenue with the possibly null currency code.
        tracker.trackPaymentDetails(transactionId, title, productId, price, currency)

        evtTransactionComplete.setRevenue(priceAsDouble, currency)
        Adjust.trackEvent(evtTransactionComplete)
    }

    /**
     * Open for subclasses. Tapping the button leads to updateViewAfterSuccessfulPayment, which
     * closes the screen.
     */
    open fun showSuccessfulPaymentNotification() {
        AlertDialog.Builder(context)
            .setTitle(context?.getString(R.string.dialog_title_subcription_success))
            .setMessage(context?.getString(R.string.dialog_content_subscription_success))
            .setPositiveButton(R.string.response_got_it) { _, _ ->
                updateViewAfterSuccessfulPayment()
            }.show()
    }

    /**
     * Shows the spinner, then after 1000 ms sets RESULT_OK on the host activity and finishes it.
     * The safe calls mean nothing happens if the fragment has been detached by then. Handler()
     * binds to the calling thread's Looper.
     */
    fun updateViewAfterSuccessfulPayment() {
        showLoadingDialog(true)
        val handler = Handler()
        handler.postDelayed({
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }, 1000)
    }

    /**
     * Shows an alert dialog with an error regarding the problem with a payment verification
     * that happened on the server.
     *
     * Depending on the stored status code, the user is logged out, asked to retry the purchase,
     * or asked to contact the support team.
     *
     * @param productId Product id of the purchase.
     * @param orderId Order id of the purchase.
     */
    open fun showServerPurchaseVerificationFailedMessage(productId: String, orderId: String?) {
        // The status code of the last failed server registration, read from preferences rather
        // than passed in.
        val statusCode = preferences.failedPaymentStatusCode
        when (statusCode) {
            // For HTTP 401, a support ticket is created and the user is logged out, with no
            // dialog.
            401 -> {
                /* Create a ticket for the support team in case of this status. */
                billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, statusCode)
                moduleMediator.logout(true)
            }
            // For HTTP 500 and 504, the user gets up to three retry dialogs. Example: tries 0
            // creates a ticket and shows the dialog, and pressing retry stores 1 and resends after
            // 5000 ms. The dialogs for tries 1 and 2 do the same without a new ticket. At 3 the
            // non-recoverable dialog appears.
            500, 504 -> {
                /*
                 * In case of Gateway Error (5XX), we should allow a user to make a couple of attempts,
                 * in order to retry a pending purchase.
                 */
                val tries = preferences.failedPaymentRetryCount
                /*
                 * Create a ticket only on the first attempt.
                 */
                if (tries == 0) {
                    billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, statusCode)
                }

                if (tries < 3) {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(R.string.dialog_title_subcription_fail_recoverable)
                        .setMessage(R.string.dialog_content_subcription_fail_recoverable)
                        .setCancelable(false)
                        .setPositiveButton(R.string.retry) { _, _ ->
                            showLoadingDialog(true)
                            val handler = Handler()
                            handler.postDelayed({ retryPurchase(productId) }, 5000)
                            // The counter is stored only when retry is pressed, so dismissing the
                            // app without retrying leaves the count unchanged.
                            preferences.failedPaymentRetryCount = tries + 1
                        }.show()
                } else {
                    // Every call that reaches this branch creates another ticket, not just the
                    // first one.
                    billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, statusCode)
                    AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_title_subcription_fail_nonrecoverable)
                        .setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                        .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_contact_support) { _, _ ->
                            moduleMediator.showFeedbackView(context, "report_bug_view")
                        }.show()
                }
            }
            // Shows a no-connection toast and a retry dialog. The retry count is neither checked
            // nor increased here, so retries are unlimited and no ticket is created.
            999 -> {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_subcription_fail_recoverable)
                    .setMessage(R.string.dialog_content_subcription_fail_no_connection)
                    .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }.setCancelable(false)
                    .setPositiveButton(R.string.retry) { _, _ ->
                        showLoadingDialog(true)
                        val handler = Handler()
                        handler.postDelayed({ retryPurchase(productId) }, 5000)
                    }.show()
            }
            else -> {
                // Any other stored status code creates a ticket and offers a close button or
                // contact support through the feedback view.
                billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, statusCode)
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_subcription_fail_nonrecoverable)
                    .setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                    .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .setPositiveButton(R.string.action_contact_support) { _, _ ->
                        moduleMediator.showFeedbackView(context, "report_bug_view")
                    }.show()
            }
        }
    }

    /**
     * Converter that converts a billing exception to the mapped
     * human readable message.
     *
     * @param exception The billing exception.
     * @return The mapped human readable message of an error, or null if nothing should be shown.
     */
    fun convertErrorToHumanReadable(exception: Exception): Message? {
        // Returns null only for UserCancelled and ClientClosed, so the caller shows no dialog for
        // them. FeatureNotSupported and DisconnectedFromGooglePlay share the same strings, and
        // unknown exceptions get the disconnected-from-service text.
        var message: Message? = null
        Log.d(TAG, "Result: $exception")
        when (exception) {
            is BillingUnavailable -> {
                val title = getString(R.string.payment_billing_unavailable)
                val content = getString(R.string.message_payment_billing_unavailable)
                message = Message(title, content)
            }
            is FeatureNotSupported -> {
                val title = getString(R.string.payment_item_unavailable)
                val content = getString(R.string.message_payment_item_unavailable)
                message = Message(title, content)
            }
            is DisconnectedFromGooglePlay -> {
                val title = getString(R.string.payment_item_unavailable)
                val content = getString(R.string.message_payment_item_unavailable)
                message = Message(title, content)
            }
            is InAppItemAlreadyOwned -> {
                val title = getString(R.string.information_buy_course_in_web_title)
                val content = getString(R.string.message_payment_item_unavailable_already_owned)
                message = Message(title, content)
            }
            is UserCancelled -> {
                /* Do nothing */
            }
            is ClientClosed -> {
                /* Do nothing */
            }
            else -> {
                val title = getString(R.string.payment_disconnected_from_service)
                val content = getString(R.string.message_payment_disconnected_from_service)
                message = Message(title, content)
            }
        }
        return message
    }

    /*region Localizations for Firebase Events*/
    fun convertErrorToHumanReadableForFirebase(exception: Exception): Message {
        // Always returns a message with a title and null content, because only the title is sent
        // to Firebase. Unmapped exceptions get the fixed, unlocalized text "Unknown reason".
        var message: Message
        when (exception) {
            is BillingUnavailable -> {
                val title = getString(R.string.payment_billing_unavailable)
                message = Message(title, null)
            }
            is FeatureNotSupported -> {
                val title = getString(R.string.payment_feature_not_supported)
                message = Message(title, null)
            }
            is DisconnectedFromGooglePlay -> {
                val title = getString(R.string.payment_disconnected_from_service)
                message = Message(title, null)
            }
            is InAppItemAlreadyOwned -> {
                val title = getString(R.string.payment_item_already_owned)
                message = Message(title, null)
            }
            is UserCancelled -> {
                val title = getString(R.string.payment_user_cancelled)
                message = Message(title, null)
            }
            is ClientClosed -> {
                val title = getString(R.string.payment_client_closed)
                message = Message(title, null)
            }
            else -> {
                message = Message("Unknown reason", null)
            }
        }
        return message
    }

    /**
     * content is null for the Firebase mapping. It is set only by convertErrorToHumanReadable.
     */
    data class Message(var title: String, var content: String?)

    /*endregion*/

    companion object {
        /**
         * Log tag shared by every Log call in this fragment.
         */
        private val TAG = "BillingLifecycle"

        /*
         * Milliseconds for a scroll down animation.
         */
        private const val DURATION_SCROLL_ANIMATION: Long = 250
    }
}
