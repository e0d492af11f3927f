/*
 * Fetches the topic reviews for a lecture or a course from the server, stores them in Realm on the
 * owning object, and hands the parsed list to a callback. doInBackground builds the endpoint from
 * the type given at construction and the id argument. On status 200 it parses the topicReviews
 * array with Gson and calls insertOrReplace before returning. onPostExecute then delivers the list
 * on the UI thread, or null when nothing was parsed.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TopicReviewsService  extends AsyncTask<Integer, Integer, List<TopicReview>> {

    private static final String LOG_TAG = TopicReviewsService.class.getSimpleName();


    private Context context;
    private String type;
    private CommunicationService<List<TopicReview>> communicationService;

    public TopicReviewsService(CommunicationService<List<TopicReview>> communicationService, Context context,String type) {
        this.communicationService = communicationService;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(final List<TopicReview> result) {
        if(communicationService != null){
            communicationService.onRequestCompleted(result);
        }
    }

    /**
     * Opens its own default Realm and closes it through try-with-resources, so it can run on the
     * background thread. The type picks the owner: "lecture" looks the lecture up by the value
     * Lecture.getLuid derives from the id, and "course" looks the course up by the id itself. Any
     * other type, or an owner that is not found, writes nothing.
     */
    public static void insertOrReplace(String id, final List<TopicReview> topicReviews, final String type) {
        try(Realm r = Realm.getDefaultInstance()){
            switch (type) {
                case "lecture":
                    //topic reviews is attached to lecture object
                    final Lecture lecture = Lecture.getLecture(r, Lecture.getLuid(id));
                    if (lecture != null) {
                        // The managed object is updated and copied back inside one transaction, so
                        // the change is committed as a single write.
                        r.executeTransaction(realm -> {
                            lecture.updateTopicReviews(topicReviews);
                            realm.copyToRealmOrUpdate(lecture);
                        });
                    }
                    break;
                case "course":
                    //topic reviews is attached to course object
                    final Course course = Course.getCourse(r, id);
                    if (course != null) {
                        r.executeTransaction(realm -> {
                            course.updateTopicReviews(topicReviews);
                            realm.copyToRealmOrUpdate(course);
                        });
                    }
            }
        }
    }



    @Override
    protected List<TopicReview> doInBackground(final Integer... args) {
        // With no argument the id stays 0, and the request is still sent for id 0.
        int id = 0;
        if (args != null && args.length > 0) {
            id = args[0];
        }

        RequestResponse resp = null;
        List<TopicReview> topicReviews=null;
        try {

            // For example, type "course" and id 12 give "course/topic-reviews/id/12.json", which
            // WSConfig turns into the full platform URL. Locale.US keeps the digits as ASCII.
            final String url = String.format(Locale.US, "%s/topic-reviews/id/%d.json", this.type, id);
            final String apiCall = WSConfig.getApiRequestUriForPlatformBy(context, url);

            resp = HttpConnectionProvider.getInstance().executeHttpGet(apiCall);

        } catch(Exception exc) {
            Log.e(LOG_TAG, "", exc);
        }

        if (resp != null) {
            switch (resp.getStatusCode()) {
                case 200:
                    String jsonResult = resp.getResult();
                    if (jsonResult != null) {
                        JSONObject root;
                        try {
                            root = new JSONObject(jsonResult);
                            if (root.has("topicReviews")) {
                                final Type typ = new TypeToken<List<TopicReview>>(){}.getType();

                                topicReviews = new Gson().fromJson(root.getString("topicReviews"), typ);

                                // Storing happens on the background thread before the list is
                                // returned. If storing throws, the catch below logs it, but
                                // topicReviews is already set, so the callback still receives the
                                // parsed list.
                                insertOrReplace(String.valueOf(id), topicReviews,this.type);
                            }
                        } catch (JsonSyntaxException je) {
                            Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", je);
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "An error occure while requesting JSON object.", e);
                        }
                        // This break sits inside the null check, so a 200 response with a null
                        // body falls through to the "No data" log instead.
                        break;
                    }
                    Log.d(LOG_TAG, "No data: " + resp.getResult());
                    break;
                case 204:
                    Log.d(LOG_TAG, "No data: " + resp.getResult());
                    break;
                default:
                    // Every status other than 200 and 204 is logged as an error and leaves the
                    // result null.
                    Log.e(LOG_TAG, "No authentication: " + resp.getResult());
                    break;
            }
        }
        return topicReviews;
    }
}
