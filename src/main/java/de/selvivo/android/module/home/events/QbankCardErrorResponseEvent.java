package de.selvivo.android.module.home.events;

/**
 * This class notifies the failure of the Qbank request.
 */
public class QbankCardErrorResponseEvent {
}
