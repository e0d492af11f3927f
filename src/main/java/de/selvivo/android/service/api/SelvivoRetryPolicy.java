package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Volley retry policy that stops retrying on 401 and 403 and logs the user out on 401.
 */
public class SelvivoRetryPolicy extends DefaultRetryPolicy {

    /**
     * Must be the "medicalwl" named binding; the injector carries the same qualifier.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;
    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeoutMs  The initial timeout for the policy.
     * @param maxNumRetries     The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public SelvivoRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);

        // Fields are injected manually after super, so they are null only while the super
        // constructor runs.
        SelvivoApplication application = (SelvivoApplication) SelvivoApplication.getInstance()
                                                                                  .getApplicationContext();
        application.component().inject(this);
    }

    @Override
    public int getCurrentTimeout() {
        return super.getCurrentTimeout();
    }

    @Override
    public int getCurrentRetryCount() {
        return super.getCurrentRetryCount();
    }

    @Override
    public float getBackoffMultiplier() {
        return super.getBackoffMultiplier();
    }

    /**
     * Does not retry on 401 (logs out a logged-in user) or 403 responses; otherwise falls back to
     * the default retry behaviour.
     *
     * @param error
     * @throws VolleyError
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {

        // Null error or null networkResponse falls through to the default retry handling.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {

            Log.d("401", "401 received - logging out the user");

            // Logs out only when a user uid is stored, so a 401 with no signed-in user just fails.
            if(!"".equals(preferences.getUserUid())){
                moduleMediator.logout(true);
            }

            // Throwing ends the retry loop; Volley delivers this error instead of retrying.
            throw new VolleyError("Client is not authorized, retry is pointless");

        } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 403) {

            throw new VolleyError("Client is forbidden, retry is pointless");

        } else {

            // Default behaviour: grows the timeout by the backoff multiplier, or throws once
            // retries are used up.
            super.retry(error);
        }
    }
}
