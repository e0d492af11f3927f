/*
 * Thrown by BillingResponse.unwrapResult when the code is FEATURE_NOT_SUPPORTED.
 */
package de.selvivo.billing.exceptions

class FeatureNotSupported: RuntimeException()
