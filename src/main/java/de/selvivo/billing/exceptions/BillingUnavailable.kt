/*
 * Thrown by BillingResponse.unwrapResult when the code is BILLING_UNAVAILABLE.
 */
package de.selvivo.billing.exceptions

class BillingUnavailable: RuntimeException()
