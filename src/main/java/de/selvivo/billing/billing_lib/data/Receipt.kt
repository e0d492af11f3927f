package de.selvivo.billing.billing_lib.data

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * A purchase receipt that represents an item in your
 * managed product catalog in Google Play.
 */
data class Receipt(
    val orderId: String?,
    val purchaseToken: String,
    val productId: String,
    val packageName: String?,
    val accountId: String?
) {

    /**
     * Builds a receipt from an active purchase; the account id is present only if it was set when
     * buying.
     */
    constructor(purchase: Purchase) : this(
        purchase.orderId,
        purchase.purchaseToken,
        purchase.sku,
        purchase.packageName,
        purchase.accountIdentifiers?.obfuscatedAccountId
    )

    /**
     * History records carry no order id, package name or account id, so those stay null.
     */
    constructor(purchase: PurchaseHistoryRecord) : this(
        null,
        purchase.purchaseToken,
        purchase.sku,
        null,
        null
    )

}
