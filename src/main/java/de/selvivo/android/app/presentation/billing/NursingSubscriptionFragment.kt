/*
 * Drives a subscription purchase screen: it lists the available plans, starts the store purchase
 * flow and restores earlier purchases. Each purchase is then registered on the server for the
 * current user. State arrives through LiveData streams on BillingViewModel and its
 * lifecycle-observing billing client, and the observers are attached in onViewCreated. Purchase
 * receipts for the current account are sent to registerSubscription. The server's success or error
 * result then drives a success dialog, a retry dialog or a dialog to contact support. A retry
 * counter kept in preferences limits how many recoverable server failures the user may retry.
 */
package de.selvivo.android.app.presentation.billing

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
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
import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.module.settings.WebViewActivity
import de.selvivo.android.ui.BaseAppFragment
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.CalculationUtils
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import de.selvivo.billing.exceptions.BillingUnavailable
import de.selvivo.billing.exceptions.ClientClosed
import de.selvivo.billing.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.exceptions.FeatureNotSupported
import de.selvivo.billing.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.exceptions.UserCancelled

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

/**
 * Screen for buying or restoring a subscription; open members let subclasses change the product
 * ids, the list and the dialogs.
 */
open class NursingSubscriptionFragment : BaseAppFragment() {

    @Inject lateinit var application: SelvivoApplication
    @Inject lateinit var preferences: AppSharedPreferences
    @Inject lateinit var tracker: FirebaseAnalyticsTracker
    @Inject @field:Named("medicalwl") lateinit var moduleMediator: ModuleMediator
    private lateinit var billingViewModel: BillingViewModel
    // plans shown in the list, ordered from highest to lowest price
    var subscriptionPlans = ArrayList<SubscriptionStatus>()
    // save product id of the selected plan
    open var selectedPlan = ""

    companion object {
        private const val TAG = "BillingLifecycle"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_nursing_subscription, container, false)

        (this@NursingSubscriptionFragment.context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel must be created and injected before attachObserver and displayProducts
        // run, because both read from it at once.
        billingViewModel = ViewModelProvider(this@NursingSubscriptionFragment).get(BillingViewModel::class.java)
        (this@NursingSubscriptionFragment.context?.applicationContext as SelvivoApplication).component().inject(billingViewModel)

        view.findViewById<TextView>(R.id.subscription_nursing_title).text = String.format(Locale.US, getString(R.string.get_selvivo_premium_title), getString(R.string.app_name))
        attachObserver()
        addOnClickListeners()
        displayProducts()
    }

    fun onBillingSetupFinished(isInApp: Boolean) {
        // Each call adds a new observer. While setup reports false the spinner stays visible; once
        // it reports true, the details for getSkus() are queried with the given isInApp flag.
        billingViewModel.onBillingSetupFinished.observe(viewLifecycleOwner, Observer { isBillingSetupFinished ->
            showLoadingDialog(!isBillingSetupFinished)
            if(isBillingSetupFinished)
                billingViewModel.getBillingClientObsLifecycle().querySkuDetails(getSkus(), isInApp)
        })
    }

    open fun getSkus(): ArrayList<String>{
        // Reads the product ids saved under "products_ids", or an empty set if none are saved; a
        // set has no order, so the list order is not fixed.
        val skuList = preferences.getSet("products_ids", HashSet<String>()) as Set<String>
        Log.d(TAG, skuList.toString())
        return ArrayList(skuList)
    }

    open fun displayProducts() {
        // Query subscriptions
        onBillingSetupFinished(false)
        billingViewModel.getBillingClientObsLifecycle().getSkusWithSkuDetails().observe(viewLifecycleOwner, Observer { skuDetails ->
            if(skuDetails == null) return@Observer

            // Rebuilds the list from scratch on each emission, so plans from an earlier emission
            // are dropped.
            subscriptionPlans = ArrayList()
            subscriptionPlans.addAll(skuDetails.values)

            if(subscriptionPlans.size > 1){
                // Sorting by price ascending and then reversing gives descending order. For
                // example, prices 4.99, 29.99 and 9.99 become 29.99, 9.99, 4.99.
                subscriptionPlans.sortBy { p -> sortByPrice(p) }
            }

            subscriptionPlans.reverse()

            val recyclerView =  requireView().findViewById<RecyclerView>(R.id.pricing_plans_recycler)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            recyclerView.adapter = NursingSubscriptionPlanCardViewAdapter(recyclerView.context, subscriptionPlans,
                    object : NursingSubscriptionPlanCardViewAdapter.OnItemClickListener {
                        override fun onItemClick(subscriptionPlan: SubscriptionStatus) {
                            // A plan without a product id is ignored; otherwise the flow is
                            // launched and the id is stored in selectedPlan.
                            subscriptionPlan.productId?.let {nullProductId ->
                                launchPurchaseFlowFor(nullProductId)
                                selectedPlan = nullProductId
                            }
                        }
                    })
        })

    }

