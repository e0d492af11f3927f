/*
 * Declares the request operations a connection provider offers: two POST forms (pre-encoded text
 * or a parameter map), GET, and DELETE with a body, each returning a RequestResponse, plus a
 * network check.
 */
package de.selvivo.android.service.provider;

import de.selvivo.android.service.response.RequestResponse;

import java.util.Map;

public interface IHTTPConnectionProvider {
    RequestResponse executeHttpPost(final String urlPath, final String encodedData) throws Exception;
    RequestResponse executeHttpGet(final String urlPath) throws Exception;
    RequestResponse executeHttpPost(final String urlPath, final Map<String, Object> postParameters) throws Exception;
    RequestResponse executeHttpDelete(final String urlPath, String removeBodySet ) throws Exception;

    boolean isNetworkConnected();
}
