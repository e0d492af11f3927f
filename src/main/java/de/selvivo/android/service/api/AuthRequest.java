package de.selvivo.android.service.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * JSON request to the API on behalf of the signed-in user. The session travels in the cookies of
 * the default CookieHandler; a 401 answer logs the user out through {@link SelvivoRetryPolicy}
 * instead of being retried.
 */
public class AuthRequest extends JsonObjectRequest {

    public AuthRequest(int method, String url, JSONObject jsonRequest,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        setRetryPolicy(new SelvivoRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * An answer without a body (e.g. 204 to a PUT or DELETE) is a success with an empty object.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Without this, JsonObjectRequest would fail to parse the empty body as JSON and report an
        // error instead of success.
        if (response.data == null || response.data.length == 0) {
            // Cache headers are still parsed, so caching follows the response headers even with no
            // body.
            return Response.success(new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
        }
        return super.parseNetworkResponse(response);
    }
}
