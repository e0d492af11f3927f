/*
 * Polls one URL in the background until its JSON reports that a download is ready, then hands the
 * download URL to the callback on the UI thread. doInBackground delegates to the recursive
 * requestDownload, which fetches the same URL again every half second while the payload is still
 * pending. onPostExecute forwards the outcome, which is null on a transport error, a non-200
 * status, a reported error, a parse failure or an exhausted attempt budget. AsyncTask instances
 * run only once, so the instance-held attempt counter starts at zero for each poll.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadDmlsService extends AsyncTask<String, Void, String> {
    private static final String LOG_TAG = DownloadDmlsService.class.getSimpleName();

    /**
     * With THREAD_SLEEP at 500 ms, the poll sleeps at most 99 times before the 100th pending
     * response ends it, about 49.5 seconds of waiting.
     */
    private static final int MAX_REQUEST_ATTEMPTS_COUNTER = 100;
    private static final int THREAD_SLEEP = 500;

    /**
     * Counts parsed 200 responses across all recursive calls made by this instance.
     */
    private int maxRequestsCounter;

    private CommunicationService<String> communicationService;
    private final Context context;

    public DownloadDmlsService(final CommunicationService<String> communicationService,
                               final Context activity) {
        this.context = activity;
        this.communicationService = communicationService;
    }

    @Override
    protected String doInBackground(final String... downUrl) {
        // Only the first vararg is used as the URL.
        RequestResponse requestResponse = requestDownload(downUrl[0]);
        String responseResult = null;

        // requestDownload returns status 200 both for a ready download and for a timed-out poll;
        // the timed-out case carries a null result, so the callback gets null for it.
        if (requestResponse != null && requestResponse.getStatusCode() == 200) {
            responseResult = requestResponse.getResult();
        }

        return responseResult;
    }

    private RequestResponse requestDownload(String url) {
        RequestResponse requestResponse = null;

        try {
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(url);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (requestResponse != null) {
            if (requestResponse.getStatusCode() != 200) {
                Log.e(LOG_TAG,
                      String.format(Locale.US,
                                    "User - No access. Status code: %s API reponse: %s",
                                    requestResponse.getStatusCode(),
                                    requestResponse.getResult()));
            } else {
                try {
                    String response = requestResponse.getResult();
                    JSONObject dlmsRequest = new JSONObject(response);
                    maxRequestsCounter++;

                    // Ready only when hasError is present and false and progress is exactly 100; a
                    // body with no hasError key falls through to the pending branch even at
                    // progress 100.
                    if (dlmsRequest.has("hasError") && !dlmsRequest.getBoolean("hasError") &&
                            dlmsRequest.has("progress") && dlmsRequest.getInt("progress") == 100) {
                        Log.d(LOG_TAG, "Download dlms " + dlmsRequest.getString("url"));

                        return new RequestResponse(200, dlmsRequest.getString("url"));
                    } else if (dlmsRequest.has("hasError") && dlmsRequest.getBoolean("hasError")) {
                        return null;
                    } else {
                        // The check follows the increment, so the 100th pending response returns a
                        // 200 with a null result instead of sleeping again.
                        if (maxRequestsCounter >= MAX_REQUEST_ATTEMPTS_COUNTER) {
                            return new RequestResponse(200, null);
                        }

                        try {
                            Thread.sleep(THREAD_SLEEP);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Each retry recurses instead of looping, so the stack grows by one frame
                        // per pending response, up to the attempt limit.
                        RequestResponse dlmsQueueResult = requestDownload(url);

                        return dlmsQueueResult != null ? dlmsQueueResult : null;
                    }
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "", e);
                }
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(final String result) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(result);
        }
    }
}
