/*
 * Posts a JSON string of user answers to a platform API endpoint on a background thread and
 * returns the parsed AnswerItem to a callback. doInBackground resolves apiCallUrl through WSConfig
 * and sends the JSON via the shared HttpConnectionProvider, then acts on the status code. A 200 is
 * parsed with Gson, the maintenance code posts a sticky EventBus event, and every other outcome
 * yields null. onPostExecute passes that value on unchanged.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpURLConnection;

public class SaveAnswersService extends AsyncTask<String, Integer, AnswerItem> {

    private static final String LOG_TAG = SaveAnswersService.class.getSimpleName();
    /**
     * Must not be null, because onPostExecute calls it without a check.
     */
    private final CommunicationService<AnswerItem> communicationService;
    private final Context context;
    private String userQuestionDataJson;
    private String apiCallUrl;

    public SaveAnswersService(final CommunicationService<AnswerItem> callback,
                              final Context context, String apiCallUrl, String userAnswers) {
        this.communicationService = callback;
        this.context = context;
        this.apiCallUrl = apiCallUrl;
        this.userQuestionDataJson = userAnswers;
    }

    @Override
    protected AnswerItem doInBackground(final String... params) {

        RequestResponse requestResponse = null;
        AnswerItem answerItems;
        ResponseStatusCode statusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;

        try {
            Log.d(LOG_TAG, "userAnswersRawDataJson:" + userQuestionDataJson);
            // Network or URI errors are only logged and leave requestResponse null, which makes
            // the task return null below.
            requestResponse = HttpConnectionProvider.getInstance().executeHttpPost(WSConfig.getApiRequestUriForPlatformBy(this.context, apiCallUrl),
                    userQuestionDataJson);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (requestResponse == null) {
            return null;
        }

        switch (requestResponse.getStatusCode()) {
            case HttpURLConnection.HTTP_OK:
                // TODO: check content == null in case NULL comes back here.
                String resultString = requestResponse.getResult();
                // A body containing [] is read by a Gson that fills only fields marked @Expose;
                // any other body fills all matching fields.
                if (resultString.contains("[]")) {
                    Gson coursesGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    answerItems = coursesGson.fromJson(resultString, AnswerItem.class);
                } else {
                    answerItems = new Gson().fromJson(resultString, AnswerItem.class);
                }

                break;
            case 593:
                // server is under maintenance
                EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                // Sticky posting keeps the last event of this type, so subscribers that register
                // later still receive it.
                return null;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
            case HttpURLConnection.HTTP_NOT_FOUND:
            case HttpURLConnection.HTTP_FORBIDDEN:
                // These three codes only add a log line, then fall through to default and return
                // null like any other status.
                Log.e(LOG_TAG, "Internal server error");
            default:
                return null;
        }
        return answerItems;
    }

    @Override
    protected void onPostExecute(final AnswerItem answerItem) {
        communicationService.onRequestCompleted(answerItem);
    }
}
