package de.selvivo.android.service.api;
import android.util.Log;

import androidx.core.app.JobIntentService;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.DeleteBookmarkListEvent;
import de.selvivo.android.module.bookmarks.events.ShowBookmarkListEvent;
import de.selvivo.android.module.home.events.ProgressResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.qbank.events.CreateAttemptWithId;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiService extends JobIntentService {
 public static final String TAG;
 @Inject
 AppSharedPreferences preferences;

 /**
  * Fetches previous tests for a qbank card. Success posts the parsed list only when "items" is
  * present; any request error posts the error event.
  */
 private void getQbankPreviousTests(int id){
  Log.d(TAG , "Action get qbank tests");
  String url = WSConfig.getQbankCardUrl(getApplicationContext() , id);
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null,
   object -> {
    if (object.has("items")){
     try {
      Gson gson = new Gson();
      List<Qbank> attemptList = gson.fromJson(object.get("items").toString(), new TypeToken<List<Qbank>>() {
      }.getType());
      EventBus.getDefault().post(new QbankCardResponseEvent(attemptList));
     }catch (JSONException e){
      Log.e(TAG, "" , e);
     }
    }
   }, e -> {
   Log.d(TAG, "Error while getting qbank tests card content : " + e.getLocalizedMessage());
   EventBus.getDefault().post(new QbankCardErrorResponseEvent());
  });

  getRequestQueue().add(getRequest);

 }

 /**
  * Requests a new attempt id with a fixed setup: tutor mode on, timer off, 40 questions. Success
  * posts the id only when the response has "id".
  */
 private void createAttemptTestId(int qbankId){
  Log.d(TAG , "Action get id of create attempt for test");
  String url = WSConfig.getQbankTestGeneratedIdUrl(getApplicationContext());
  Log.d(TAG, "API url : " + url);
  JSONObject jsonObject = new JSONObject();
  try {
   jsonObject.put("is_tutor_mode", true);
   jsonObject.put("is_time_mode" , false);
   jsonObject.put("qbank_id" , qbankId);
   jsonObject.put("questions_count" , 40);
  }catch (JSONException e){
   Log.e(TAG, e.getLocalizedMessage(), e);
  }

  Response.Listener<JSONObject> listener = object ->{

   if (object.has("id")){
    try {
     EventBus.getDefault().post(new CreateAttemptWithId(object.getInt("id")));
    }catch (JSONException e){
     Log.e(TAG, e.getLocalizedMessage());
    }
   }
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, jsonObject, listener, errorListener);
  // Mutating requests skip the Volley cache so that a repeated call always reaches the server.
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void actionGetBookmarkList(int listId) {
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), listId);

  Log.d(TAG, "API url : " + url);

  AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
   object -> {
    // The Realm instance is opened per response and closed by try-with-resources, so managed
    // objects from it must not be kept past this block.
    try (Realm realm = Realm.getDefaultInstance()) {
     Bookmark list = realm.where(Bookmark.class).equalTo("id", listId).findFirst();

     if (object.has("courses")) {
      Gson gson = new Gson();
      List<Item> courses = gson.fromJson(object.get("courses").toString(), new TypeToken<List<Item>>() {
      }.getType());

      // The courses are stored on the bookmark before the ids are read back from it. getIds
      // therefore sees the new courses.
      list.updateCourses(convertToCourses(courses));

      // get progress for the courses
      List<String> ids = getIds(list, "course");
      getProgress(ids, "course");
     }

     if (object.has("lectures")) {
      Gson gson = new Gson();
      List<Item> lectures = gson.fromJson(object.get("lectures").toString(), new TypeToken<List<Item>>() {
      }.getType());

      list.updateLectures(convertToLectures(lectures));

      // get progress for the lectures
      List<String> ids = getIds(list, "lecture");
      getProgressLectures(ids);
     }
    } catch (JSONException ex) {
     Log.d(TAG, "Error while getting bookmark list : " + ex.getLocalizedMessage());
    }
   },
   error -> {
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(request);
 }

 /**
  * Collects string ids of the bookmark's courses or lectures. Any other type gives an empty list.
  */
 private List<String> getIds(Bookmark list, String type) {
  List<String> ids = new ArrayList<>();

  boolean hasCourses = list.hasCourses();
  switch (type) {
   case "course":
    // Courses are read only when the bookmark reports it has some. Lectures are iterated without
    // such a check.
    if (hasCourses) {
     for (Course course : list.getCourses()) {
      ids.add(course.getUId());
     }
    }
    break;
   case "lecture":
    for (Lecture lecture : list.getLectures()) {
     // Lecture ids come from the numeric uid, turned into a string for the progress query.
     ids.add(String.valueOf(lecture.getUidLong()));
    }
    break;
  }

  return ids;
 }

 /**
  * Builds the query part of the progress URL, mapping "library" to "course". For example, id
  * "course" with ["7", "9"] gives "courses?&courses[]=7&courses[]=9". An empty list gives just
  * "courses?".
  */
 private String concatIds(String id, List<String> courseIds) {
  if (id.equals("library")) {
   id = "course";
  }
  String concatString = id + "s?";

  for (String courseId : courseIds) {
   concatString = concatString.concat("&" + id + "s[]=" + courseId);
  }

  return concatString;
 }

 /**
  * Same format as concatIds, but takes the ids from Item.getIdCast() and does not map "library".
  */
 private String concatItemIds(String id, List<Item> items) {
  String concatString = id + "s?";

  for (Item item: items) {
   concatString = concatString.concat("&" + id + "s[]=" + item.getIdCast());
  }

  return concatString;
 }


 /**
  * Writes progress onto the given in-memory Items only, with no Realm write. The caller's event is
  * filled with the same list and posted back, and only when "progress" is a JSON object.
  */
 private void getOnlineProgress(List<Item> list , String id, ProgressResponseEvent progressResponseEvent) {
  Log.d(TAG, "Action get progress for lectures and courses without Saving to database");
  String concat = concatItemIds(id, list);
  String url = WSConfig.getProgressUrl(getApplicationContext(), concat);
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null, object -> {
   try {
    if (object.has("progress") && object.get("progress") instanceof JSONObject) {
     JSONObject json = object.getJSONObject("progress");
     JSONArray jsonNames = json.names();
     for (int i = 0; i < jsonNames.length(); i++) {
      String name = jsonNames.getString(i);
      String value = json.getString(name);
      for (Item mList: list) {
       // Response keys are compared as strings with getIdCast(), so the id formats must match
       // exactly.
       if (mList.getIdCast().equals(name)){
        de.selvivo.android.model.Progress progress = new Gson().fromJson(value, de.selvivo.android.model.Progress.class);
        mList.setProgress(progress);
        break;
       }
      }
     }
     progressResponseEvent.setItems(list);
     EventBus.getDefault().post(progressResponseEvent);
    }
   } catch (JSONException e) {
    e.printStackTrace();
   }
  },
   error -> {
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(getRequest);
 }

 private void getProgress(List<String> ids, String id) {
  Log.d(TAG, "Action get progress for " + id);
  String concat = concatIds(id, ids);
  String url = WSConfig.getProgressUrl(getApplicationContext(), concat);
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null, object -> {
   try {
    if (object.has("progress") && object.get("progress") instanceof JSONObject) {
     JSONObject json = object.getJSONObject("progress");
     JSONArray jsonNames = json.names();
     for (int i = 0; i < jsonNames.length(); i++) {
      String name = jsonNames.getString(i);
      String value = json.getString(name);
      for (String mId : ids) {
       if (mId.equals(name)) {
        de.selvivo.android.model.Progress progress =
         new Gson().fromJson(value, de.selvivo.android.model.Progress.class);

        try (Realm realm = Realm.getDefaultInstance()) {
         // "library" progress is stored on Course rows, the same as "course".
         if (id.equals("course") || id.equals("library")) {
          Course course = realm.where(Course.class).equalTo("uId", mId).findFirst();
          if (course != null) {
           realm.executeTransaction(realm1 -> course.updateProgress(realm, progress));
          }
         } else {
          // A lecture may be stored under either the raw id or its Lecture.getLuid form, so both
          // are tried.
          Lecture lecture = realm.where(Lecture.class).equalTo("uId", mId)
           .or()
           .equalTo("uId", Lecture.getLuid(mId))
           .findFirst();

          if (lecture != null) {
           // The nested progress objects are deleted before their parent, and both happen before
           // the new progress is attached. This keeps the old children from staying behind in
           // Realm with no owner.
           realm.executeTransaction(realm1 -> {
            if (lecture.getProgress() != null) {
             if (lecture.getProgress().getFinishDefinition() != null)
              lecture.getProgress().getFinishDefinition().deleteFromRealm();

             if (lecture.getProgress().getQuestions() != null)
              lecture.getProgress().getQuestions().deleteFromRealm();

             if (lecture.getProgress().getReviews() != null)
              lecture.getProgress().getReviews().deleteFromRealm();

             if (lecture.getProgress().getVideo() != null)
              lecture.getProgress().getVideo().deleteFromRealm();

             lecture.getProgress().deleteFromRealm();
            }
            lecture.setProgress(realm.copyToRealmOrUpdate(progress));
           });
          }
         }
        }

        // Only the first matching id is handled. A duplicate id in the list gets no second update.
        break;
       }
      }
     }
     // This is posted only when "progress" is a JSON object. It then fires once per request,
     // whether or not any row matched.
     EventBus.getDefault().post(new CourseProgressEvent(id));
    }
   } catch (JSONException e) {
    e.printStackTrace();
   }
  },
   error -> {
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(getRequest);
 }

 /**
  * The returned list is filled only inside the response callback, so it is still empty when this
  * method returns. Callers should wait for the CourseProgressEvent and read the data from Realm.
  */
 private List<Lecture> getProgressLectures(List<String> ids) {
  Log.d(TAG, "Action get progress for lectures");
  String concat = concatIds("lecture", ids);
  String url = WSConfig.getProgressUrl(getApplicationContext(), concat);
  Log.d(TAG, "API url : " + url);
  List<Lecture> lectures = new ArrayList<>();

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null, object -> {
   try {
    if (object.has("progress") && object.get("progress") instanceof JSONObject) {
     JSONObject json = object.getJSONObject("progress");
     JSONArray jsonNames = json.names();
     for (int i = 0; i < jsonNames.length(); i++) {
      String name = jsonNames.getString(i);
      String value = json.getString(name);
      for (String mId : ids) {
       if (mId.equals(name)) {
        de.selvivo.android.model.Progress progress =
         new Gson().fromJson(value, de.selvivo.android.model.Progress.class);

        try (Realm realm = Realm.getDefaultInstance()) {
         // This looks up the lecture only by the converted id from Lecture.getLuid(mId).
         // getProgress also tries the raw id.
         Lecture lecture = realm.where(Lecture.class).equalTo("uId", Lecture.getLuid(mId)).findFirst();
         if (lecture != null) {
          realm.executeTransaction(realm1 -> {
           if (lecture.getProgress() != null)
            lecture.getProgress().deleteFromRealm();

           lecture.setProgress(realm.copyToRealmOrUpdate(progress));

          });
          lectures.add(lecture);
         }
        }
        break;
       }
      }
     }
    }
    // Unlike getProgress, this is posted even when the response has no "progress" object.
    EventBus.getDefault().post(new CourseProgressEvent("lecture"));
   } catch (JSONException e) {
    e.printStackTrace();
   }
  },
   error -> {
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(getRequest);

  return lectures;
 }


 /**
  * Stores the server's version of the renamed list. An existing row is merged with update();
  * otherwise the parsed list is stored as new.
  */
 private void actionRenameBookmarkList(int listId, String title) {
  Log.d(TAG, "Action rename bookmark list");
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), listId);

  Log.d(TAG, "API url : " + url);

  JSONObject jsonObject = new JSONObject();
  try {
   jsonObject.put("title", title);
  } catch (JSONException e) {
   Log.e(TAG, e.getLocalizedMessage(), e);
  }

  Response.Listener<JSONObject> listener = object -> {
   Gson gson = new Gson();
   Bookmark list = gson.fromJson(object.toString(), Bookmark.class);
   try (Realm realm = Realm.getDefaultInstance()) {
    realm.executeTransaction(realm1 -> {
     Bookmark bookmarkList = Bookmark.getBookmark(realm, list.getId());
     if (bookmarkList != null) {
      // update existing
      bookmarkList.update(list);
      realm1.copyToRealmOrUpdate(bookmarkList);
     } else {
      // already inside the transaction, so store directly
      realm1.copyToRealmOrUpdate(list);
     }
    });
   }
   // This is posted after the transaction and the Realm instance are closed, with the unmanaged
   // parsed object.
   EventBus.getDefault().post(new ShowBookmarkListEvent(list));
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.PUT, url, jsonObject, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void actionAddBookmarkList(String title) {
  Log.d(TAG, "Action add bookmark list");
  // Id 0 is passed for the list URL when creating a new list.
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), 0);

  Log.d(TAG, "API url : " + url);

  JSONObject jsonObject = new JSONObject();
  try {
   jsonObject.put("title", title);
  } catch (JSONException e) {
   Log.e(TAG, e.getLocalizedMessage(), e);
  }

  Response.Listener<JSONObject> listener = object -> {
   // The response body is not used. The whole bookmark overview is reloaded instead.
   actionGetBookmarks();
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, jsonObject, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void actionDeleteBookmarkList(int listId) {
  Log.d(TAG, "Action delete selected bookmark list");
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), listId);

  Log.d(TAG, "API url : " + url);

  Response.Listener<JSONObject> listener = object -> {
   Gson gson = new Gson();
   Bookmark list = gson.fromJson(object.toString(), Bookmark.class);
   // The deleted list is announced first, then the bookmarks are reloaded.
   EventBus.getDefault().post(new DeleteBookmarkListEvent(list));
   actionGetBookmarks();
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.DELETE, url, null, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void actionAddItemToBookmarkList(String type, boolean addItem, int listId, int id) {
  Log.d(TAG, "Action add bookmark list");
  String url = WSConfig.getAddItemToBookmarkListUrl(getApplicationContext(), type, listId, id);
  // The same URL adds or removes the item, depending only on the HTTP method.
  int action = addItem ? Request.Method.POST : Request.Method.DELETE;
  Log.d(TAG, "API url : " + url + " method:" + action);

  Response.Listener<JSONObject> listener = object -> {
   // Both bookmarked lectures and courses are refreshed, since the item type is not used to narrow
   // the reload.
   actionGetBookmarkedLectures();
   actionGetBookmarkedCourses();
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(action, url, null, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void getUserMedicineTopic() {
  Log.d(TAG, "Action get selected topic by the user");
  String url = WSConfig.getUserMedicineTopic(getApplicationContext());
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null,
   object -> {
    try {
     if (object.has("topicId")) {

      // The topic id is saved only while a user is logged in. The titles and stored flag are saved
      // regardless.
      if (((SelvivoApplication) getApplicationContext()).getLoggedInUser() != null) {
       preferences.writePreference("param_selected_mission", object.getInt("topicId"));
      }

      if (object.has("topicTitle")) {
       preferences.writePreference("param_selected_mission_title", object.getString("topicTitle"));
      }

      if (object.has("mainTopicTitle")) {
       preferences.writePreference("param_selected_mission_main_title", object.getString("mainTopicTitle"));
      }

      if (object.has("isStored")) {
       preferences.setIsCurriculumStored(object.getBoolean("isStored"));
      }
     }
     // The event is posted on success even without "topicId", and also on error, so listeners
     // always get an answer.
     EventBus.getDefault().post(new UserMedicineTopicEvent());
     Log.d(TAG, "Successfully getting the selected user medicine topic");

    } catch (JSONException e) {
     e.printStackTrace();
    }

   },
   error -> {
    Log.d(TAG, "Error while getting the selected user medicine topic : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new UserMedicineTopicEvent());
   });

  getRequestQueue().add(getRequest);
  // This runs right after the request is queued and does not wait for the topic response.
  getSelectedQbankId();
 }

}
