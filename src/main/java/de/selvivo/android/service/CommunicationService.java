/*
 * Callback that receives a request's typed result once the request finishes.
 */
package de.selvivo.android.service;

public interface CommunicationService<TResult> {

    void onRequestCompleted(final TResult result);

}
