/*
 * Thrown by BillingResponse.unwrapResult for any code it does not match.
 */
package de.selvivo.billing.exceptions

class DisconnectedFromGooglePlay: RuntimeException()
