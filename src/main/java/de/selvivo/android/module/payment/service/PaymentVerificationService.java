/*
 * Runs a purchase-verification POST off the main thread and reports the resulting transaction id
 * to a CommunicationService. doInBackground adds a security token to the caller's parameter map
 * and posts it to the purchase/verify.json endpoint. It then branches on the status code: a 200
 * body holding transactionId yields that id and starts the user-trial action, while most other
 * codes are stored through AppSharedPreferences.setFailedPaymentStatusCode. When no usable id
 * results, a separate log map built alongside the request goes to logFailedPayment, and
 * onPostExecute passes the id, possibly null, back on the main thread.
 */
package de.selvivo.android.module.payment.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.course.download.LecturesVerifyService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Failed payment status codes
 * HTTP status code of the verification response
 * 999 - no response received
 */
public class PaymentVerificationService extends AsyncTask<Map<String, Object>, Integer, Integer> {

	private static final String LOG_TAG = "PaymentVerificationService";

	/**
	 * Receives the outcome in onPostExecute; the Integer it gets is the transaction id or null,
	 * not an HTTP status.
	 */
	private final CommunicationService<Integer> communicationService;
	private final Context context;

	/**
	 * Set by the component injection in the constructor, so it is ready before execute();
	 * doInBackground writes to it on every path except 200 and 593.
	 */
	@Inject
	public AppSharedPreferences preferences;

	/**
	 * The context is only used to start the trial action after a successful verification.
	 */
	public PaymentVerificationService(@NonNull CommunicationService<Integer> communicationService,
									  @NonNull Context activity) {
		this.communicationService = communicationService;
		this.context = activity;

		((SelvivoApplication) SelvivoApplication.getInstance()
				.getApplicationContext()).component().inject(this);
	}

	@Override
	protected Integer doInBackground(@NonNull Map<String, Object>... params) {

		// Only the first map is read, and it is changed in place, so the caller's own map holds
		// the token after the task runs.
		Map<String, Object> postParameters = params[0];
		// Copy taken so that entries added for logging do not change the map that is posted.
		Map<String, Object> logParameters = new HashMap<>(postParameters);
		String securityToken = LecturesVerifyService.getSecurityToken("");
		//Add security token
		postParameters.put("securityToken", securityToken);
		logParameters.put("Token with PRIVATE SALT of the APPLICATION", securityToken);

		// Stays null when the POST throws, which sends control to the else branch below.
		RequestResponse requestResponse = null;
		try {
			HttpConnectionProvider httpConnection = HttpConnectionProvider.getInstance();
			String urlString = WSConfig.getApiRequestUriForPlatformBy("purchase/verify.json");
			requestResponse = httpConnection.executeHttpPost(
					urlString
					, postParameters);
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Can not get the service response", ex);
		}

		// Stays null on every path except a 200 body that holds transactionId, and null is then
		// what onPostExecute forwards.
		Integer transactionId = null;
		if (requestResponse != null) {

			String result = requestResponse.getResult();
			int statusCode = requestResponse.getStatusCode();

			switch (statusCode) {
				case 200: // HttpURLConnection.HTTP_OK:
					if (result != null) {
						try {
							JSONObject response = new JSONObject(result);
							// A 200 reply with a null body, unparsable JSON or no transactionId
							// key leaves the id null, so it is handled as a failed payment below.
							if (response.has("transactionId")) {
								transactionId = (Integer) response.get("transactionId");
								// The trial action starts only after the id has been read, so a
								// 200 without an id never starts it.
								ApiService.startActionUserTrial(context);
							}
						} catch (JSONException e) {
							Log.e(LOG_TAG, "Can not retrieve the transaction id", e);
						}
					}
					break;
				case 401: // HttpURLConnection.HTTP_UNAUTHORIZED:
					logParameters.put("status_code", HttpURLConnection.HTTP_UNAUTHORIZED);
					preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED);
					Log.e(LOG_TAG, "User not logged in");
					break;
				case 500: //HttpURLConnection.HTTP_INTERNAL_ERROR:
					logParameters.put("status_code", HttpURLConnection.HTTP_INTERNAL_ERROR);
					preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
					Log.e(LOG_TAG, "Internal server error");
					break;
				// Records no failed status code and only posts a sticky maintenance-mode event,
				// which a subscriber that registers later still receives.
				case 593:
					EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
					break;
				// Besides storing 403, tries to copy securityToken from the body into the log map;
				// an absent key logs null.
				case 403: //HttpURLConnection.HTTP_FORBIDDEN
					logParameters.put("status_code", HttpURLConnection.HTTP_FORBIDDEN);
					preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_FORBIDDEN);
					if (result != null) {
						try {
							JSONObject response = new JSONObject(result);
							logParameters.put("Received security token from SERVER", getSecurityToken(response));
						} catch (JSONException e) {
							Log.e(LOG_TAG, "Can not retrieve the security token", e);
						}
					}
					Log.e(LOG_TAG, "403 Forbidden. Can not verify the payment process.");
					break;
				case 404: //HttpURLConnection.HTTP_NOT_FOUND
					logParameters.put("status_code", HttpURLConnection.HTTP_NOT_FOUND);
					preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
					Log.e(LOG_TAG, "Not found page");
					break;
				// Falls into default, so setFailedPaymentStatusCode runs twice, both times with
				// 504.
				case 504: //HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
					logParameters.put("status_code", HttpURLConnection.HTTP_GATEWAY_TIMEOUT);
					preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_GATEWAY_TIMEOUT);
					Log.e(LOG_TAG, "Timeout");
					// falls through to store the raw status code
				default:
					postParameters.put("status_code", requestResponse.getStatusCode());
					preferences.setFailedPaymentStatusCode(requestResponse.getStatusCode());
			}
		} else {
			int timeOutStatusCode = 999;
			preferences.setFailedPaymentStatusCode(timeOutStatusCode);
		}
		// A negative id counts as a failure as well, e.g. transactionId -1 from a 200 reply is
		// logged as failed but still returned to the caller.
		if (transactionId == null || transactionId < 0) {
			//log
			logFailedPayment(logParameters);
		}
		return transactionId;
	}

	/**
	 * Returns the securityToken field of a 403 body, or null when the key is absent.
	 */
	private String getSecurityToken(JSONObject response) throws JSONException {
		String securityToken = null;

		if (response.has("securityToken")) {
			securityToken = (String) response.get("securityToken");
		}

		return securityToken;
	}

	private void logFailedPayment(@NonNull Map<String, Object> params) {
	}

	/**
	 * Runs on the main thread with doInBackground's return value, so the callback gets the
	 * transaction id or null.
	 */
	@Override
	protected void onPostExecute(Integer reqestCodeStatus) {
		communicationService.onRequestCompleted(reqestCodeStatus);
	}
}
