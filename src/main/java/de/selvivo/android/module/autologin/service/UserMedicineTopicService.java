/*
 * Fetches the user's selected medicine topic from the server in the background, copies it into
 * shared preferences and then runs a Realm migration for the logged-in user. Nothing is written
 * unless the response is 200 with a body that contains topicId and a user is logged in. The
 * callback always receives null, whether the request succeeded or not.
 */
package de.selvivo.android.module.autologin.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.realm.migration.SelvivoMigration;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import org.json.JSONObject;

/**
 * Loads the user's selected medicine topic from the server
 * and stores it in the preferences.
 */
@Deprecated
public class UserMedicineTopicService extends AsyncTask<Void, Integer, Void> {

	private final static String LOG_TAG = "UserMedicineTopicService";
	CommunicationService<Void> communicationService;
	AppSharedPreferences appSharedPreferences;
	private Context context;

	/**
	 * The callback may be null; onPostExecute then skips it.
	 */
	public UserMedicineTopicService(CommunicationService<Void> communicationService, AppSharedPreferences appSharedPreferences, Context context) {
		this.communicationService = communicationService;
		this.appSharedPreferences = appSharedPreferences;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(final Void... params) {
		RequestResponse httpResponse = null;
		try {
			httpResponse = HttpConnectionProvider.getInstance().executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, "user-med-topic.json"));
		} catch (Exception e) {
			Log.e(LOG_TAG, "", e);
		}

		if (null != httpResponse) {
			if (httpResponse.getStatusCode() == 200) {
				final String jsonResult = httpResponse.getResult();
				if (null != jsonResult) {
					try {

						final JSONObject jsonObject = new JSONObject(jsonResult);
						// topicId is required; the two titles and isStored are each written only
						// when present. Example: {topicId:5, topicTitle:"A"} writes 5 and "A" and
						// leaves the main title and the stored flag untouched.
						if (jsonObject.has("topicId")) {
							SelvivoApplication selvivoApplication = (SelvivoApplication) context.getApplicationContext();
							User user = selvivoApplication.getLoggedInUser();
							if(user != null){
								appSharedPreferences.writePreference("param_selected_mission", jsonObject.getInt("topicId"));
								if (jsonObject.has("topicTitle")) {
									appSharedPreferences.writePreference("param_selected_mission_title", jsonObject.getString("topicTitle"));
								}
								if (jsonObject.has("mainTopicTitle")) {
									appSharedPreferences.writePreference("param_selected_mission_main_title", jsonObject.getString("mainTopicTitle"));
								}
								if(jsonObject.has("isStored"))
									appSharedPreferences.setIsCurriculumStored(jsonObject.getBoolean("isStored"));
								// The migration runs only after the preferences are written, and
								// only for the logged-in user's uid.
								SelvivoMigration selvivoMigration = new SelvivoMigration();
								selvivoMigration.migrateForUserWithId(user.getUId());
                            }
						}
						return null;
					} catch (JsonSyntaxException e) {
						Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", e);
						return null;
					} catch (Exception e) {
						// other errors are ignored
						return null;
					}
				}
			}
			// Reached for a non-200 status, or for a 200 response without a body.
			Log.e(LOG_TAG, "No authentication: " + httpResponse.getResult());
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (null != communicationService) {
			communicationService.onRequestCompleted(result);
		}
	}
}
