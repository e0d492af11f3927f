package de.selvivo.android.service.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * {@link AuthRequest} for endpoints that answer with a JSON array: same session cookies and the
 * same retry policy, which logs the user out on a 401.
 */
public class AuthJsonArrayRequest extends JsonArrayRequest {

    public AuthJsonArrayRequest(int method, String url, JSONArray jsonRequest,
                                Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        // These are the same arguments as in AuthRequest and StringAuthRequest. The three classes
        // stay in step only by repeating them.
        setRetryPolicy(new SelvivoRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