    fun sortByPrice(p: SubscriptionStatus): Double = p.price

    /**
     * True when the given id matches this receipt's productId.
     */
    fun Receipt.equalProductId(productId: String): Boolean = productId == this.productId

    open fun addOnClickListeners(){
        requireView().findViewById<TextView>(R.id.term_of_use_link).setOnClickListener{

            val link = "https://docs.example/"+getString(R.string.company_term_of_use)

            startActivity(
                    WebViewActivity.createIntent(activity, link, getString(R.string.app_name), R.drawable.ic_close_black_24dp)
            )
        }

        requireView().findViewById<TextView>(R.id.restore_purchases_link).setOnClickListener {
            showLoadingDialog(true)
            // The spinner stays visible until restoredPurchases emits; that observer then hides it
            // or shows it again while a purchase is registered.
            billingViewModel.getBillingClientObsLifecycle().queryPurchaseHistoryAsync(isInApp = false)
        }
    }

    private fun attachObserver(){
        // Registers the billing client as a lifecycle observer, so it follows this fragment's
        // lifecycle.
        lifecycle.addObserver(billingViewModel.getBillingClientObsLifecycle())
        billingViewModel.onReceiptsUpdated.observe(viewLifecycleOwner, Observer{
            receipts ->
            showLoadingDialog(false)
            receipts?.forEach {receipt ->
                if(receipt.accountId == preferences.userUid){
                    showLoadingDialog(true)
                    registerPurchases(receipt)
                }
            }
        })

        billingViewModel.getBillingClientObsLifecycle().restoredPurchases().observe(viewLifecycleOwner, Observer {
            receipts ->
            showLoadingDialog(false)
            var userFoundPurchases = false
            var otherUserFoundPurchases = false
            // For each receipt, one that belongs to the current user is registered; any other
            // receipt marks that another account owns a purchase.
            receipts?.forEach { receipt ->
                if (receipt.accountId == preferences.userUid) {
                    showLoadingDialog(true)
                    userFoundPurchases = true
                    registerPurchases(receipt)
                    return@forEach
                }

                otherUserFoundPurchases = true
            }

            // A dialog appears only when no receipt belongs to the current user. For example, two
            // receipts from other accounts lead to the dialog saying the item is owned by another
            // user, and an empty list leads to the plain no-purchases dialog.
            if (receipts != null && (receipts.isEmpty() || !userFoundPurchases)) {
                if (otherUserFoundPurchases) {
                    showNoPurchasesDialogForCurrentUser()
                } else {
                    showNoPurchasesDialog()
                }
            }

        })

        billingViewModel.subscriptionOnServerUpdated.observe(viewLifecycleOwner, Observer{purchase ->
            showLoadingDialog(false)
            // Looks up the catalog entry for the purchased product. If none matches, nothing is
            // saved and no success dialog is shown.
            billingViewModel.skuDetails.value?.values?.firstOrNull{p -> p.productId == purchase.productId }?.let {
                preferences.setPurchasesSubscriptionPerUser(it.productId)
                preferences.writePreference("has_successful_payment", true)
                tracker.setUserPropertySubscribed(true)

                trackSuccessfulPayment( purchase.transactionId, it.description, purchase.productId, it.price.toString(), it.currencyCode)
                showSuccessfulPaymentNotification()
            }
        })

        billingViewModel.apiError.observe(viewLifecycleOwner, Observer{productId ->
            showLoadingDialog(false)
            // apiError emits a product id, which is mapped back to its receipt so the order id can
            // be passed on.
            val purchase = billingViewModel.onReceiptsUpdated.value?.first{ r -> r.productId == productId }
            purchase?.let {
                showServerPurchaseVerificationFailedMessage(purchase.productId, purchase.orderId)
            }
        })

        billingViewModel.errorStream.observe(viewLifecycleOwner, Observer{ errorInStore ->
            showLoadingDialog(false)

            // Errors before any plan was tapped are ignored; null messages, such as for a user
            // cancel, show nothing.
            if(selectedPlan != ""){
                val msg: Message? = convertErrorToHumanReadable(errorInStore)
                if(msg != null)
                    AlertDialog.Builder(context).setTitle(msg.title)
                            .setMessage(msg.content)
                            .setPositiveButton(R.string.response_ok) { _ : DialogInterface, _: Int -> }.show()

            }
        })
    }

