/*
 * Contract for subscription billing: registering a purchase receipt for a user with result
 * callbacks, reading the stored product id, and creating a support ticket for a failed purchase.
 */
package de.selvivo.android.app.core.repository.billing

import android.content.Context
import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.billing.billing_lib.data.Receipt

interface BillingDataSource {
    fun registerSubscription(context: Context, purchase: Receipt,
                             userUid: String,
                             successHandler: (TransactionReceipt) -> Unit,
                             failureHandler: (String) -> Unit)
    fun getPurchasedProductId(): String?

    fun createZendeskTicketForFailedPurchase(orderId: String?, productionId: String, errorCode: Int)
}
