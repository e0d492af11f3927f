/*
 * Exposes the shared billing client's LiveData streams to the UI and passes a purchase receipt on
 * to the backend repository. The receipt, setup, SKU detail and error streams are taken from the
 * client singleton when the model is constructed, so observers here share those objects with the
 * client. registerSubscription sends the receipt with the user's uid. On success it acknowledges
 * the purchase token and posts the server's receipt; on failure it posts the message to apiError.
 */
package de.selvivo.android.app.presentation.billing

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.android.app.core.repository.billing.BillingDataSource
import de.selvivo.android.model.PaymentUserData
import de.selvivo.billing.billing_lib.BillingClientLifeCycle
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus

import javax.inject.Inject

class BillingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Injected after construction, so registerSubscription must not run before injection or the
     * lateinit access throws.
     */
    @Inject
    lateinit var repository: BillingDataSource

    val onReceiptsUpdated: MutableLiveData<List<Receipt>> = getBillingClientObsLifecycle().onReceiptsUpdated()
    val onBillingSetupFinished: MutableLiveData<Boolean> = getBillingClientObsLifecycle().onBillingSetupFinished()
    val skuDetails: MutableLiveData<Map<String, SubscriptionStatus>> = getBillingClientObsLifecycle().getSkusWithSkuDetails()
    var subscriptionOnServerUpdated: MutableLiveData<TransactionReceipt> = MutableLiveData()
    var apiError: MutableLiveData<String> = MutableLiveData()
    var errorStream: MutableLiveData<Exception> = getBillingClientObsLifecycle().getErrorsStream()
    lateinit var payment: LiveData<PaymentUserData>

    /**
     * Looks the client up through getInstance with the application context on every call.
     */
    fun getBillingClientObsLifecycle(): BillingClientLifeCycle {
        return BillingClientLifeCycle.getInstance(getApplication<Application>())
    }

    fun registerSubscription(purchase: Receipt, userUid: String) {
        repository.registerSubscription(getApplication<Application>(), purchase, userUid, {
            getBillingClientObsLifecycle().acknowledgePurchase(purchase.purchaseToken)
            subscriptionOnServerUpdated.postValue(it)
        }, { message ->
            apiError.postValue(message)
        })
    }
}
