/*
 * Fetches download sizes for the lectures of a locally stored course and writes them to the Realm
 * lecture records. doInBackground loads the course by uid, collects product ids through
 * CourseUtils, and posts them as {"lectures":[...]}. On a 200 it parses a map from id to size, and
 * mapFilesSizes then walks the course tree recursively, updating each lecture in its own
 * transaction. Errors are only logged, and the callback receives true whenever the background work
 * returns.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class FilesSizesService extends AsyncTask<String, Integer, Boolean> {

    private static final String LOG_TAG = FilesSizesService.class.getSimpleName();

    private final CommunicationService<Boolean> communicationService;
    private final Activity activity;

    public FilesSizesService(CommunicationService<Boolean> communicationService, final Activity activity) {
        this.activity = activity;
        this.communicationService = communicationService;
    }

    @Override
    protected Boolean doInBackground(String... courseUids) {

        // A null argument array is rejected outright; the course uid must be the first element.
        if (courseUids == null) {
            throw new IllegalStateException();
        }

        mapServerFileSizes(courseUids[0]);
        // true only signals completion; it is also returned when the request failed or no lecture
        // changed.
        return true;
    }

    @Override
    protected void onPostExecute(final Boolean reqestCodeStatus) {
        communicationService.onRequestCompleted(reqestCodeStatus);
    }


    private void mapServerFileSizes(final String courseUid) {
        try {
            JsonObject jsonObject = new JsonObject();
            CourseUtils courseUtils = new CourseUtils();

            try (Realm realm = Realm.getDefaultInstance()) {
                Course course = Course.getCourse(realm, courseUid);
                List<String> productsIds = courseUtils.getProductIds(course);

                // A course without product ids is left untouched and no request is sent.
                if (!productsIds.isEmpty()) {

                    JsonArray jsonArray = new JsonArray();
                    for (String pId : productsIds) {
                        jsonArray.add(new JsonPrimitive(pId));
                    }
                    jsonObject.add("lectures", jsonArray);

                    RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                            WSConfig.getApiRequestUriForPlatformBy(activity, "lectures/filesizes.json"),
                            jsonObject.toString()
                    );

                    if (response != null && response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                        Gson gson = new Gson();
                        Type typeOfHashMap = new TypeToken<Map<String, Integer>>() {
                        }.getType();

                        // Keys are matched against uppercased lecture uids below; a reply of
                        // {"AB12":350} sets lecture "ab12" to 350000.
                        Map<String, Integer> newMap = gson.fromJson(response.getResult(), typeOfHashMap);

                        // Runs while the outer Realm is still open, on the course object read from
                        // it.
                        mapFilesSizes(course, newMap);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }
    }

    /**
     * Recursive: each call opens its own Realm instance and then descends into the sub-courses.
     */
    private void mapFilesSizes(final Course course, final Map<String, Integer> fileSizesMap) {
        // Update lectures from root course.
        try (Realm realm = Realm.getDefaultInstance()) {

            for (Lecture lecture : course.getLectures()) {
                realm.executeTransaction(realm1 -> {
                    // The product id is set to the uppercased uid, the same value used as the map
                    // key.
                    lecture.setProductId(lecture.getUId().toUpperCase());
                    // A lecture without an entry in the map keeps its current size.
                    Integer fileSize = fileSizesMap.get(lecture.getUId().toUpperCase());
                    if (fileSize != null) {
                        // The server value is multiplied by 1000, so 350 becomes 350000; values
                        // above 2147483 overflow int.
                        lecture.setFileSize(fileSize * 1000);
                    }

                    // Saved even when the map has no entry for this lecture, so its product id is
                    // still updated.
                    realm1.copyToRealmOrUpdate(lecture);
                });
            }
        }

        // Update lectures of this course and of all sub-courses.
        try (Realm realm = Realm.getDefaultInstance()) {

            if (course.hasLectures()) {
                for (Lecture lecture : course.getLectures()) {
                    realm.executeTransaction(realm1 -> {
                        lecture.setProductId(lecture.getUId().toUpperCase());
                        Integer fileSize = fileSizesMap.get(lecture.getUId().toUpperCase());
                        if (fileSize != null) {
                            lecture.setFileSize(fileSize * 1000);
                        }

                        realm1.copyToRealmOrUpdate(lecture);
                    });
                }
            }

            // Sub-courses are handled by recursion with the same map, so lectures at any depth are
            // updated.
            if (course.hasCourses()) {
                for (Course c : course.getCourses()) {
                    mapFilesSizes(c, fileSizesMap);
                }
            }
        }
    }
}
