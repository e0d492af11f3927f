/*
 * Fetches one page of search hits for a content type off the main thread and delivers a non-null
 * SearchResult to the callback. doInBackground issues a GET to the search URI and reads the "hits"
 * object of a 200 answer into SearchResult with Gson. A missing result, or one without its entry
 * list, is replaced by an empty one. Stamping the requested type last means getType does not fall
 * back to the first entry's type unless productType itself is null. onPostExecute forwards the
 * result on the main thread.
 */
package de.selvivo.android.module.search.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

/**
 * Asks the search for one page of one content type ("course", "lecture", "review", "dlm") and
 * hands the hits to the callback. The result always carries the type asked for; when the request
 * or its answer fails, it has no entries and a total of 0.
 */
public class SearchResultService extends AsyncTask<Void, Integer, SearchResult> {
    private static final String LOG_TAG = SearchResultService.class.getSimpleName();

    private final CommunicationService<SearchResult> communicationService;
    private final Context context;
    private final String productType;
    private final String searchCriteria;
    private final int startAt;
    private final int requestResults;

    public SearchResultService(final CommunicationService<SearchResult> communicationService,
                               final Context context, final String productType,
                               final String searchCriteria, final int startAt,
                               final int requestResults) {
        this.communicationService = communicationService;
        this.context = context;
        this.productType = productType;
        this.searchCriteria = searchCriteria;
        this.startAt = startAt;
        this.requestResults = requestResults;
    }

    @Override
    protected SearchResult doInBackground(final Void... params) {
        SearchResult searchResult = null;
        try {
            // startAt and requestResults go into the query as offset and page size.
            final RequestResponse requestResponse = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getSearchUri(productType, searchCriteria, startAt, requestResults));

            if (requestResponse != null && requestResponse.getStatusCode() == 200
                    && requestResponse.getResult() != null) {
                // getAsJsonObject throws IllegalStateException when the answer is an array or
                // primitive; the catch below turns that into the empty result.
                JsonObject answer = JsonParser.parseString(requestResponse.getResult()).getAsJsonObject();
                if (answer.has("hits")) {
                    // Gson reads "total" and the inner "hits" array of this nested object into the
                    // two annotated fields.
                    searchResult = new Gson().fromJson(answer.get("hits"), SearchResult.class);
                }
            } else if (requestResponse != null) {
                Log.e(LOG_TAG, "Search for " + productType + " answered " + requestResponse.getStatusCode());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the search call.", e);
        }

        // A parsed object whose inner list is absent is replaced too, so its total is lost:
        // {"total": 5} without "hits" reaches the callback as total 0 with an empty list.
        if (searchResult == null || searchResult.getSearchEntryList() == null) {
            searchResult = new SearchResult(productType);
        }
        // Applied to the freshly made and the parsed result alike.
        searchResult.setType(productType);
        return searchResult;
    }

    @Override
    protected void onPostExecute(final SearchResult searchResult) {
        communicationService.onRequestCompleted(searchResult);
    }
}
