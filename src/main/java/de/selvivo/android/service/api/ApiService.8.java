package de.selvivo.android.service.api;
import android.util.Log;

import androidx.core.app.JobIntentService;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardResponseEvent;
import de.selvivo.android.module.home.events.LibraryCardResponseEvent;
import de.selvivo.android.service.api.events.AutoLoginEvent;
import de.selvivo.android.service.api.events.CatalogsEvent;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.service.api.events.CourseAssignmentsEvent;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmList;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Intent service used to call the API
 */

public class ApiService extends JobIntentService {

    public static final String TAG = ApiService.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    private void getSubscriptionsConfigurations() {
        Log.d(TAG, "Action get subscription configurations");
        final String url = WSConfig.getSubscriptionConfigurations(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest productsIdsRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                // Prices and product ids are written only when "status" is "OK", compared
                // case-insensitively. The success log below still runs for any response that does
                // not throw.
                if (response != null && response.has("status") && response.getString("status").equalsIgnoreCase("OK")) {
                    JSONObject configuration = new JSONObject(response.getString("configurations"));
                    //Write subscription prices to shared preferences
                    JSONObject subscriptionsObject = new JSONObject(configuration.getString("subscriptions"));
                    Iterator<String> subscriptionsDataKeys = subscriptionsObject.keys();
                    Set<String> productIdSet = new HashSet<>();
                    while (subscriptionsDataKeys.hasNext()) {
                        // Each key is stored lowercased with "_price" appended; for example
                        // "Monthly" is stored as "monthly_price".
                        String subscriptionID = subscriptionsDataKeys.next();
                        String price = subscriptionsObject.getString(subscriptionID);
                        preferences.writePreference(subscriptionID.toLowerCase()
                                .concat("_price"), price);
                    }
                    // Product ids are the values of the "mapping" object, not its keys. The Set
                    // drops duplicates when two keys map to the same product id.
                    JSONObject productsIdsObject = new JSONObject(subscriptionsObject.getString("mapping"));
                    Iterator<String> jsonKeys = productsIdsObject.keys();
                    while (jsonKeys.hasNext()) {
                        String currentKey = jsonKeys.next();
                        productIdSet.add(productsIdsObject.getString(currentKey));
                    }
                    // This key is also written by getNursingSubscriptionsConfigurations, so
                    // whichever response arrives last decides the stored product ids.
                    preferences.writePreference("products_ids", productIdSet);
                }
                Log.d(TAG, "Successfully getting the subscription configurations");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
        });
        getRequestQueue().add(productsIdsRequest);
    }

    private void getNursingSubscriptionsConfigurations() {
        Log.d(TAG, "Action get new subscription configurations");
        final String url = WSConfig.getNursingSubscriptionConfigurations(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest subscriptionsConfigurationRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                //Write product ids to shared preferences
                if (response != null && response.has("items")) {
                    // Each item must have "product_id". One item without it throws, and then
                    // nothing is written.
                    JSONArray productIdsJson = new JSONArray(response.getString("items"));
                    Set<String> productIdSet = new HashSet<>();
                    for (int i = 0; i < productIdsJson.length(); i++) {
                        productIdSet.add(productIdsJson.getJSONObject(i).getString("product_id"));
                    }
                    // Written only when "items" is present; if the key is missing, the stored ids
                    // from earlier calls stay.
                    preferences.writePreference("products_ids", productIdSet);
                    Log.d(TAG, "Successfully getting the nursing subscription configurations");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
        });
        getRequestQueue().add(subscriptionsConfigurationRequest);
    }

    /**
     * Get content phase list from the api
     */
    private void getPhases() {
        Log.d(TAG, "Action get phases");
        final String url = WSConfig.getPhasesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null, response -> {
            if (response.has("phases")) {
                try {
                    Type type = new TypeToken<List<Phase>>() {
                    }.getType();
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    final List<Phase> phases = gson.fromJson(response.getString("phases"), type);
                    // The phase list is rewritten in one transaction, so readers never see the
                    // list half reset and half filled.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            // Mark all phases with order -1
                            List<Phase> realmPhases = realm.where(Phase.class).findAll();
                            for (Phase phase : realmPhases) {
                                phase.setOrder(-1);
                                r.copyToRealmOrUpdate(phase);
                            }

                            //Insert fresh phases to database
                            for (int i = 0; i < phases.size(); i++) {
                                Phase realmPhase1 = updatePhase(phases.get(i), r, i);
                                if (phases.get(i).getPhases() != null) {
                                    //Save sub-phases
                                    List<Phase> realmPhases1 = new ArrayList<>();
                                    // Sub-phase order counts from 0 inside each parent, so two
                                    // parents can both have a sub-phase with order 0.
                                    for (int j = 0; j < phases.get(i).getPhases().size(); j++) {
                                        realmPhases1.add(updatePhase(phases.get(i).getPhases().get(j), r, j));
                                    }
                                    // Clear previously assigned sub-phases
                                    realmPhase1.getPhases().clear();
                                    //Add current sub-phases
                                    realmPhase1.getPhases().addAll(realmPhases1);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posted even when reading "phases" threw, so listeners refresh whenever the key
                // is present; no event is posted when the key is missing.
                EventBus.getDefault().post(new PhasesEvent());
            }
        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Gets catalogs list from the api
     *
     * @param phaseId    phase uid
     * @param categoryId category uid
     */
    private void getCatalogs(final int phaseId, final int categoryId) {
        Log.d(TAG, "Action get catalogs");
        final String url = WSConfig.getCatalogsUrl(getApplicationContext(), phaseId, categoryId);
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null, response -> {
            Type type = new TypeToken<List<Catalog>>() {
            }.getType();
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            List<Catalog> catalogs = new ArrayList<>();
            // If "catalogs" is missing, the list stays empty, the reset below still runs and every
            // stored catalog ends up inactive.
            try {
                catalogs = gson.fromJson(response.getString("catalogs"), type);
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
            try (Realm realm = Realm.getDefaultInstance()) {
                final RealmList<Catalog> realmCatalogs = new RealmList<>();
                final List<Catalog> catalogList = catalogs;
                realm.executeTransaction(r -> {
                    // Mark all catalogs as inactive
                    List<Catalog> realmCatalogList = realm.where(Catalog.class).sort("order").findAll();
                    for (Catalog realmCatalog : realmCatalogList) {
                        realmCatalog.setActive(false);
                        realm.copyToRealmOrUpdate(realmCatalog);
                    }

                    //Insert fresh catalogs to database
                    for (int i = 0; i < catalogList.size(); i++) {
                        Catalog catalog = catalogList.get(i);
                        Catalog realmCatalog = update(catalog, r, i);
                        realmCatalogs.add(realmCatalog);
                        // Only catalogs that carry children are re-linked, so an empty or null
                        // category list leaves the stored links as they were.
                        if (catalog.getCategories() != null && !catalog.getCategories().isEmpty()) {
                            //Save sub-categories
                            realmCatalog.updateCategories(catalog.getCategories());
                            realm.copyToRealmOrUpdate(realmCatalog);
                            // This walks down through nested categories until it reaches
                            // categories that have no children.
                            updateSubCategories(realm, catalog.getCategories());
                        }
                    }
                });

            }
            EventBus.getDefault().post(new CatalogsEvent());
        }, error -> Log.d(TAG, "Error while getting catalogs : " + error.getLocalizedMessage()));
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Saves sub-categories
     *
     * @param realm      Realm database
     * @param categories categories list
     */
    private void updateSubCategories(Realm realm, List<Category> categories) {
        // Recursive; it stops at categories whose child list is null or empty. Each one is stored
        // after its children are assigned and before its children are walked.
        if (categories != null && !categories.isEmpty()) {
            for (Category category : categories) {
                if (category.getCategories() != null && !category.getCategories().isEmpty()) {
                    category.updateCategories(category.getCategories());
                    realm.copyToRealmOrUpdate(category);
                    updateSubCategories(realm, category.getCategories());
                }
            }
        }
    }

    /**
     * Gets categories list from the api
     *
     * @param catalogId  catalog uid
     * @param categoryId category uid (subcategories)
     */
    private void getCategories(final int catalogId, final int categoryId) {
        Log.d(TAG, "Action get categories by id " + categoryId);
        final String url = WSConfig.getCategoryByIdUrl(getApplicationContext(), catalogId, categoryId);
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null, response -> {
            Type type = new TypeToken<List<Category>>() {
            }.getType();
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            List<Category> categories = new ArrayList<>();
            try {
                categories = gson.fromJson(response.getString("categories"), type);
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
            try (Realm realm = Realm.getDefaultInstance()) {
                // A categoryId of 0 means top-level categories, which are attached to the catalog;
                // any other id attaches them as children of that category.
                if (categoryId == 0) {
                    final Catalog catalog = realm.where(Catalog.class).equalTo("uid", catalogId).findFirst();
                    // If the parent is not stored locally, nothing is saved, but the event below
                    // still carries the parsed list.
                    if (catalog != null) {
                        final List<Category> realmCategories = categories;
                        realm.executeTransaction(realm1 -> {
                            catalog.updateCategories(realmCategories);
                            realm.copyToRealmOrUpdate(catalog);
                        });
                    }
                } else {
                    final Category category = realm.where(Category.class).equalTo("uid", categoryId).findFirst();
                    if (category != null) {
                        final List<Category> realmCategories = categories;
                        realm.executeTransaction(realm1 -> {
                            category.updateCategories(realmCategories);
                            realm.copyToRealmOrUpdate(category);
                        });
                    }
                }
            }
            // On a parse failure this carries an empty list; on a network error the handler below
            // sends null, so listeners can tell the two cases apart.
            EventBus.getDefault().post(new CategoriesEvent(categories));
        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new CategoriesEvent(null));
        });
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void autoLogin() {
        Log.d(TAG, "Action autologin");
        final String apiUrl = WSConfig.getAutoLoginUrl();
        Log.d(TAG, "API url : " + apiUrl);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            String stringResponse = response.toString();
            if (stringResponse != null) {
                //Init response status
                ResponseStatusCode responseStatus = ResponseStatusCode.AUTHENTICATION_FAILED;
                try {
                    User user = new Gson().fromJson(stringResponse, User.class);
                    if (user != null && user.getSecurityToken() != null) {
                        // The user is stored before the token is checked, so a user whose token is
                        // 0 or negative is still saved, even though the status is a failure.
                        User.update(user);
                        // The token must be a decimal long greater than zero: "12345" succeeds,
                        // while "0" or "abc" fail, and "abc" is caught as NumberFormatException.
                        responseStatus = (Long.parseLong(user.getSecurityToken()) > 0)
                                ? ResponseStatusCode.AUTO_LOGIN_SUCCESS
                                : ResponseStatusCode.AUTHENTICATION_FAILED;
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Can not parse the JSON response", e);
                    // Bad JSON is reported as blocked server access, not as a login failure, so
                    // the UI can react differently.
                    responseStatus = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Can not parse the JSON response", e);
                    responseStatus = ResponseStatusCode.AUTHENTICATION_FAILED;
                }
                EventBus.getDefault().post(new AutoLoginEvent(responseStatus));
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
            EventBus.getDefault().post(new AutoLoginEvent(ResponseStatusCode.AUTHENTICATION_FAILED));
        });
        getRequestQueue().add(request);
    }

    /**
     * Saves or update {@param phase} to db
     *
     * @param phase    phase which will be saved or updated
     * @param realm    realm database
     * @param position phase position
     */
    private Phase updatePhase(Phase phase, Realm realm, int position) {
        Phase realmPhase;
        Phase phaseFromRealm = realm.where(Phase.class)
                .equalTo("uid", phase.getUid())
                .findFirst();
        if (phaseFromRealm != null) {
            phaseFromRealm.update(phase, position);
            realmPhase = realm.copyToRealmOrUpdate(phaseFromRealm);
        } else {
            phase.setOrder(position);
            realmPhase = realm.copyToRealmOrUpdate(phase);
        }
        return realmPhase;
    }

    /**
     * Saves or update {@param catalog} to db
     *
     * @param catalog  catalog which will be saved or updated
     * @param realm    realm database
     * @param position catalog position
     */
    private Catalog update(Catalog catalog, Realm realm, int position) {
        Catalog realmCatalog;
        Catalog catalogFromRealm = realm.where(Catalog.class)
                .equalTo("uid", catalog.getUid())
                .findFirst();
        if (catalogFromRealm != null) {
            catalogFromRealm.update(catalog, position);
            realm.copyToRealmOrUpdate(catalogFromRealm);
            realmCatalog = catalogFromRealm;
        } else {
            catalog.setOrder(position);
            catalog.setActive(true);
            realmCatalog = realm.copyToRealmOrUpdate(catalog);
        }
        return realmCatalog;
    }


    private void actionUserTrial() {
        Log.d(TAG, "Action medicine subscription status");
        final String apiUrl = WSConfig.getUserTrialUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiUrl);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {

            if (response.has("state")) {
                try {
                    String subscriptionState = response.getString("state");
                    User user = application.getLoggedInUser();
                    if (user != null) {
                        // The flag is stored per user, for example "42_has_subscription", so
                        // different accounts on the same device do not share it.
                        String hasSubscription = String.format("%s_%s", user.getUId(), "has_subscription");
                        // Only the exact state "s" counts as subscribed; any other value stores
                        // false.
                        preferences.writePreference(hasSubscription, subscriptionState.equals("s"));
                        // If "trial" is missing, null is written, which replaces any earlier trial
                        // value.
                        String trial = response.has("trial") ? response.getString("trial") : null;
                        preferences.writePreference("trial", trial);
                        if (response.has("user")) {
                            // Both fields must be strings; a JSON null or a number makes the cast
                            // throw ClassCastException, which this catch does not handle.
                            String accessLevel = (String) response.getJSONObject("user").get("access_level");
                            preferences.writePreference("access_level", accessLevel);
                            Log.d("Access level", accessLevel);
                            String imageUrl = (String) response.getJSONObject("user").get("image");
                            preferences.setImageUrl(imageUrl);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
                // Posted whenever "state" is present, even if no user is logged in or parsing
                // failed partway through.
                EventBus.getDefault().post(new UserActiveMedicineSubscriptionEvent());
            }
        }, error -> {
            Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
        });
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Gets the user's current curriculum
     */
    private void getCurriculumContent() {
        Log.d(TAG, "Action get curriculum content");
        // Without a selected mission, 0 is sent in the URL.
        int medId = preferences.getInt("param_selected_mission", 0);
        final String apiUrl = WSConfig.getCurriculumListUrl(getApplicationContext(), medId);
        Log.d(TAG, "API url : " + apiUrl);
        AuthRequest mediaListRequest = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            try {
                List<Item> items = new Gson().fromJson(response.getJSONArray("items").toString(),
                        new TypeToken<ArrayList<Item>>() {
                        }.getType());
                // For an empty or missing list, no event is posted, so listeners get neither a
                // success nor an error event.
                if (items != null && !items.isEmpty()) {
                    getOnlineProgress(items, "course", new CurriculumCardResponseEvent());
                }
                Log.d(TAG, "Success getting curriculum content.");
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
        }, error -> {
            Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
        });
        getRequestQueue().add(mediaListRequest);
    }

    /**
     * Gets the library's new content
     */
    private void getLibraryContent() {
        Log.d(TAG, "Action get library content");
        final String apiUrl = WSConfig.getLibraryContentUrl(getApplicationContext());
        Log.d(TAG, "API url : " + apiUrl);
        AuthRequest mediaListRequest = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            ItemListResponse libraryItemListResponse = new Gson().fromJson(response.toString(), ItemListResponse.class);
            LibraryCardResponseEvent libraryCardResponseEvent = new LibraryCardResponseEvent();
            final List<Item> items = libraryItemListResponse.getItems();
            libraryCardResponseEvent.setItems(items);
            final MetaDatas metadata = libraryItemListResponse.getMetaData();
            libraryCardResponseEvent.setMetaData(metadata);
            int catalogId = metadata != null && metadata.getCatalog() != null ? metadata.getCatalog().getId() : 0;
            int categoryId = metadata != null && metadata.getCategory() != null ? metadata.getCategory().getId() : 0;
            // The values below are kept in one-element arrays so the transaction lambda can change
            // them; lambdas can only capture effectively final locals.
            final String[] catalogModuleTitle = {metadata != null && metadata.getCatalog() != null ? metadata.getCatalog().getTitle() : ""};

            try (Realm realm = Realm.getDefaultInstance()) {
                final int[] selectedCatalogId = new int[]{catalogId};
                realm.executeTransaction(realmTrans -> {
                    // Without a catalog in the metadata, the first item's id and title are used as
                    // the selected catalog.
                    if (selectedCatalogId[0] == 0 && items != null && !items.isEmpty()) {
                        Item item = items.get(0);
                        selectedCatalogId[0] = item.getId();
                        catalogModuleTitle[0] = item.getTitle();
                    }
                    // An id of 0 means there is no catalog, so nothing is created and 0 is stored
                    // as the selection.
                    if ((selectedCatalogId[0] != 0)) {
                        Catalog.createCatalog(realm, selectedCatalogId[0], catalogModuleTitle[0]);
                    }
                    if (metadata != null && metadata.getCategory() != null && metadata.getCategory().getId() != 0) {
                        Category.createCategory(realm, metadata.getCategory().getId(), metadata.getCategory().getTitle());
                    }
                });
                // Written after the transaction, so the stored selection always refers to a
                // catalog that was already created when its id is not 0.
                preferences.writePreference("param_selected_catalog", selectedCatalogId[0]);
                // The category id comes straight from the metadata, and 0 means there is none.
                preferences.writePreference("param_selected_category", categoryId);
            }
            EventBus.getDefault().post(libraryCardResponseEvent);
        }, error -> {
            Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
        });
        getRequestQueue().add(mediaListRequest);
    }

    /**
     * Gets course assignments
     *
     * @param courseId course id
     */
    private void getCourseAssignments(final int courseId) {
        Log.d(TAG, "Action get course assignments");
        final String apiUrl = WSConfig.getCourseAssignmentUrl(getApplicationContext(), courseId);
        Log.d(TAG, "API url : " + apiUrl);
        AuthRequest mediaListRequest = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            // Exam stays null when the key is missing or unreadable, and the course's stored exam
            // is then cleared.
            Exam exam = null;
            if (response.has("exam")) {
                try {
                    exam = new Gson().fromJson(response.get("exam").toString(), Exam.class);
                } catch (JSONException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
            final Exam mExam = exam;
            Assignment assignment = new Gson().fromJson(response.toString(), Assignment.class);
            try (Realm realm = Realm.getDefaultInstance()) {
                // Course ids are stored as strings, so the int id is converted before the lookup.
                Course course = Course.getCourse(realm, String.valueOf(courseId));
                realm.executeTransaction(r -> {
                    // If the course is not stored locally, nothing is saved, but
                    // CourseAssignmentsEvent is still posted.
                    if (course != null) {
                        course.setHasExam(mExam != null);
                        if (mExam != null) {
                            course.setExam(r.copyToRealmOrUpdate(mExam));
                        } else {
                            course.setExam(null);
                        }
                        // An id of 0 means the server sent no id. A new key is made so this
                        // assignment does not overwrite another one stored with id 0.
                        if (assignment.getId() != 0) {
                            course.setAssignment(realm.copyToRealmOrUpdate(assignment));
                        } else {
                            assignment.setId(getNextKey(realm));
                            course.setAssignment(realm.copyToRealmOrUpdate(assignment));
                        }
                        r.copyToRealmOrUpdate(course);
                    }
                });
            }
            EventBus.getDefault().post(new CourseAssignmentsEvent());
        }, error -> {
            Log.d(TAG, "Error getting course assignments content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
        });
        getRequestQueue().add(mediaListRequest);
    }
}
