/*
 * Thrown by BillingResponse.unwrapResult when the code is ITEM_ALREADY_OWNED.
 */
package de.selvivo.billing.exceptions

class InAppItemAlreadyOwned: RuntimeException()
