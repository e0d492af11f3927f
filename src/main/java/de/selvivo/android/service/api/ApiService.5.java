package de.selvivo.android.service.api;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartNotificationResponse;
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartResponse;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.home.RecentLectures;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.EruditeUser;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.home.events.AssignmentsResponseEvent;
import de.selvivo.android.module.home.events.RecommendedLecturesCardResponseEvent;
import de.selvivo.android.module.qbank.model.Qotd;
import de.selvivo.android.service.api.events.AssignmentsChartErrorEvent;
import de.selvivo.android.service.api.events.AssignmentsChartNotificationEvent;
import de.selvivo.android.service.api.events.AssignmentsChartResponseEvent;
import de.selvivo.android.service.api.events.AssignmetsErrorEvent;
import de.selvivo.android.service.api.events.AutoLoginEvent;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.LogoutUserEvent;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.RecentLecturesErrorEvent;
import de.selvivo.android.service.api.events.RecentLecturesResponseEvent;
import de.selvivo.android.service.api.events.RecommendedLecturesErrorEvent;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.service.api.events.SearchTermSuggestionsResultEvent;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionOpenErrorEvent;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionsAllResponseEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JobIntentService that sends API requests through Volley and reports every result through
 * EventBus events rather than return values.
 */
public class ApiService extends JobIntentService {

    public static final String TAG = ApiService.class.getSimpleName();

    @Inject
    AppSharedPreferences preferences;


