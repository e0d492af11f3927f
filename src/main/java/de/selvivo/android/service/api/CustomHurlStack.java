/*
 * Sends a DELETE request that has a body over its own HttpURLConnection and hands every other
 * request to HurlStack unchanged. The request's headers are merged over the extra headers, and the
 * body is written with the request's content type. Status, headers and the response stream are
 * then packed into a Volley HttpResponse. The connection is released when the returned stream is
 * closed, or at once when there is nothing to read.
 */
package de.selvivo.android.service.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HurlStack that also sends the body of DELETE requests (HurlStack sends none), which the API
 * needs to know what to delete, e.g. the device token of a push subscription.
 */
public class CustomHurlStack extends HurlStack {

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // getBody() may return null, e.g. for a DELETE without parameters, and such a request also
        // takes the stock path.
        byte[] body = request.getMethod() == Request.Method.DELETE ? request.getBody() : null;
        if (body == null) {
            return super.executeRequest(request, additionalHeaders);
        }

        // A copy leaves the caller's map unchanged; request headers are put last, so the request's
        // own value wins when both maps name the same key.
        Map<String, String> headers = new HashMap<>(additionalHeaders);
        headers.putAll(request.getHeaders());

        final HttpURLConnection connection = createConnection(new URL(request.getUrl()));
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.setRequestMethod("DELETE");
        // Needed before getOutputStream below; the method stays DELETE because it is set
        // explicitly.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", request.getBodyContentType());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }

        int responseCode = connection.getResponseCode();
        // getResponseCode returns -1 when the reply is not valid HTTP; the connection is closed
        // before failing.
        if (responseCode == -1) {
            connection.disconnect();
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }

        List<Header> responseHeaders = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // The status line comes back under a null key and is skipped; a header with several
            // values becomes one Header per value.
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    responseHeaders.add(new Header(entry.getKey(), value));
                }
            }
        }

        InputStream stream;
        try {
            stream = connection.getInputStream();
        } catch (IOException e) {
            stream = connection.getErrorStream();
        }
        // A 204 has no body, so the response is built without a stream and the connection is
        // released now.
        if (stream == null || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
            connection.disconnect();
            return new HttpResponse(responseCode, responseHeaders);
        }
        return new HttpResponse(responseCode, responseHeaders, connection.getContentLength(),
                new FilterInputStream(stream) {
                    @Override
                    public void close() throws IOException {
                        super.close();
                        connection.disconnect();
                    }
                });
    }
}
