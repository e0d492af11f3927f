/*
 * Describes one subscription product copied from SkuDetails, holding its price both in micros and
 * as a decimal. getPricePerMonth derives a locale-formatted monthly price from the ISO period and
 * the currency code.
 */
package de.selvivo.billing.billing_lib.data

import com.android.billingclient.api.SkuDetails
import java.text.NumberFormat
import java.util.Currency

private const val USD = "USD"

class SubscriptionStatus {

    private constructor()
    /**
     * description is assigned twice, and the value kept is skuDetails.description.
     */
    constructor(skuDetails: SkuDetails) {
        description = ""
        currencyCode = skuDetails.priceCurrencyCode
        originalPriceAmountMicros = skuDetails.priceAmountMicros
        // Converts micros to currency units, for example 4_990_000 becomes 4.99.
        price = skuDetails.priceAmountMicros / 1_000_000.0
        subscriptionPeriod = skuDetails.subscriptionPeriod
        productId = skuDetails.sku
        description = skuDetails.description
        formatedPrice = skuDetails.price
    }

    var description: String = ""
    var currencyCode: String? = null
    var originalPriceAmountMicros: Long = 0L
    var price: Double = 0.0
        private set
    var subscriptionPeriod: String? = null
    var productId: String? = null
    var formatedPrice: String? = null

    /**
     * Returns null for a blank or unlisted period such as P1W. For example, P3M with 14_970_000
     * micros gives 14_970_000 / 3_000_000 = 4.99.
     */
    fun getPricePerMonth(): String? {
        val subscriptionPeriod = subscriptionPeriod
        if (subscriptionPeriod.isNullOrBlank()) {
            return null
        }
        val price = originalPriceAmountMicros.toFloat()
        val scale = when (subscriptionPeriod) {
            "P1M" -> 1_000_000
            "P3M" -> 3_000_000
            "P6M" -> 6_000_000
            "P1Y" -> 12_000_000
            else -> return null
        }
        val pricePerMonth = price / scale
        // Uses the default-locale number format, rounded to two fraction digits.
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = 2
        // An unknown or null currency code throws here, so the USD symbol is shown with the amount
        // left unconverted.
        val currency = try {
            Currency.getInstance(currencyCode)
        } catch (_: Exception) {
            Currency.getInstance(USD)
        }
        return currency.symbol + " " + format.format(pricePerMonth)
    }
}
