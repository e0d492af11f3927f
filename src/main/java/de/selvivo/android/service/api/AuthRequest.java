package de.selvivo.android.service.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * JSON request to the API on behalf of the signed-in user. The session travels in the cookies of
 * the default CookieHandler; a 401 answer logs the user out through {@link SelvivoRetryPolicy}
 * instead of being retried, and a 593 answer opens the maintenance screen.
 */
public class AuthRequest extends JsonObjectRequest {

    private static final int MAINTENANCE_MODE_STATUS_CODE = 593;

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
        if (response.data == null || response.data.length == 0) {
            return Response.success(new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
        }
        return super.parseNetworkResponse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        if (volleyError != null && volleyError.networkResponse != null
                && volleyError.networkResponse.statusCode == MAINTENANCE_MODE_STATUS_CODE) {
            EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
        }
        return super.parseNetworkError(volleyError);
    }
}
