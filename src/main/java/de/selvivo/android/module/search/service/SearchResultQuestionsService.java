/*
 * Runs one question search off the main thread and hands the outcome to a single callback.
 * doInBackground URL-encodes the term, builds the platform request URI from a path template,
 * issues a GET and turns a 200 answer into Question objects with Gson. Every failure ends in null:
 * a missing response, a non-200 status, an absent body, an unusable JSON shape or a thrown
 * exception. onPostExecute then passes that value, list or null, to the CommunicationService on
 * the main thread.
 */
package de.selvivo.android.module.search.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * Searches the quiz questions for a term. The callback gets the questions found (an empty list
 * when none match), or null when the request or its answer failed.
 */
public class SearchResultQuestionsService extends AsyncTask<Void, Integer, List<Question>> {
    private static final String LOG_TAG = SearchResultQuestionsService.class.getSimpleName();

    private final CommunicationService<List<Question>> communicationService;
    private final Context context;
    /**
     * Raw term as typed; it is URL-encoded as UTF-8 only when the path is built, so callers pass
     * it unencoded.
     */
    private final String searchCriteria;

    public SearchResultQuestionsService(final CommunicationService<List<Question>> communicationService,
                                        final Context context, final String searchCriteria) {
        this.communicationService = communicationService;
        this.context = context;
        this.searchCriteria = searchCriteria;
    }

    @Override
    protected List<Question> doInBackground(final Void... params) {
        try {
            // URLEncoder form-encodes the term, so "heart rate & lung" becomes
            // "heart+rate+%26+lung" before it is put into the template.
            final String path = String.format(Locale.US, WSConfig.WS_QUESTIONS_SEARCH,
                    URLEncoder.encode(searchCriteria, "UTF-8"));
            final RequestResponse requestResponse = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, path));

            if (requestResponse != null && requestResponse.getStatusCode() == 200
                    && requestResponse.getResult() != null) {
                // The answer is either {"questions": [...]} or the bare list.
                JsonElement answer = JsonParser.parseString(requestResponse.getResult());
                // An object without a "questions" member leaves answer null, so the method falls
                // through to return null rather than an empty list.
                if (answer.isJsonObject()) {
                    answer = answer.getAsJsonObject().get("questions");
                }
                if (answer != null && answer.isJsonArray()) {
                    final Type listType = new TypeToken<List<Question>>() {
                    }.getType();
                    // An empty JSON array yields an empty list, which the callback can tell apart
                    // from the null of a failure.
                    return new Gson().fromJson(answer, listType);
                }
            } else if (requestResponse != null) {
                Log.e(LOG_TAG, "Question search answered " + requestResponse.getStatusCode());
            }
        } catch (Exception e) {
            // Catches the encoding error, I/O failures and JsonParseException from malformed text
            // alike; each is logged and the task returns null.
            Log.e(LOG_TAG, "Can not execute the question search call.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(final List<Question> questions) {
        communicationService.onRequestCompleted(questions);
    }
}
