package de.selvivo.android.service.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * {@link AuthRequest} for calls that send form parameters and read the answer as plain text: same
 * session cookies and the same retry policy, which logs the user out on a 401.
 */
public class StringAuthRequest extends StringRequest {

    public StringAuthRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The policy is built as in AuthRequest: Volley's default timeout, retry count and backoff
        // multiplier.
        setRetryPolicy(new SelvivoRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