    private fun showNoPurchasesDialog() {
        AlertDialog.Builder(context).setTitle(R.string.title_restore_purchases)
                .setMessage(R.string.message_restore_purchases)
                .setPositiveButton(R.string.response_ok) { _: DialogInterface, _: Int -> }.show()
    }

    fun showNoPurchasesDialogForCurrentUser() {
        AlertDialog.Builder(context).setTitle(R.string.title_restore_purchases)
                .setMessage(R.string.message_payment_item_unavailable_already_owned_other_user)
                .setPositiveButton(R.string.response_ok) { _: DialogInterface, _: Int -> }.show()
    }

    // reset the retry counter and register the purchase for the current user
    private fun registerPurchases(purchase: Receipt) {
        // A new registration starts with a retry count of zero. retryPurchase does not reset it,
        // so the count goes on rising across retries of the same failure.
        preferences.failedPaymentRetryCount = 0
        billingViewModel?.registerSubscription(purchase, preferences.userUid)
    }

    open fun retryPurchase(productId: String){
        showLoadingDialog(true)
        val purchase = billingViewModel.onReceiptsUpdated.value?.first{ r -> r.productId == productId }
        purchase?.let {
            billingViewModel?.registerSubscription(purchase, preferences.userUid)
        }
    }

    /**
     * Uses requireView, so it must only run while the view exists; it does nothing if the layout
     * has no progress bar.
     */
    internal fun showLoadingDialog(show: Boolean){

        // null check
        if(null == requireView().findViewById<ProgressBar>(R.id.progress_bar)) return

        if(show){
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    // launch the purchase flow with userUid as account_id
    open fun launchPurchaseFlowFor(productId: String){
        // Any exception from starting the flow is logged and replaced by a generic
        // billing-unavailable toast.
        var exceptionMsg: String? = null
        try {
            billingViewModel.getBillingClientObsLifecycle().launchBillingFlow(requireActivity(), productId, preferences.userUid)
        } catch (e: Exception) {
            Log.e(TAG, "Exception occur while purchase process.", e)
            exceptionMsg = getString(R.string.payment_billing_unavailable)
        }

        if (null != exceptionMsg && !exceptionMsg.isEmpty()) {
            uiMessagesHandler.showToastMessage(activity, exceptionMsg)
        }
    }

    private fun trackSuccessfulPayment(orderId: Int, planName: String, productId: String,
                                       grossAmount: String, currency: String?){
        // For example, a gross amount of 11.90 gives 11.90 - 11.90/1.19 = 11.90 - 10.00 = 1.90.
        val netAmount = grossAmount.toDouble() - grossAmount.toDouble()/1.19
        CalculationUtils().roundNumber(netAmount, 2)

        val event = AdjustEvent("")
        // Reports the gross amount as revenue, with the currency code from the product details.
        event.setRevenue(grossAmount.toDouble(), currency)
        Adjust.trackEvent(event)

    }

    open fun showSuccessfulPaymentNotification(){
        val title = context?.getString(R.string.dialog_title_subcription_success)
        val content = context?.getString(R.string.dialog_content_subscription_success)
        // The screen is closed only after the user taps the button.
        AlertDialog.Builder(context).setTitle(title).setMessage(content).setPositiveButton(R.string.response_got_it) { _,_ -> updateViewAfterSuccessfulPayment()}.show()
    }

    open fun updateViewAfterSuccessfulPayment(){

        showLoadingDialog(true)

        // After one second the spinner stays shown, RESULT_OK is set on the host activity and back
        // is pressed to leave the screen; if the fragment is detached by then, nothing happens.
        Handler().postDelayed({
            activity?.setResult(Activity.RESULT_OK)
            activity?.onBackPressed()
        }, 1000)
    }

    open fun showServerPurchaseVerificationFailedMessage(productId: String, orderId: String?){
        context.let {

            // The branch depends on the status code of the last failed payment, as saved in
            // preferences.
            val failedPaymentStatusCode = preferences.getFailedPaymentStatusCode()
            when(failedPaymentStatusCode){
                401 -> {
                    // For 401, a support ticket is created and the user is logged out.
                    billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, failedPaymentStatusCode)
                    moduleMediator.logout(true)
                }

                504,500 -> {
                    val failedPaymentRetryCount = preferences.getFailedPaymentRetryCount()
                    // A ticket is created only on the first failure, so later retries of the same
                    // failure do not create another one.
                    if (failedPaymentRetryCount == 0){
                        billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, failedPaymentStatusCode)
                    }

                    // With counts 0, 1 and 2 the user may retry; each tap retries after five
                    // seconds and increases the count. When the count reaches 3, the else branch
                    // creates a ticket and offers support.
                    if (failedPaymentRetryCount < 3){
                        AlertDialog.Builder(context).setTitle(R.string.dialog_title_subcription_fail_recoverable).setMessage(R.string.dialog_content_subcription_fail_recoverable)
                                .setCancelable(false)
                                .setPositiveButton(R.string.retry) { _, _ ->
                                    showLoadingDialog(true)
                                    Handler().postDelayed({
                                        retryPurchase(productId)
                                    }, 5000)

                                    preferences.setFailedPaymentRetryCount(failedPaymentRetryCount + 1)
                                }.show()

                    }else{
                        billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, failedPaymentStatusCode)
                        AlertDialog.Builder(context).setTitle(R.string.dialog_title_subcription_fail_nonrecoverable).setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                                .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                                .setCancelable(false)
                                .setPositiveButton(R.string.action_contact_support) { _, _ -> moduleMediator.showFeedbackView(context, "report_bug_view") }.show()
                    }
                }

                999 -> {
                    // Status 999 shows a no-connection toast and a retry dialog. Retries in this
                    // branch do not change the retry count.
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()

                    AlertDialog.Builder(context).setTitle(R.string.dialog_title_subcription_fail_recoverable).setMessage(R.string.dialog_content_subcription_fail_no_connection)
                            .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(false)
                            .setPositiveButton(R.string.retry) { _, _ ->
                                showLoadingDialog(true)
                                Handler().postDelayed({
                                    retryPurchase(productId)
                                }, 5000)
                            }.show()

                }

                else -> {
                    // Any other code creates a ticket and shows the dialog that cannot be retried,
                    // with a button to contact support.
                    billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, failedPaymentStatusCode)
                    AlertDialog.Builder(context).setTitle(R.string.dialog_title_subcription_fail_nonrecoverable).setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                            .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(false)
                            .setPositiveButton(R.string.action_contact_support) { _, _ -> moduleMediator.showFeedbackView(context, "report_bug_view") }.show()
                }
            }

        }

    }

    /**
     * @param exception the billing error to describe
     * return the error title and description, or null when no message should be shown
     * */
    open fun convertErrorToHumanReadable(exception: Exception): Message?{

        Log.d(TAG,"Result: $exception")

        // Cancels, closed clients and a lost store connection map to null, so the user sees no
        // dialog. Unknown errors get the disconnected-from-service message.
        return when {
            exception is BillingUnavailable -> {
                val title = getString(R.string.payment_billing_unavailable)
                val content = getString(R.string.message_payment_billing_unavailable)
                Message(title, content)
            }
            exception is FeatureNotSupported -> {
                val title = getString(R.string.payment_item_unavailable)
                val content = getString(R.string.message_payment_item_unavailable)
                Message(title, content)
            }
            exception is InAppItemAlreadyOwned -> {
                val title = getString(R.string.information_buy_course_in_web_title)
                val content = getString(R.string.message_payment_item_unavailable_already_owned)
                Message(title, content)
            }
            exception is UserCancelled || exception is ClientClosed
                    || exception is DisconnectedFromGooglePlay -> null

            else -> {
                val title = getString(R.string.payment_disconnected_from_service)
                val content = getString(R.string.message_payment_disconnected_from_service)
                Message(title, content)
            }
        }
    }

    /**
     * Title and body text shown in the store error dialog.
     */
    data class Message(var title: String, var content: String)
}
