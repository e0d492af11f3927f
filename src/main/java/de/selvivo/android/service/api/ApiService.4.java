package de.selvivo.android.service.api;

import android.net.Uri;
import android.util.Log;

import androidx.core.app.JobIntentService;
import com.android.volley.Request;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.dao.model.bookmatcher.Phrase;
import de.selvivo.android.dao.model.bookmatcher.PhrasesPostModel;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.dao.model.bookmatcher.TextAnnotation;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsCollectionList;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.CurriculumContentItem;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.User;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.qbank.CurriculumListErrorEvent;
import de.selvivo.android.module.qbank.CurriculumListResponseEvent;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.events.BookListErrorEvent;
import de.selvivo.android.service.api.events.BookListResponseEvent;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsCollectionErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionsCollectionResponseEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.service.api.events.TextFromScannedPhotoResponseEvent;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JobIntentService used for making server calls.
 */
public class ApiService extends JobIntentService {

    public static final String TAG;
    /**
     * Used here only to check connectivity before queuing the phase course request.
     */
    @Inject
    SelvivoApplication application;

    /**
     * Fetches the quiz question collection for a scope and id. It posts a response event with the
     * parsed list, or an error event on failure.
     */
    public void getQuizQuestionsCollection(String scope, long id) {

        Log.d(TAG, "requesting GET quiz questions with params : scope=" + scope + ", id=" + id);

        final String apiRequestUri = WSConfig.getQuizQuestionsUri(getApplicationContext(), scope, id);
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    QuizQuestionsCollectionList list = new Gson().fromJson(response.toString(), QuizQuestionsCollectionList.class);
                    EventBus.getDefault().post(new QuizQuestionsCollectionResponseEvent(list));
                    Log.d(TAG, "Successfully received Quiz questions collection list response : " + list.toString());
                },
                error -> {
                    EventBus.getDefault().post(new QuizQuestionsCollectionErrorEvent());
                    Log.d(TAG, "Error receiving Quiz questions collection list response : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);

    }

    /**
     * Fetches one quiz question by id and posts either the parsed question or an error event.
     */
    private void getQuizQuestion(long questionId) {

        Log.d(TAG, "requesting GET single quiz question with id=" + questionId);

        final String apiRequestUri = WSConfig.getQuizQuestionUri(getApplicationContext(), questionId);
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    QuizQuestion quizQuestion = new Gson().fromJson(response.toString(), QuizQuestion.class);
                    EventBus.getDefault().post(new QuizQuestionResponseEvent(quizQuestion));
                    Log.d(TAG, "Successfully received single Quiz question response : " + quizQuestion.toString());
                },
                error -> {
                    EventBus.getDefault().post(new QuizQuestionErrorEvent());
                    Log.d(TAG, "Error receiving single Quiz question response : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);

    }

    /**
     * First step of the scan chain: upload photo, extract phrases, then search. Each step starts
     * the next one from its success callback.
     */
    public void getPhrasesFromScannedPhoto(final Uri scannedPhotoUri) {

        Log.d(TAG, "requesting POST upload photo with params : " + scannedPhotoUri.toString());

        final String apiRequestUri = WSConfig.getUploadScannedPhotoUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        JSONObject body = new JSONObject();
        try {
            // The photo at the given URI is sent as a string in the "image" field. If the put
            // fails, the body is an empty JSON object and the upload still proceeds.
            body.put("image", FileUtils.getPhotoAsStringFromUri(this, scannedPhotoUri));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.POST,
                apiRequestUri,
                body,
                response -> {
                    // Process the JSON
                    Log.d(TAG, "Successfully uploaded the photo" + response.toString());
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Response keys are mapped to camel-case fields. For example, the key
                    // "text_annotations" fills a field named textAnnotations. The custom
                    // deserializer is registered for ScanResponse only.
                    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                    gsonBuilder.registerTypeAdapter(ScanResponse.class, new ScanResponse.ScanResponseDeserializer());
                    ScanResponse scanResponse = gsonBuilder.create().fromJson(response.toString(), ScanResponse.class);
                    // The raw scan result is published before the phrase request starts.
                    // Subscribers therefore see the recognized text even if the follow-up request
                    // later fails.
                    EventBus.getDefault().post(new TextFromScannedPhotoResponseEvent(scanResponse));

                    // The scan chain forwards only the first text annotation's description to
                    // phrase extraction. When there is no usable text, a null phrases event is
                    // posted so subscribers waiting on the chain are not left without an answer.
                    if ((scanResponse != null) && (scanResponse.getResponses() != null) &&
                            (scanResponse.getResponses().getTextAnnotations() != null) &&
                            (scanResponse.getResponses().getTextAnnotations().size() > 0)) {
                        getPhrasesTheScanResponse(((TextAnnotation) scanResponse.getResponses().getTextAnnotations().get(0)).getDescription());
                    } else {

                        EventBus.getDefault().post(new PhrasesFromScannedPhotoResponseEvent(null));

                    }

                },
                error -> {
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while uploading photo : " + error.getLocalizedMessage());
                }
        );

        // This POST sends a photo, so its response is not kept in the request queue's cache and
        // replayed for a later upload.
        jsonRequest.setShouldCache(false);

        getRequestQueue().add(jsonRequest);
    }

    /**
     * Sends recognized text to the phrase endpoint. Both the response and error events are the
     * ones shared with the photo upload.
     */
    public void getPhrasesTheScanResponse(final String text) {

        Log.d(TAG, "requesting POST get phrases from annotations with params : " + text);

        final String apiRequestUri = WSConfig.getPhrasesFromTextUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        JSONObject body = new JSONObject();
        try {
            // A null text is put as a removal, so the body can end up as an empty object.
            body.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.POST,
                apiRequestUri,
                body,
                response -> {
                    // Process the JSON
                    PhrasesResponse phrasesResponse = new Gson().fromJson(response.toString(), PhrasesResponse.class);
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoResponseEvent(phrasesResponse));

                    // A search request is made only when at least one entity came back. The
                    // phrases event itself is still posted for empty or null results.
                    if ((phrasesResponse != null) && (phrasesResponse.getEntities() != null) &&
                            (phrasesResponse.getEntities().size() > 0)) {
                        // The search starts at page 0 for a fresh phrase set. Further pages are
                        // requested by calling getSearchResultsFromPhrases with a higher page.
                        getSearchResultsFromPhrases(phrasesResponse, 0);
                    }
                    Log.d(TAG, "Successfully got phrases : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while getting phrases : " + error.getLocalizedMessage());
                }
        );

        jsonRequest.setShouldCache(false);

        getRequestQueue().add(jsonRequest);

    }

    /**
     * Posts the extracted phrases to the search endpoint for the given result page.
     */
    public void getSearchResultsFromPhrases(final PhrasesResponse phrasesRes, int page) {

        Log.d(TAG, "requesting POST get phrases from annotations with params : " + phrasesRes.toString());

        final String apiRequestUri = WSConfig.getSearchByPhraseUrl(getApplicationContext(), page);
        Log.d(TAG, "API url : " + apiRequestUri);

        // If the Gson-to-JSONObject conversion throws, body stays null and the request is sent
        // without a body.
        JSONObject body = null;
        List<Phrase> phrases = Phrase.getPhrasesFromScanResponse(phrasesRes);
        PhrasesPostModel phrasesPost = new PhrasesPostModel(phrases);
        try {
            body = new JSONObject(new Gson().toJson(phrasesPost));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.POST,
                apiRequestUri,
                body,
                response -> {
                    // Process the JSON
                    SearchResult searchResult = null;
                    // A response without a "hits" object, or one whose "hits" cannot be read,
                    // still posts a SearchResultsEvent, but with a null result.
                    if ((response != null) && response.has("hits")) {
                        try {
                            searchResult = new Gson().fromJson(response.getJSONObject("hits").toString(), SearchResult.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    EventBus.getDefault().post(new SearchResultsEvent(searchResult));
                    Log.d(TAG, "Successfully got search results : " + response.toString());
                },
                error -> {
                    // Search failures post the same error event as the scan chain, so subscribers
                    // to that event receive errors from both flows.
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while getting search results : " + error.getLocalizedMessage());
                }
        );

        jsonRequest.setShouldCache(false);

        getRequestQueue().add(jsonRequest);
    }

    /**
     * Searches for content matching a page of a given book. It is a GET with ids in the URI, so
     * Volley's default caching applies.
     */
    public void getSearchResultsFromBookPage(int bookId, int bookPage, int page) {

        Log.d(TAG, "requesting POST get search results for book id = " + bookId + "; book page = " + bookPage + "; page = " + page);

        final String apiRequestUri = WSConfig.getSearchByBookPageUri(getApplicationContext(), bookId, bookPage, page);
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    SearchResult searchResult = null;
                    if ((response != null) && response.has("hits")) {
                        try {
                            searchResult = new Gson().fromJson(response.getJSONObject("hits").toString(), SearchResult.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    EventBus.getDefault().post(new SearchResultsEvent(searchResult));
                    Log.d(TAG, "Successfully got search results : " + response.toString());
                },
                error -> {
                    // Same shared error event as the phrase-based search.
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while getting search results : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);
    }

    /**
     * Loads the book list and posts it as book models, or posts the Volley error.
     */
    public void getBookList() {

        Log.d(TAG, "requesting GET book list ");

        final String apiRequestUri = WSConfig.getBookListUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        // The book list endpoint returns a JSON array, so the array variant of the authenticated
        // request is used.
        AuthJsonArrayRequest jsonRequest = new AuthJsonArrayRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    EventBus.getDefault().post(new BookListResponseEvent(BookModel.getBookList(response)));
                    Log.d(TAG, "Successfully got book list : " + response.toString());
                },
                error -> {
                    // The Volley error is handed to subscribers, unlike most other error events
                    // here, which carry no details.
                    EventBus.getDefault().post(new BookListErrorEvent(error));
                    Log.d(TAG, "Error while getting book list : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);
    }

    /**
     * Refreshes the courses of a phase in Realm, then notifies subscribers.
     */
    private void getCourseList(final String phaseName, final int phaseId) {

        Log.d(TAG, "requesting GET course list for scope= " + phaseName + " with id=" + phaseId);

        final String apiRequestUri = WSConfig.getCourseListUri(getApplicationContext(), phaseName, phaseId);
        Log.d(TAG, "API url : " + apiRequestUri);
        // An event with shouldUpdate false is posted before any network work. Subscribers can
        // react immediately, and a second event follows once the phase has been stored.
        CourseListResponseEvent responseEvent = new CourseListResponseEvent(phaseName, phaseId);
        responseEvent.setShouldUpdate(false);
        EventBus.getDefault().post(responseEvent);
        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    List items = new ArrayList<>();
                    try {
                        // If "items" is missing, the JSONException is caught and the empty list is
                        // kept, so the phase is updated with no courses.
                        items = new Gson().fromJson(response.getJSONArray("items").toString(), new TypeToken<ArrayList<CurriculumContentItem>>() {
                        }.getType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final List courses = convertItemsToCourses(items);

                    // try-with-resources closes this thread's Realm instance once the write is
                    // done.
                    try (Realm realm = Realm.getDefaultInstance()) {

                        // The phase is looked up outside the transaction but modified only inside
                        // it, since Realm allows changes to managed objects only within a write
                        // transaction.
                        final Phase phase = realm.where(Phase.class).equalTo("uid", phaseId).findFirst();

                        realm.executeTransaction(realm1 -> {
                            // If no phase with this uid is stored yet, the courses are dropped and
                            // only the completion event is posted.
                            if (phase != null) {
                                phase.update(courses);
                                realm.copyToRealmOrUpdate(phase);
                            }
                        });
                    }

                    EventBus.getDefault().post(new CourseListResponseEvent(phaseName, phaseId));

                },
                error -> {
                    EventBus.getDefault().post(new CourseListErrorEvent());
                    Log.d(TAG, "Error receiving courses list response : " + error.getLocalizedMessage());
                }
        );

        // Without a connection, the request is never queued. Only the earlier shouldUpdate-false
        // event reaches subscribers, and no error event is posted.
        if (application.isConnected()) {
            getRequestQueue().add(jsonRequest);
        }
    }

    /**
     * Loads one page of courses for a catalog or a category and stores it in Realm, replacing on
     * page 1 and appending on later pages.
     */
    private void getCatalogsCourseList(final int scope, final int parentId, int page, int limit, ItemsContentResolver resolver) {

        Log.d(TAG, "requesting GET catalogs course list for scope= " + scope + " with id=" + parentId + ":page:" + page + ":limit:" + limit);

        final String apiRequestUri = WSConfig.getCatalogsCoursesListUri(getApplicationContext(), scope, parentId, page, limit);
        Log.d(TAG, "API url : " + apiRequestUri);

        // The scope is passed as an int here, unlike the phase-name variant in getCourseList. The
        // resolver argument is not used: REFRESH is always set.
        CourseListResponseEvent responseEvent = new CourseListResponseEvent(scope, parentId);
        responseEvent.setResolver(ItemsContentResolver.REFRESH);
        responseEvent.setShouldUpdate(false);
        EventBus.getDefault().post(responseEvent);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON

                    ItemListResponse itemListResponse = new Gson().fromJson(response.toString(), ItemListResponse.class);

                    final List courses = convertToCourses(itemListResponse.getItems());

                    try (Realm realm = Realm.getDefaultInstance()) {

                        // A parentId of 0 means the courses belong directly to the catalog
                        // identified by scope. Any other value names a category.
                        if (parentId != 0) {
                            realm.executeTransaction(transaction -> {
                                final Category category = realm.where(Category.class).equalTo("uid", parentId).findFirst();
                                if (category != null) {
                                    // Page 1 replaces the stored course list, and every later page
                                    // is appended. Requesting page 2 before page 1 therefore adds
                                    // to stale data.
                                    if (page == 1) {
                                        category.update(courses);
                                    } else {
                                        category.add(courses);
                                    }
                                    // copyToRealmOrUpdate keeps a single stored row per uid rather
                                    // than inserting a duplicate.
                                    transaction.copyToRealmOrUpdate(category);
                                }
                            });

                        } else {
                            realm.executeTransaction(transaction -> {
                                final Catalog catalog = realm.where(Catalog.class).equalTo("uid", scope).findFirst();
                                if (catalog != null) {
                                    if (page == 1) {
                                        catalog.update(courses);
                                    } else {
                                        catalog.add(courses);
                                    }
                                    transaction.copyToRealmOrUpdate(catalog);
                                }
                            });
                        }
                    }

                    // The same event object posted as a placeholder is reused. It now carries the
                    // courses and paging metadata and is marked for update.
                    responseEvent.setCourses(courses);
                    responseEvent.setMeta(itemListResponse.getMetaData());
                    responseEvent.setShouldUpdate(true);
                    EventBus.getDefault().post(responseEvent);

                },
                error -> {
                    EventBus.getDefault().post(new CourseListErrorEvent());
                    Log.d(TAG, "Error receiving courses list response : " + error.getLocalizedMessage());
                }
        );

        // Unlike getCourseList, this request is queued without checking connectivity. When
        // offline, subscribers get a CourseListErrorEvent from the error callback.
        getRequestQueue().add(jsonRequest);
    }

    /**
     * Loads the curriculum list for the question bank and posts it, or an error event.
     */
    public void getCurriculumList() {

        Log.d(TAG, "requesting GET curriculum for Qbank list ");

        final String apiRequestUri = WSConfig.getCurriculumForQbank(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    QbankCurriculumList qbankCurriculumList = new Gson().fromJson(response.toString(), QbankCurriculumList.class);
                    EventBus.getDefault().post(new CurriculumListResponseEvent(qbankCurriculumList));
                    Log.d(TAG, "Successfully got curriculum for Qbank : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new CurriculumListErrorEvent());
                    Log.d(TAG, "Error while getting curriculum for Qbank : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);
    }

    private void login(String username, String password) {

        Log.d(TAG, "requesting login with username: " + username);

        // The login URL is resolved against the platform-specific API base.
        final String apiRequestUri = WSConfig.getApiRequestUriForPlatformBy(getApplicationContext(), WSConfig.getLoginUrl());
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    User user = new Gson().fromJson(response.toString(), User.class);
                    // Subscribers only learn whether the user is acknowledged. The rest of the
                    // parsed user is discarded.
                    EventBus.getDefault().post(new LoginEvent(user.isAcknowledged()));
                    Log.d(TAG, "Successfully logged in : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new CurriculumListErrorEvent());
                    Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage());
                }
        );

        // The login response must not be served from cache, so every call reaches the server.
        jsonRequest.setShouldCache(false);
        getRequestQueue().add(jsonRequest);
    }

}
