/*
 * Wraps the Play billing connection as a process-wide singleton built from the application
 * context. create() must run first: until the client exists, every query or purchase call only
 * posts a service-disconnected error. Store answers pass their response code through unwrap, which
 * posts the result to the matching LiveData on success and the exception to errorsStream
 * otherwise. Current purchases, from queryPurchases and from purchase updates alike, share
 * receipts, while purchase history goes to restoreReceipts; destroy() ends a ready connection and
 * drops the client, so the next create() builds a new one.
 */
package de.selvivo.billing.billing_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import de.selvivo.billing.billing_lib.data.BillingResponse
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus

/**
 * The one [BillingClient] of the application. It keeps what the store answers in LiveData, and
 * every answer that is not OK goes to [getErrorsStream] as the exception [BillingResponse.unwrapResult]
 * throws for it.
 */
class BillingFlowClient private constructor(private val app: Context) : PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Null before the first create() and after destroy(); each store call checks it first.
     */
    private var billingClient: BillingClient? = null

    /**
     * True after a successful setup, false after a disconnect; a failed setup posts nothing here,
     * only an error.
     */
    private val onBillingSetupFinished = MutableLiveData<Boolean>()
    private val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()
    private val parsedSkusWithSkuDetails = MutableLiveData<Map<String, SubscriptionStatus>>()
    private val receipts = MutableLiveData<List<Receipt>>()
    private val restoreReceipts = MutableLiveData<List<Receipt>>()
    private val errorsStream = MutableLiveData<Exception>()

    /**
     * Builds the client and connects it, unless it is connected already.
     */
    fun create() {
        Log.d(TAG, "ON_CREATE")
        // An existing client is reused; a new one is built only on the first call or after
        // destroy().
        val client = billingClient ?: BillingClient.newBuilder(app)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        if (!client.isReady) {
            Log.d(TAG, "BillingClient: Start connection...")
            client.startConnection(this)
        }
    }

    fun destroy() {
        Log.d(TAG, "ON_DESTROY")
        billingClient?.let {
            if (it.isReady) {
                Log.d(TAG, "BillingClient can only be used once -- closing connection")
                it.endConnection()
            }
        }
        // Cleared even when the connection was not ready, so the next create() always builds a
        // fresh client.
        billingClient = null
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // unwrap gives Unit for an OK code and null otherwise, so a non-null result means setup
        // succeeded.
        if (unwrap(billingResult.responseCode, Unit) != null) {
            onBillingSetupFinished.postValue(true)
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        onBillingSetupFinished.postValue(false)
    }

    fun querySkuDetails(skus: List<String>, isInApp: Boolean) {
        // reportNotConnected returns Unit, so this posts the error and leaves the method.
        val client = billingClient ?: return reportNotConnected()
        val params = SkuDetailsParams.newBuilder()
            .setType(skuType(isInApp))
            .setSkusList(skus)
            .build()
        client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            val details = unwrap(billingResult.responseCode, skuDetailsList.orEmpty()) ?: return@querySkuDetailsAsync
            // A sku listed twice keeps its later details, as associateBy overwrites earlier keys.
            val bySku = details.associateBy { it.sku }
            skusWithSkuDetails.postValue(bySku)
            parsedSkusWithSkuDetails.postValue(bySku.mapValues { SubscriptionStatus(it.value) })
        }
    }

    fun queryPurchases(isInApp: Boolean) {
        val client = billingClient ?: return reportNotConnected()
        // This call answers synchronously; postValue lets it run on any thread.
        val result = client.queryPurchases(skuType(isInApp))
        val purchases = unwrap(result.responseCode, result.purchasesList.orEmpty()) ?: return
        receipts.postValue(purchases.map { Receipt(it) })
    }

    fun queryPurchaseHistoryAsync(isInApp: Boolean) {
        val client = billingClient ?: return reportNotConnected()
        client.queryPurchaseHistoryAsync(skuType(isInApp)) { billingResult, records ->
            val history = unwrap(billingResult.responseCode, records.orEmpty()) ?: return@queryPurchaseHistoryAsync
            // History goes to its own LiveData so a restore is kept apart from current receipts.
            restoreReceipts.postValue(history.map { Receipt(it) })
        }
    }

    fun acknowledgePurchase(purchaseToken: String) {
        val client = billingClient ?: return reportNotConnected()
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        client.acknowledgePurchase(params) { billingResult ->
            if (unwrap(billingResult.responseCode, Unit) != null) {
                // Only reached for an OK code; failures already went to the errors stream.
                Log.d(TAG, "Purchase acknowledged: $purchaseToken")
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val client = billingClient ?: return reportNotConnected()
        val billingResult = client.launchBillingFlow(activity, params)
        Log.d(TAG, "launchBillingFlow: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // The result is only checked for errors; a completed purchase arrives later in
        // onPurchasesUpdated.
        unwrap(billingResult.responseCode, Unit)
    }

    /**
     * Purchases made in the billing flow, or found by the store later.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null list with an OK code posts an empty receipts list.
        val updated = unwrap(billingResult.responseCode, purchases.orEmpty()) ?: return
        receipts.postValue(updated.map { Receipt(it) })
    }

    fun getOnBillingSetupFinished(): MutableLiveData<Boolean> = onBillingSetupFinished

    fun getSkusWithSkuDetails(): MutableLiveData<Map<String, SkuDetails>> = skusWithSkuDetails

    fun getParsedSkusWithSkuDetails(): MutableLiveData<Map<String, SubscriptionStatus>> = parsedSkusWithSkuDetails

    fun getReceipts(): MutableLiveData<List<Receipt>> = receipts

    fun getRestoreReceipts(): MutableLiveData<List<Receipt>> = restoreReceipts

    fun getErrorsStream(): MutableLiveData<Exception> = errorsStream

    /**
     * The result for an OK code; for any other code null, and the exception for the code goes to
     * the errors stream.
     */
    private fun <T> unwrap(responseCode: Int, result: T): T? =
        try {
            BillingResponse(responseCode, result).unwrapResult()
        } catch (e: Exception) {
            Log.w(TAG, "Billing response $responseCode: $e")
            // postValue keeps only the last value posted before the main thread runs, so rapid
            // failures may reach observers as one error.
            errorsStream.postValue(e)
            null
        }

    private fun reportNotConnected() {
        unwrap(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, Unit)
    }

    private fun skuType(isInApp: Boolean) = if (isInApp) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS

    companion object {
        private const val TAG = "BillingLifecycle"

        /**
         * Volatile with the second check inside synchronized means racing first calls still create
         * a single instance.
         */
        @Volatile
        private var INSTANCE: BillingFlowClient? = null

        fun getInstance(app: Context): BillingFlowClient =
            INSTANCE ?: synchronized(this) {
                // The application context is stored, so the singleton holds no activity.
                INSTANCE ?: BillingFlowClient(app.applicationContext).also { INSTANCE = it }
            }
    }
}
