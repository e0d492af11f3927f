/*
 * Implements the billing contract by sending receipt fields to PaymentVerificationService and
 * storing verified purchases in the default Realm. registerSubscription builds the request
 * parameters. The service's completion callback then saves PaymentUserData and calls the success
 * handler when the returned code is zero or more, and calls the failure handler otherwise.
 * getPurchasedProductId reads back a successful payment record, and ticket creation is passed to
 * ZendeskHelper.
 */
package de.selvivo.android.app.core.repository.billing

import android.content.Context
import android.util.Log
import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.android.model.PaymentStatus
import de.selvivo.android.model.PaymentUserData
import de.selvivo.android.module.payment.service.PaymentVerificationService
import de.selvivo.android.service.CommunicationService
import de.selvivo.android.utils.ZendeskHelper
import de.selvivo.billing.billing_lib.data.Receipt
import io.realm.Realm
import kotlin.io.use

class BillingRepository : BillingDataSource {

    private val TAG = BillingRepository::class.java.simpleName

    override fun registerSubscription(context: Context, purchase: Receipt,
                                      userUid: String,
                                      successHandler: (TransactionReceipt) -> Unit,
                                      failureHandler: (String) -> Unit) {
        Log.d(TAG, "verifyPurchase:" + purchase.productId + " " + purchase.accountId)

        // The request's userId comes from the receipt's accountId. The userUid argument is used
        // only when saving the record.
        val params1 = hashMapOf<String, String?>(
            "userId" to purchase.accountId,
            "orderId" to purchase.orderId,
            "productId" to purchase.productId,
            "token" to purchase.purchaseToken)
        val verificationService =
            PaymentVerificationService(object : CommunicationService<Int> {
                override fun onRequestCompleted(integer: Int?) {
                    Log.d(TAG, "Verify purchase for productId:" + purchase.productId)
                    // use closes the Realm instance once the callback body finishes, including
                    // when a handler throws.
                    Realm.getDefaultInstance().use {
                        // A null or negative code means failure. For example, 0 saves the purchase
                        // and succeeds, while -1 fails.
                        if (integer != null && integer >= 0) {
                            // The record is written before the success handler runs, so a later
                            // getPurchasedProductId call can find it.
                            it.executeTransaction { _ -> PaymentUserData.save(it, userUid, purchase) }
                            successHandler(TransactionReceipt(integer, purchase.productId))
                        } else {
                            Log.d(TAG, "PAYMENT_FAILED")
                            failureHandler(purchase.productId)
                        }
                    }
                }
            }, context)

        verificationService.execute(params1)
    }

    override fun getPurchasedProductId(): String? {
        // The id is copied into a local variable so it stays readable after the Realm instance is
        // closed.
        var productId: String? = null
        Realm.getDefaultInstance().use {
            val paymentUserData = it.where(PaymentUserData::class.java)
                .equalTo("status", PaymentStatus.SUCCESSFUL.paymentStatus).findAll()
            if (paymentUserData.size > 0) {
                // Takes the first match in query order. No sort is applied to the results.
                val latestPaymentUserData = paymentUserData[0]
                productId = latestPaymentUserData?.productId
            }
        }
        return productId
    }

    override fun createZendeskTicketForFailedPurchase(orderId: String?, productionId: String, errorCode: Int) {
        ZendeskHelper.getInstance().createTicketForFailedPurchase(orderId, productionId, errorCode)
    }

}
