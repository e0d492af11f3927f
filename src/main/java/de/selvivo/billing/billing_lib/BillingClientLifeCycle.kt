package de.selvivo.billing.billing_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingFlowParams
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus

/**
 * [BillingClientLifeCycle] is a lifecycle observer that forwards billing calls to the shared [BillingFlowClient].
 */
class BillingClientLifeCycle private constructor() : LifecycleObserver {
    /**
     * Forwards [Lifecycle.Event.ON_CREATE] to [BillingFlowClient.create].
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        billingFlowClient.create()
    }

    /**
     * Forwards [Lifecycle.Event.ON_DESTROY] to [BillingFlowClient.destroy].
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        billingFlowClient.destroy()
    }

    /**
     * Queries SKU details for the given SKUs, either as in-app products or as subscriptions.
     */
    fun querySkuDetails(moreItemSkus: List<String>, isInApp: Boolean) {
        billingFlowClient.querySkuDetails(moreItemSkus, isInApp)
    }

    /**
     * Holds [SubscriptionStatus] by SKU, parsed from the fetched SKU details.
     */
    fun getSkusWithSkuDetails(): MutableLiveData<Map<String, SubscriptionStatus>> {
        return billingFlowClient.getParsedSkusWithSkuDetails()
    }

    /**
     * Queries current purchases, either in-app products or subscriptions.
     */
    fun queryPurchases(isInApp: Boolean) {
        billingFlowClient.queryPurchases(isInApp)

    }


    /**
     * Fetches the purchase history asynchronously, either for in-app products or subscriptions.
     */
    fun queryPurchaseHistoryAsync(isInApp: Boolean) {
        billingFlowClient.queryPurchaseHistoryAsync(isInApp)
    }

    /**
     * Acknowledge a purchase.
     */
    fun acknowledgePurchase(purchaseToken: String) {
        billingFlowClient.acknowledgePurchase(purchaseToken)
    }

    /**
     * Launching the billing flow.
     *
     * Launching the [BillingFlowParams] for the designated SKU on Google Play in the UI.
     *
     * @param activity [Activity] instance where billing flow started
     * @param sku SKU (Stock Keeping Unit) of the product(Subs item)
     * @param userUid uid of the user, sent as the obfuscated account id
     */
    fun launchBillingFlow(activity: Activity, sku: String, userUid: String) {

        // Only SKUs already loaded by querySkuDetails can be bought; before that the map is empty
        // or null and the purchase is only logged.
        val skuDetails = billingFlowClient.getSkusWithSkuDetails().value?.get(sku)

        if (skuDetails != null) {
            val billingParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                .setObfuscatedAccountId(userUid)
                .build()
            billingFlowClient.launchBillingFlow(activity, billingParams)
        } else
            Log.e("Billing", "Could not find SkuDetails to make purchase.")
    }

    /**
     * LiveData that signals when billing client setup has finished.
     */
    fun onBillingSetupFinished(): MutableLiveData<Boolean> {
        return billingFlowClient.getOnBillingSetupFinished()
    }

    /**
     * LiveData of the receipts held by [BillingFlowClient].
     */
    fun onReceiptsUpdated(): MutableLiveData<List<Receipt>> {
        return billingFlowClient.getReceipts()
    }

    /**
     * LiveData of the restored receipts held by [BillingFlowClient].
     */
    fun restoredPurchases(): MutableLiveData<List<Receipt>> {
        return billingFlowClient.getRestoreReceipts()
    }

    /**
     * Stream of errors reported by [BillingFlowClient].
     */
    fun getErrorsStream() = billingFlowClient.getErrorsStream()

    companion object {
        private const val TAG = "BillingLifecycle"
        // Set once by getInstance; reading it before the first getInstance call throws
        // UninitializedPropertyAccessException.
        lateinit var billingFlowClient: BillingFlowClient

        @Volatile
        private var INSTANCE: BillingClientLifeCycle? = null

        // Double-checked locking: the volatile read avoids locking once set, and the second check
        // inside synchronized stops two threads from creating two instances.
        fun getInstance(app: Context): BillingClientLifeCycle =

            INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: BillingClientLifeCycle().also {

                        // INSTANCE is published before billingFlowClient is assigned, so another
                        // thread can see the instance while the client is still unset.
                        INSTANCE = it

                        billingFlowClient = BillingFlowClient.getInstance(
                            app
                        )
                    }
            }
    }

}
