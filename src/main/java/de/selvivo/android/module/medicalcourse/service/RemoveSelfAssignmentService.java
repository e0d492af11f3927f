/*
 * Asks the server, in the background, to delete the self-assignment whose id is the first task
 * argument, then reports the outcome to a callback on the UI thread. doInBackground builds a JSON
 * body holding that id and sends it as an HTTP DELETE to the URL taken from WSConfig. Only status
 * 200 counts as success. onPostExecute forwards the resulting boolean to the CommunicationService,
 * if one was given.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveSelfAssignmentService extends AsyncTask<Integer, Void, Boolean> {

    private static final String LOG_TAG = RemoveSelfAssignmentService.class.getSimpleName();

    private CommunicationService<Boolean> communicationService;
    private int maxRequestsCounter = 0;

    private final Context context;

    public RemoveSelfAssignmentService(final CommunicationService<Boolean> communicationService, final Context activity) {
        this.context = activity;
        this.communicationService = communicationService;
    }


    @Override
    protected Boolean doInBackground(Integer... args) {

        RequestResponse resp = null;
        boolean worked = false;
        try {

            String apiCall = WSConfig.getRemoveSelfAssignmentUrl(context);
            Log.d(LOG_TAG, "API url : " + apiCall);

            JSONObject jsonObject = new JSONObject();
            try {
                // If no argument is passed, args[0] throws ArrayIndexOutOfBoundsException rather
                // than JSONException. The outer catch logs it, resp stays null, and the task
                // returns false.
                jsonObject.put("id", args[0]);
            } catch (JSONException jsonException) {
                Log.e(LOG_TAG, jsonException.getLocalizedMessage());
            }

            resp = HttpConnectionProvider.getInstance().executeHttpDelete(apiCall,jsonObject.toString());
        } catch(Exception exc) {
            Log.e(LOG_TAG, "Can not execute the API Call.", exc);
        }

        if (resp != null) {

            if (resp.getStatusCode() != 200 ) {
                Log.e(LOG_TAG, resp.getResult());
            }
        }
        // Any failure yields false: a thrown exception, which leaves resp null, or any non-200
        // status, including 204.
        if (resp != null && resp.getStatusCode() == 200) {
            worked = true;
        }
        return worked;
    }

    @Override
    protected void onPostExecute(Boolean worked) {
        if (communicationService != null) {
            communicationService.onRequestCompleted( worked);
        }
    }
}
