/*
 * Mutable record pairing a transaction ID and product ID with payment user data.
 */
package de.selvivo.android.app.core.data.billing

import de.selvivo.android.model.PaymentUserData

class TransactionReceipt(
    var transactionId: Int,
    var productId: String,
    var paymentUserData: PaymentUserData = PaymentUserData()
)