    /**
     * Posts the login parameters as a form to the platform URL chosen by type. The result is
     * reported through an AutoLoginEvent, and the user is stored in a realm keyed by the user's
     * uid.
     */
    private void login(final String login,
                       final Map<String, String> params, String type) {
        Log.d(TAG, "requesting login with username: " + login);
        String url = WSConfig.getApiRequestUriForPlatformBy(getApplicationContext(), type);
        // only the parameter names are logged, the values hold the credentials
        Log.d(TAG, "API url : " + url + "-" + params.keySet().toString());

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d(TAG, "Successfully logged in : " + response);

                    // The status starts as AUTHENTICATION_FAILED and becomes
                    // SUCCESSFUL_AUTHENTICATION only after the user is stored. A null response or
                    // any exception other than a JSON syntax error keeps the failure status; a
                    // syntax error reports NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED instead.
                    ResponseStatusCode responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                    try {
                        if (response != null) {
                            Gson gson = new Gson();
                            User user = gson.fromJson(response, User.class);
                            // A response without a username is read a second time as an
                            // EruditeUser, and its name, id and username are copied onto the User.
                            // The numeric id is stored as a string, e.g. 42 becomes "42".
                            if(user.getUsername() == null) {
                                EruditeUser eruditeUser = gson.fromJson(response, EruditeUser.class);
                                if(eruditeUser != null) {
                                    user.setName(eruditeUser.getName());
                                    user.setUId(Long.toString(eruditeUser.getId()));
                                    user.setUsername(eruditeUser.getUsername());
                                }
                            }

                            if (user != null) {
                                // The uid is written to preferences before the realm switch;
                                // logout clears this same key back to an empty string.
                                preferences.writePreference("user_uid", user.getUId());
                                // The user's realm has to become the default before
                                // Realm.getDefaultInstance() below, otherwise the user would be
                                // written into whichever realm was default before.
                                RealmConfig.setDefaultRealmForUser(user.getUId());
                                try(Realm realm = Realm.getDefaultInstance()) {
                                    realm.executeTransaction(bgRealm -> bgRealm.insertOrUpdate(user));
                                }
                                responseStatusCode = ResponseStatusCode.SUCCESSFUL_AUTHENTICATION;
                            }
                        }
                    } catch (JsonSyntaxException syntaxException) {
                        Log.e(TAG, "Can not parse the JSON server response",
                                syntaxException);
                        responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                    } catch (Exception ex) {
                        Log.e(TAG, "Can not authenticate the user", ex);
                    }

                    // notify about the result of the login
                    EventBus.getDefault().post(new AutoLoginEvent(responseStatusCode));
                }, error -> Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage())) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Only the parameter names are logged here as well; the values are the
                // credentials.
                Log.d("http", "get params: login" + String.valueOf(params == null ? null : params.keySet()));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> returnMap = super.getHeaders();
                Log.d("http", "Headers:" + returnMap);
                // An empty header map from the superclass is replaced by a new HashMap, so callers
                // always get a mutable map and never null.
                if (returnMap == null || returnMap.equals(Collections.emptyMap())) {
                    returnMap = new HashMap<>();
                    return returnMap;
                } else return returnMap;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                Log.i("http", "parseNetworkResponse heders:" + response.headers.toString());
                Map<String, String> headers = response.headers;
                String rawCookies = headers.get("Set-Cookie");
                Log.d("http", "rawCookies" + rawCookies);
                // Cookies are saved from the raw response headers before the body is parsed, so
                // they are stored even when the body later fails to become a User.
                saveCookie(headers);

                return super.parseNetworkResponse(response);
            }

            @Override
            protected VolleyError parseNetworkError(final VolleyError response) {
                // A 593 status posts the maintenance event as sticky, so a screen that subscribes
                // after the failure still receives it; the error is then handed on to the normal
                // Volley error path unchanged.
                if (response != null && response.networkResponse != null && response.networkResponse.statusCode == 593)
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                return super.parseNetworkError(response);
            }
        };

        // Login responses are never cached, so every call reaches the server and sets fresh
        // cookies.
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * A LogoutUserEvent is posted whether the request succeeds or fails, so the UI can always
     * leave the logged-in state. Only the success path clears the stored uid.
     */
    private void logout() {
        Log.d(TAG, "requesting logout ");
        String url = WSConfig.getLogoutUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            preferences.writePreference("user_uid", "");
                            Log.d(TAG, "Successfully logged out: " + response.toString());
                            EventBus.getDefault().post(new LogoutUserEvent());
                        }, error -> {
                    EventBus.getDefault().post(new LogoutUserEvent());
                    Log.d(TAG, "Error while logging out: " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        // A fresh DefaultRetryPolicy is set explicitly for logout.
        request.setRetryPolicy(new DefaultRetryPolicy());
        getRequestQueue().add(request);
    }

    private void getRecentLectures(int phaseId) {
        Log.d(TAG, "requesting GET recent lectures for phase with id: " + phaseId);
        String url = WSConfig.getRecentLecturesUrl(getApplicationContext(), phaseId);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            RecentLectures recentLectures = new Gson().fromJson(response.toString(), RecentLectures.class);
                            EventBus.getDefault().post(new RecentLecturesResponseEvent(recentLectures));
                            Log.d(TAG, "Successfully got recent lectures list. " );
                        }, error -> {
                    EventBus.getDefault().post(new RecentLecturesErrorEvent());
                    Log.d(TAG, "Error while getting recent lectures list : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getRecommendedLectures() {
        Log.d(TAG, "requesting GET recommended lectures for the user");
        String url = WSConfig.getRecommendedLecturesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            try {
                                Gson gson = new Gson();
                                // The lectures are read from the "lectures" array of the response
                                // object, not from its root.
                                List<Item> lectures = gson.fromJson(response.getJSONArray("lectures").toString(),
                                        new TypeToken<List<Item>>() {
                                        }.getType());

                                // Progress is fetched only for a non-empty list. An empty or
                                // missing list posts no event at all, and neither does a
                                // JSONException; only a network error posts
                                // RecommendedLecturesErrorEvent.
                                if(lectures != null && !lectures.isEmpty()) {
                                    getOnlineProgress(lectures, "lecture",
                                            new RecommendedLecturesCardResponseEvent());
                                }
                            } catch(JSONException e) {
                                Log.e(TAG, e.getLocalizedMessage(), e);
                            }

                            Log.d(TAG, "Successfully got recommended lectures list.");
                        }, error -> {
                    EventBus.getDefault().post(new RecommendedLecturesErrorEvent());
                    Log.d(TAG, "Error while getting recommended lectures list : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Fetches one page of assignments with the given sort, filters and order; page and limit are
     * passed straight into the URL.
     */
    private void getAssignments(String userId, int page, int limit, String sort, String type, String status, String sortOrder, ItemsContentResolver resolver) {
        Log.d(TAG, "requesting GET assignments for user with id: " + userId + "page:" + page);
        String url = WSConfig.getAssignmentsUrl(getApplicationContext(), userId, sort, page, limit, type, status, sortOrder);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            AssignmentsResponse assignmentsResponse = new Gson().fromJson(response.toString(), AssignmentsResponse.class);
                            AssignmentsResponseEvent event = new AssignmentsResponseEvent(assignmentsResponse);
                            // The resolver travels with the event so the subscriber can route the
                            // page into the right content list.
                            event.setContentResolver(resolver);
                            EventBus.getDefault().post(event);
                        }, error -> {
                    EventBus.getDefault().post(new AssignmetsErrorEvent());
                    Log.d(TAG, "Error while getting assignments list : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getAssignmentsChart(int timeOffset, int taskType, String endDay) {
        Log.d(TAG, "requesting GET assignments chart with params, time offset: " + timeOffset
                + " taskType:" + taskType + " endDay:" + endDay);

        String url = WSConfig.getAssignmentsChartUrl(getApplicationContext(), timeOffset, taskType, endDay);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            AssignmentsChartResponse assignmentsChartResponse = new Gson().fromJson(response.toString(), AssignmentsChartResponse.class);
                            AssignmentsChartResponseEvent event = new AssignmentsChartResponseEvent(assignmentsChartResponse);
                            EventBus.getDefault().post(event);
                            Log.d(TAG, "Successfully got assignments chart. ");
                        }, error -> {
                    EventBus.getDefault().post(new AssignmentsChartErrorEvent());
                    Log.d(TAG, "Error while getting assignemnts charts : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getAssignmentsChartNotification() {
        Log.d(TAG, "requesting GET assignments chart notifications");

        String url = WSConfig.getAssignmentsChartNotificationUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            AssignmentsChartNotificationResponse assignmentsChartResponse = new Gson().fromJson(response.toString(), AssignmentsChartNotificationResponse.class);
                            AssignmentsChartNotificationEvent event = new AssignmentsChartNotificationEvent(assignmentsChartResponse);
                            EventBus.getDefault().post(event);
                            Log.d(TAG, "Successfully got assignments chart notifications. ");
                        }, error -> {
                    // A notification failure reuses AssignmentsChartErrorEvent, so chart
                    // subscribers also see notification failures.
                    EventBus.getDefault().post(new AssignmentsChartErrorEvent());
                    Log.d(TAG, "Error while getting assignemnts charts notifications : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getSpacedRepQuizOverviewSearch(final String searchTerm) {
        Log.d(TAG, "requesting GET spaced repetition quiz overview for search term: " + searchTerm);

        // A search overview uses the type "search" with id 0, and the same pair is passed on in
        // the response event so subscribers can match it.
        String url = WSConfig.getQuizOverviewUri(getApplicationContext(), "search", 0L, searchTerm);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            QuizOverview quizOverview = new Gson().fromJson(response.toString(), QuizOverview.class);

                            // The server's "due" count overwrites the wrong count on the overview.
                            // If "due" is absent, the value parsed by Gson is kept.
                            if (response.has("due")) {
                                try {
                                    quizOverview.setWrong(response.getInt("due"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // notify the registered clients that the current quiz overview object is retrieved
                            EventBus.getDefault().post(new QuizOverviewResponseEvent(quizOverview, "search", 0L));

                            Log.d(TAG, "Successfully received search Quiz overview response : " + quizOverview.toString());
                        }, error -> {
                    EventBus.getDefault().post(new QuizOverviewErrorEvent());
                    Log.d(TAG, "Error receiving search Quiz overview response : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getSpacedRepAllQuestionsLecture(long lectureId) {
        Log.d(TAG, "requesting GET spaced repetition all questions for lecture : " + lectureId);

        String url = WSConfig.getSpacedRepetitionAllQuestionsForLectureUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            try {
                                Gson gson = new Gson();
                                // Questions are read from the "items" field. If it is missing, the
                                // JSONException is only logged and no event is posted.
                                List<Question> questionList = gson.fromJson(response.get("items").toString(),
                                        new TypeToken<List<Question>>() {
                                        }.getType());

                                // notify the registered clients that all the questions is retrieved
                                EventBus.getDefault().post(new SpacedRepQuizQuestionsAllResponseEvent(questionList));

                                Log.d(TAG, "Successfully got spaced rep all questions for lecture");
                            } catch (JSONException e) {
                                Log.e(TAG, e.getLocalizedMessage(), e);
                            }
                        }, error -> {
                    EventBus.getDefault().post(new SpacedRepQuizQuestionOpenErrorEvent());
                    Log.d(TAG, "Error while getting spaced rep all questions for lecture : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void loginEndriss(String token) {
        Log.d(TAG, "requesting login with token");

        String url = WSConfig.getEndrissLoginUrl(getApplicationContext(), token);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            // The SSO response is parsed straight into a User and handed on in the
                            // event; unlike the password login, it is not stored here.
                            User user = new Gson().fromJson(response.toString(), User.class);

                            // notify that the login user is successful
                            EventBus.getDefault().post(new SSOLoginEvent(user));

                            Log.d(TAG, "Successfully logged in : " + response.toString());
                        }, error -> {
                    // Every network failure is reported with code 0 here.
                    EventBus.getDefault().post(new EndrissLoginErrorEvent(0));
                    Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getSearchTermSuggestions(final String searchTermSuggestion, int limit) {
        Log.d(TAG, "requesting GET search term suggestions result for : " + searchTermSuggestion);

        String url = WSConfig.getSearchSuggestionsUri(getApplicationContext(), searchTermSuggestion, limit);
        Log.d(TAG, "API url : " + url);

        AuthJsonArrayRequest request =
                new AuthJsonArrayRequest(Request.Method.GET, url, null,
                        response -> {
                            Gson gson = new Gson();
                            List<SearchTermSuggestionsResult> searchTermSuggestionsResultList = gson.fromJson(response.toString(),
                                    new TypeToken<List<SearchTermSuggestionsResult>>() {
                                    }.getType());

                            // notify the registered clients that the search
                            // query suggestions results are obtained successfully
                            EventBus.getDefault().post(
                                    new SearchTermSuggestionsResultEvent(searchTermSuggestionsResultList));

                            Log.d(TAG, "Successfully received search term suggestions result : " + searchTermSuggestionsResultList.toString());
                        }, error -> {
                    // notify the registered clients that the request is failed
                    EventBus.getDefault().post(
                            new SearchTermSuggestionsResultEvent(new ArrayList<>()));

                    Log.d(TAG, "Error receiving search term suggestions : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getQOTD() {
        // The request date comes from HomeContentFragment in the YY_MM_DD format, so the server
        // and the home screen agree on which day's question is meant.
        String qotdDate = HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT);
        Log.d(TAG, "requesting GET Question of the day Qotd for : " + qotdDate);

        String url = WSConfig.getQOTDUri(getApplicationContext(), qotdDate);

        // The stored "qotd" preference holds the raw JSON of the last response. It is read here
        // with a different date format from the one used for the request URL.
        String qotdPreference = preferences.getString("qotd", null);
        Qotd qotdObj = new Gson().fromJson(qotdPreference, Qotd.class);

        String prefQotdDate = HomeContentFragment.getCurrentQotdDate(DateUtils.YYMMDD_DATE_FORMAT);

        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            Qotd qotd = new Gson().fromJson(response.toString(), Qotd.class);
                            // The raw response is stored so the next call can read it back as a
                            // Qotd.
                            preferences.writePreference("qotd", response.toString());

                            // notify registered clients that the qotd question is successful
                            EventBus.getDefault().post(new QotdResultEvent(qotd));

                            Log.d(TAG, "Successfully received Qotd question of the day : " + qotd.toString());
                        }, error -> {
                    // On failure the event carries no Qotd, and subscribers have to handle that
                    // empty case.
                    EventBus.getDefault().post(new QotdResultEvent());
                    Log.d(TAG, "Error receiving Qotd question of the day : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void resendEmail(String email) {
        Log.d(TAG, "Action resent user verification email");

        String url = WSConfig.getResendEmailUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request;
        // If putting the email fails, the request is still sent, with an empty JSON object.
        JSONObject jsonObject = new JSONObject();

        try {
            // The email is sent Base64-encoded in the "email" field of the JSON body, not as plain
            // text.
            String stringToSend = new String(Base64.encode(email.getBytes(), Base64.DEFAULT));
            jsonObject.put("email", stringToSend);
            Log.d(TAG, "Action resent user verification email" + stringToSend);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ResendEmailEvent is posted on both success and failure, so the sender cannot tell the
        // two outcomes apart from the event.
        request = new AuthRequest(Request.Method.POST, url, jsonObject,
                response -> {
                    // The response body is parsed as a Qotd only for the log line below.
                    Qotd qotd = new Gson().fromJson(response.toString(), Qotd.class);

                    // notify registered clients that the resent email is successful
                    EventBus.getDefault().post(new ResendEmailEvent());

                    Log.d(TAG, "Successfully resent email : " + qotd.toString());
                }, error -> {
            EventBus.getDefault().post(new ResendEmailEvent());
            Log.d(TAG, "Error when resent email : " + error.getLocalizedMessage());
        });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

}
