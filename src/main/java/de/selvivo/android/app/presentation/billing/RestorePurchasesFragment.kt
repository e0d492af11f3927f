/*
 * Runs a dialog that restores earlier purchases for the signed-in user, with a transparent,
 * undimmed window. When billing setup reports back, it queries the purchase history. Receipts
 * whose account id matches the stored user uid are registered with the server through
 * BillingViewModel; the rest only decide which "nothing to restore" alert appears. After the
 * server reports an update, a product-details query runs, and a found product leads to a success
 * alert, a stored paid flag, a subscribed user property and a revenue event. Injection in
 * onCreateView has to come before onViewCreated builds the view model and attaches the observers
 * that use the injected fields.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.CalculationUtils
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import javax.inject.Inject
import javax.inject.Named

open class RestorePurchasesFragment : DialogFragment() {
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var tracker: FirebaseAnalyticsTracker
    private lateinit var billingViewModel: BillingViewModel

    @field:[Inject Named("medicalwl")]
    lateinit var moduleMediator: ModuleMediator
    /**
     * Extra listener forwarded from onDismiss, so a host learns when this dialog closes, whether
     * through an alert button, an API error or the user.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.restore_purchases_fragment, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, and because ViewModelProvider creates it
        // without dependencies it is injected by hand on the next line.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        (context?.applicationContext as SelvivoApplication).component().inject(billingViewModel)
        // Registers the billing client object as a lifecycle observer, so it follows this
        // fragment's lifecycle events.
        lifecycle.addObserver(billingViewModel.getBillingClientObsLifecycle())
        // All observers are bound to viewLifecycleOwner, so they are removed when the fragment's
        // view is destroyed.
        attachObserver()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background with no dim behind leaves only the layout's own content, such
        // as the progress bar, visible over the host screen.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    /**
     * Shown when the restore finds no receipt at all; its OK button also dismisses this fragment
     * through closeDialog.
     */
    fun showNoPurchasesDialog() {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(R.string.title_restore_purchases)
                .setMessage(R.string.message_restore_purchases)
                .setPositiveButton(R.string.response_ok) { dialog: DialogInterface?, which: Int -> closeDialog() }
                .show()
    }

    /**
     * Shown when receipts exist but every one belongs to another account id.
     */
    fun showNoPurchasesDialogForCurrentUser() {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(R.string.title_restore_purchases)
                .setMessage(R.string.message_payment_item_unavailable_already_owned_other_user)
                .setPositiveButton(R.string.response_ok) { dialog: DialogInterface?, which: Int -> closeDialog() }
                .show()
    }

    private fun attachObserver() {
        billingViewModel.onBillingSetupFinished
                .observe(viewLifecycleOwner, object : Observer<Boolean?> {
                    override fun onChanged(billingSetupFinished: Boolean?) {
                        // The spinner appears for either outcome; only a true value starts the
                        // history query.
                        showLoadingDialog(true)
                        if (billingSetupFinished!!) {
                            billingViewModel.getBillingClientObsLifecycle().queryPurchaseHistoryAsync(false)
                        }
                    }
                })
        billingViewModel.getBillingClientObsLifecycle().restoredPurchases()
                .observe(viewLifecycleOwner, object : Observer<List<Receipt?>?> {
                    override fun onChanged(receipts: List<Receipt?>?) {
                        showLoadingDialog(false)
                        if (receipts != null) {
                            // Example: receipts [own, other] register the own one with no alert;
                            // [other] gives the other-user alert; [] gives the plain no-purchases
                            // alert; a null list does nothing.
                            var hasOwnPurchase = false
                            var listIncludesOtherPurchases = false
                            for (receipt in receipts) {
                                if (receipt!!.accountId == preferences.getUserUid()) {
                                    // The spinner is shown again while registration runs and is
                                    // hidden by the subscriptionOnServerUpdated or apiError
                                    // observer.
                                    showLoadingDialog(true)
                                    hasOwnPurchase = true
                                    registerPurchases(receipt)
                                } else {
                                    listIncludesOtherPurchases = true
                                }
                            }
                            // An empty list can never set hasOwnPurchase, so this reduces to "no
                            // receipt for the current user".
                            if (receipts.isEmpty() || !hasOwnPurchase) {
                                if (listIncludesOtherPurchases) {
                                    showNoPurchasesDialogForCurrentUser()
                                } else {
                                    showNoPurchasesDialog()
                                }
                            }
                        }
                    }
                })
        billingViewModel.subscriptionOnServerUpdated
                .observe(viewLifecycleOwner, object : Observer<TransactionReceipt> {
                    override fun onChanged(transactionReceipt: TransactionReceipt) {
                        showLoadingDialog(false)
                        // Asks for details of just the product that the server has registered.
                        billingViewModel.getBillingClientObsLifecycle()
                                .querySkuDetails(arrayListOf(transactionReceipt.productId), false)
                        billingViewModel.getBillingClientObsLifecycle().getSkusWithSkuDetails()
                                .observe(viewLifecycleOwner, object : Observer<Map<String, SubscriptionStatus>?> {
                                    override fun onChanged(stringSkuDetailsMap: Map<String, SubscriptionStatus>?) {
                                        // Reads the view model's skuDetails rather than the map
                                        // passed in, and takes the first status whose productId
                                        // equals the receipt's.
                                        val skuDetailsMap: Map<String, SubscriptionStatus>? = billingViewModel.skuDetails.getValue()
                                        val subscriptionStatus: SubscriptionStatus? = skuDetailsMap?.values?.firstOrNull { it.productId == transactionReceipt.productId }

                                        val hasOwnProductId = subscriptionStatus != null
                                        if (hasOwnProductId) {
                                            showSuccessfulPaymentNotification()
                                            // Stored under the key "has_successful_payment" in the
                                            // app preferences.
                                            preferences.writePreference("has_successful_payment", true)
                                            tracker.setUserPropertySubscribed(true)
                                            // The price is passed on as a string and parsed again
                                            // inside trackSuccessfulPayment.
                                            trackSuccessfulPayment(
                                                    transactionReceipt.transactionId, subscriptionStatus!!.description,
                                                    transactionReceipt.productId,
                                                    subscriptionStatus.price.toString(), subscriptionStatus.currencyCode)
                                        }
                                    }
                                })
                    }
                })
        // Any API error ends the flow: the spinner is hidden and the dialog is dismissed without
        // an alert.
        billingViewModel.apiError
                .observe(viewLifecycleOwner, object : Observer<String?> {
                    override fun onChanged(s: String?) {
                        showLoadingDialog(false)
                        closeDialog()
                    }
                })
    }

    /**
     * Registers under the same user uid that attachObserver used to pick this receipt.
     */
    private fun registerPurchases(purchase: Receipt) {
        Log.d(TAG, "Register purchase with " + purchase.productId)
        billingViewModel.registerSubscription(purchase, preferences.getUserUid())
    }

    /**
     * Looks the progress bar up in this fragment's view; requireView throws if it is called after
     * the view is gone.
     */
    internal fun showLoadingDialog(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            val progressBar = if (show) requireView().findViewById<ProgressBar>(R.id.progressBar) else requireView().findViewById(R.id.progressBar)
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Lets DialogFragment finish its own dismiss handling before notifying the host listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    open fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Every alert button and the API error path close the flow through here, so a subclass can
     * override it to change that one step.
     */
    open fun closeDialog() {
        dismiss()
    }

    open fun showSuccessfulPaymentNotification() {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(R.string.dialog_title_subcription_success)
                .setMessage(R.string.dialog_content_subscription_success)
                .setPositiveButton(R.string.response_got_it) { dialog: DialogInterface?, which: Int -> closeDialog() }
                .show()
    }

    /**
     * Sends revenue to the Adjust SDK using the price string parsed as a Double; a price that is
     * not numeric throws NumberFormatException, and currency may be null.
     */
    internal fun trackSuccessfulPayment(transactionId: Int, title: String, productId: String, price: String, currency: String?) {
        val price_without_vat: Double = price.toDouble()
        val vat: Double = price_without_vat / 1.19

        CalculationUtils().roundNumber(price_without_vat - vat, 2)
        val adjustConfig: AdjustEvent = AdjustEvent("")
        val revenue: Double =  price.toDouble()
        adjustConfig.setRevenue(revenue, currency);
        // Sends the event with the revenue and currency set on the line above.
        Adjust.trackEvent(adjustConfig)
    }

    companion object {
        private const val TAG = "BillingLifecycle"
    }
}
