/*
 * Thrown by BillingResponse.unwrapResult when the code is SERVICE_DISCONNECTED.
 */
package de.selvivo.billing.exceptions

class ClientClosed: RuntimeException()
