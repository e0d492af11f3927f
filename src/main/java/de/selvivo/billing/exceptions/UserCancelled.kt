/*
 * Thrown by BillingResponse.unwrapResult when the code is USER_CANCELED.
 */
package de.selvivo.billing.exceptions

class UserCancelled: RuntimeException()
