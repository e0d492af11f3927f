/*
 * Pairs a Play Billing response code with the call's result. The predicates compare the code
 * against BillingClient constants, and unwrapResult hands back the result only when the code is
 * OK. Any other recognised code is turned into one of the exception types, and unrecognised codes
 * throw DisconnectedFromGooglePlay.
 */
package de.selvivo.billing.billing_lib.data

import com.android.billingclient.api.BillingClient
import de.selvivo.billing.exceptions.BillingUnavailable
import de.selvivo.billing.exceptions.ClientClosed
import de.selvivo.billing.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.exceptions.FeatureNotSupported
import de.selvivo.billing.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.exceptions.UserCancelled

/**
 * Public class used to receive a BillingClient's response code for
 * calls. responseCode contains the stored response code.
 */
data class BillingResponse<T>(
    val responseCode: Int,
    private val result: T
) {

    fun isOK() = responseCode == BillingClient.BillingResponseCode.OK
    fun isFeatureNotSupported() = responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
    fun isBillingUnavailable() = responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
    /**
     * This is true for SERVICE_DISCONNECTED, which unwrapResult reports as ClientClosed rather
     * than DisconnectedFromGooglePlay.
     */
    fun isClientClosed() = responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    fun isItemOwned() = responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
    val didUserCancelled get() = responseCode == BillingClient.BillingResponseCode.USER_CANCELED

    @Throws(FeatureNotSupported::class, BillingUnavailable::class, ClientClosed::class, UserCancelled::class, DisconnectedFromGooglePlay::class)
    fun unwrapResult(): T {
        // The checked codes are distinct, so their order does not matter. Codes such as ERROR or
        // ITEM_UNAVAILABLE match no branch and fall through to the final
        // DisconnectedFromGooglePlay.
        return when {
            // result is private, so callers can reach it only through this branch.
            isOK() -> result
            isFeatureNotSupported() -> throw FeatureNotSupported()
            isBillingUnavailable() -> throw BillingUnavailable()
            isClientClosed() -> throw ClientClosed()
            isItemOwned() -> throw InAppItemAlreadyOwned()
            didUserCancelled -> throw UserCancelled()
            else -> throw DisconnectedFromGooglePlay()
        }
    }


}
