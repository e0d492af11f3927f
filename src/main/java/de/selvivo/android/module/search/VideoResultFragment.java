/*
 * Shows courses and lectures in two lists, either as search results or as the contents of one
 * bookmark. The arguments given to createInstance choose the mode: a "bookmarks" scope loads the
 * bookmark from Realm, and search mode shows "show more" buttons that page further results through
 * SearchResultService. Every path ends in addListItemCourses and addListItemsLectures, which
 * redraw adapters, counters, empty messages and button state from the shared listCourses,
 * listLectures, totalCourses and totalLectures. The fragment is registered on the EventBus only
 * between onResume and onPause, so it handles bookmark-flag and progress events only while
 * resumed.
 */
package de.selvivo.android.module.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoResultFragment extends BaseAppFragment {
    private final String LOG_TAG = VideoResultFragment.class.getSimpleName();

    /**
     * Argument keys are written by both createInstance methods and read back in onCreateView.
     */
    public static final String EXTRA_CONTENT_TYPE = "contentType";
    public static final String EXTRA_SEARCH = "isSearch";

    /**
     * Page sizes passed as the size of each "show more" request: 3 courses or 20 lectures per
     * click.
     */
    private static final int SHOW_MORE_COURSES = 3;
    private static final int SHOW_MORE_LECTURES = 20;

    /**
     * This field and the other view fields are filled by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.course_list_recycler)
    public RecyclerView courseListRecycler;

    @BindView(R.id.lectures_list_recycler)
    public RecyclerView lectureListRecycler;

    @BindView(R.id.label_course_found)
    TextView coursesFound;

    @BindView(R.id.label_lecture_found)
    TextView lecturesFound;

    @BindView(R.id.all_lectures_view)
    CardView cardView;

    @BindView(R.id.all_courses_view)
    CardView cardViewCourses;

    @BindView(R.id.action_show_lectures)
    Button showMoreLectures;

    @BindView(R.id.action_show_courses)
    Button showMoreCourses;

    @BindView(R.id.no_courses)
    TextView noCoursesFound;

    /**
     * Kept so the swipe-refresh helpers can reach the inflated layout outside onCreateView.
     */
    private View rootView;
    /**
     * True selects search wording, visible "show more" buttons and bookmark-flag requests; false
     * makes every update replace the lists and makes each total equal its list size.
     */
    private boolean isSearch;
    private String contentType;


    /**
     * Shared backing lists handed to the adapters; paging appends to them, while an initial
     * search, non-search mode or a bookmark reload clears them first.
     */
    private List<Lecture> listLectures = new ArrayList<>();
    private List<Course> listCourses = new ArrayList<>();
    /**
     * Set only by the four-argument factory; with the two-argument one, scope stays null and
     * scopeId reads as 0, the getInt default.
     */
    private String scope;
    private int scopeId;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Holds the current search term under "query", which the "show more" click listeners read back
     * before each page request.
     */
    @Inject
    Bundle bundle;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progress;

    /**
     * Built lazily on the first redraw that runs while attached, then only updated with new lists.
     */
    private BaseCourseAdapter coursesAdapter;
    private BaseLecturesAdapter lecturesAdapter;
    /**
     * In search mode these hold the server's total, which can exceed the loaded count; otherwise
     * they equal the list size, and comparing the two decides the "show more" state.
     */
    private int totalCourses;
    private int totalLectures;
    private String searchCriteria;

    /**
     * Lets the progress indicator appear only on the first bookmark load, and only if that load
     * finds nothing.
     */
    private boolean isBookmarksContentUpdated;

    /**
     * Without a scope, no bookmark is loaded and the lists fill only from paging.
     */
    public static VideoResultFragment createInstance(String contentType, boolean isSearch) {
        VideoResultFragment fragment = new VideoResultFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT_TYPE, contentType);
        args.putBoolean(EXTRA_SEARCH, isSearch);
        fragment.setArguments(args);
        return fragment;
    }

    public static VideoResultFragment createInstance(String contentType, boolean isSearch, String scope, int scopeId) {
        VideoResultFragment fragment = new VideoResultFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT_TYPE, contentType);
        args.putBoolean(EXTRA_SEARCH, isSearch);
        args.putString("scope", scope);
        args.putInt("scopeId", scopeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the bookmark load below, which touches the lists, labels and
        // progress view.
        rootView = inflater.inflate(R.layout.fragment_search_video, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // getArguments is non-null here for fragments built by either factory, since both set
        // arguments.
        contentType = getArguments().getString(EXTRA_CONTENT_TYPE);
        isSearch = getArguments().getBoolean(EXTRA_SEARCH);
        scope = getArguments().getString("scope");
        scopeId = getArguments().getInt("scopeId");


        // Bookmark mode fills the lists right away; getActivity is non-null in onCreateView, so
        // the adapters are created here.
        if (scope != null && scope.equals("bookmarks")) {
            getBookmarkContent(scopeId);
        }

        return rootView;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent courseListResponseEvent) {
        if ("bookmarks".equals(scope)) {
            getBookmarkContent(scopeId);
        }
    }

    /**
     * Opens the default Realm in try-with-resources so it is closed on return; copyFromRealm makes
     * unmanaged copies, so the lists stay usable after the close. If no bookmark has this id, the
     * lists and totals are left unchanged.
     */
    private void getBookmarkContent(int scopeId) {
        try (final Realm realm = Realm.getDefaultInstance()) {
            final Bookmark bookmark = Bookmark.getBookmark(realm, scopeId);

            if (bookmark != null) {
                listCourses.clear();
                listCourses.addAll(realm.copyFromRealm(bookmark.getCourses()));
                totalCourses = listCourses.size();
                addListItemCourses(listCourses);

                listLectures.clear();
                listLectures.addAll(realm.copyFromRealm(bookmark.getLectures()));
                totalLectures = listLectures.size();
                addListItemsLectures(listLectures);

                // Example: on the first load with 0 courses and 0 lectures the progress shows; any
                // later call, even if still empty, hides it because the flag is set just after.
                progress.setVisibility((totalCourses + totalLectures) == 0 && !isBookmarksContentUpdated ? View.VISIBLE : View.GONE);
                isBookmarksContentUpdated = true;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a connection no reply will hide the progress view, so it is hidden at once.
        startSwipeRefreshing(rootView);
        // Don't show the progress indicator.
        if (!application.isConnected()) {
            progress.setVisibility(View.GONE);
        }

        // These also run in onResume, so the lists are redrawn on every return to the fragment.
        initCourses();
        initLectures();
    }

    /**
     * Merges one page of results. The loadService callback calls it directly, and the event
     * carries only courses or only lectures. Example: 3 of 10 courses loaded, a non-initial page
     * of 3 arrives, the list grows to 6, and totalCourses stays 10, so "show more" remains
     * enabled.
     */
    public void onCoursesReceiveEvent(CourseListResponseEvent searchResultEvent) {
        searchCriteria = searchResultEvent.getSearchCriteria();
        // Falls back to a fresh Bundle so the query can still be stored for later page requests.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (searchCriteria != null) {
            bundle.putString("query", searchCriteria);
        }
        // The view binding sets progress to null when cleared, and this check skips it in that
        // case.
        if (progress != null)
            progress.setVisibility(View.GONE);

        Log.d(LOG_TAG, "on Event SearchResultEvent " + searchResultEvent.getScope() + "-" + searchCriteria);

        if (searchResultEvent.getCourses() != null) {
            // A non-initial search page appends; an initial search or non-search mode replaces the
            // list.
            if (searchResultEvent.isInitialSearch() || !isSearch) {
                listCourses.clear();
            }

            listCourses.addAll(searchResultEvent.getCourses());

            totalCourses = isSearch ? searchResultEvent.getTotalCourses() : listCourses.size();
            addListItemCourses(listCourses);
        }

        if (searchResultEvent.getLectures() != null) {
            if (searchResultEvent.isInitialSearch() || !isSearch) {
                listLectures.clear();
            }

            listLectures.addAll(searchResultEvent.getLectures());

            totalLectures = isSearch ? searchResultEvent.getTotalLectures() : listLectures.size();
            addListItemsLectures(listLectures);
        }

        // Stop swipe to refresh indicator.
        stopSwipeRefreshing(rootView);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        if (lecturesAdapter != null && event.getScope().equals("lecture")) {
            for (Lecture lecture : listLectures) {
                lecture.setBookmarked(false);
                for (Item item : event.getResponse()) {
                    // The int from intValue is widened to long for the comparison with getUidLong.
                    if (item.getId().intValue() == lecture.getUidLong()) {
                        lecture.setBookmarked(true);
                        break;
                    }
                }
            }

            lecturesAdapter.update(listLectures);
        }

        if (coursesAdapter != null && event.getScope().equals("course")) {
            for (Course course : listCourses) {
                course.setBookmarked(false);
                for (Item item : event.getResponse()) {
                    if (item.getId().intValue() == course.getUidLong()) {
                        course.setBookmarked(true);
                        break;
                    }
                }
            }

            coursesAdapter.update(listCourses);
        }
    }

    /**
     * Redraws courses and wires the click listener; in search mode it also starts an ApiService
     * action for bookmarked courses. Flags change only when a "course"
     * BookmarkedItemsResponseEvent is handled.
     */
    public void initCourses() {
        addListItemCourses(listCourses);
        addCourseListener();

        if (isSearch) {
            ApiService.startActionGetBookmarkedCourses(getContext());
        }
    }

    public void initLectures() {
        addListItemsLectures(listLectures);
        addLectureListener();

        if (isSearch) {
            ApiService.startActionGetBookmarkedLectures(getContext());
        }
    }

    /**
     * Returns early while detached, because the context and resources used below need an activity.
     * A new layout manager is set and the adapter is reattached on every call.
     */
    public void addListItemCourses(final List<Course> listCourses) {
        if (getActivity() == null) {
            return;
        }

        if (coursesAdapter == null) {
            coursesAdapter = new BaseCourseAdapter(getContext(), listCourses, contentType);
        } else {
            coursesAdapter.update(listCourses);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        courseListRecycler.setLayoutManager(layoutManager);

        courseListRecycler.setAdapter(coursesAdapter);

        // totalCourses is both the plural quantity and the format argument, so 1 and 5 select
        // different plural forms.
        coursesFound.setText(isSearch ?
                getResources().getQuantityString(R.plurals.number_of_results_found, totalCourses, totalCourses) :
                getResources().getQuantityString(R.plurals.number_of_items_found, totalCourses, totalCourses));

        cardViewCourses.setVisibility(listCourses.isEmpty() ? View.GONE : View.VISIBLE);

        // The empty message covers both lists together; in search mode it names the term, or the
        // literal "query" when none is known yet.
        boolean isEmptySearch = listCourses.isEmpty() && listLectures.isEmpty();
        noCoursesFound.setVisibility(isEmptySearch ? View.VISIBLE : View.GONE);
        noCoursesFound.setText(
                !isSearch ? getResources().getString(R.string.no_content_in_bookmark_list) :
                        String.format(getString(R.string.message_no_courses), searchCriteria == null ? "query" : searchCriteria)
        );

        // All results loaded: disable the button
        showMoreCourses.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        // Equal counts mean everything is loaded, so the button is disabled. Example: total 10
        // with 6 loaded leaves it enabled. In non-search mode total equals size, and the button is
        // hidden anyway.
        if (listCourses.size() == totalCourses) {
            showMoreCourses.setText(getResources().getString(R.string.title_button_show_more));
            showMoreCourses.setEnabled(false);
        } else {
            showMoreCourses.setText(getResources().getString(R.string.label_show_more));
            showMoreCourses.setEnabled(true);
        }
    }

    /**
     * Mirrors addListItemCourses for lectures but sets only the visibility of the shared empty
     * message, not its text.
     */
    public void addListItemsLectures(final List<Lecture> listLectures) {
        if (getActivity() == null) {
            return;
        }

        if (lecturesAdapter == null) {
            lecturesAdapter = new BaseLecturesAdapter(getContext(), listLectures, contentType);
        } else {
            lecturesAdapter.update(listLectures);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lectureListRecycler.setLayoutManager(layoutManager);
        lectureListRecycler.setAdapter(lecturesAdapter);

        lecturesFound.setText(isSearch ?
                getResources().getQuantityString(R.plurals.number_of_results_found, totalLectures, totalLectures) :
                getResources().getQuantityString(R.plurals.number_of_items_found, totalLectures, totalLectures));

        cardView.setVisibility(listLectures.isEmpty() ? View.GONE : View.VISIBLE);
        boolean isEmptySearch = listCourses.isEmpty() && listLectures.isEmpty();
        noCoursesFound.setVisibility(isEmptySearch ? View.VISIBLE : View.GONE);


        // All results loaded: disable the button
        showMoreLectures.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        if (listLectures.size() == totalLectures) {
            showMoreLectures.setText(getResources().getString(R.string.title_button_show_more));
            showMoreLectures.setEnabled(false);
        } else {
            showMoreLectures.setText(getResources().getString(R.string.label_show_more));
            showMoreLectures.setEnabled(true);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Redraws the existing rows of both lists on each connectivity change.
        lecturesAdapter.notifyDataSetChanged();
        coursesAdapter.notifyDataSetChanged();
    }

    /**
     * The offset sent is the number of courses already loaded, so with 6 loaded the next request
     * asks for 3 starting at 6.
     */
    private void addCourseListener() {
        showMoreCourses.setOnClickListener(view -> {
            searchCriteria = bundle.getString("query");

            loadService(
                    "course",
                    searchCriteria,
                    listCourses.size(),
                    SHOW_MORE_COURSES
            );
        });
    }

    private void addLectureListener() {
        showMoreLectures.setOnClickListener(view -> {
            searchCriteria = bundle.getString("query");
            loadService(
                    "lecture",
                    searchCriteria,
                    listLectures.size(),
                    SHOW_MORE_LECTURES
            );
        });
    }

    /**
     * Requests one page through SearchResultService. A non-empty result becomes a
     * CourseListResponseEvent marked non-initial, so onCoursesReceiveEvent appends it; a null or
     * empty result leaves both lists unchanged.
     */
    private void loadService(String productsType, String searchTerm, int fromPage, int size ) {
        SearchResultService searchService = new SearchResultService(
                new CommunicationService<SearchResult>() {
                    @Override
                    public void onRequestCompleted(SearchResult result) {
                        List<SearchEntry> results = result.getSearchEntryList();

                        if (results != null && !results.isEmpty()) {
                            Log.d(LOG_TAG, "Results are: " + results.size());

                            CourseListResponseEvent event;
                            // The first entry's type decides the whole page; any type other than
                            // "course" is handled as lectures.
                            if (results.get(0).getType().equals("course")) {
                                event = new CourseListResponseEvent("course", 0L);
                                event.setCourses(result.convertCourses());
                                event.setTotalCourses(result.getTotal());
                            } else { // value = "lecture"
                                event = new CourseListResponseEvent("lecture", 0L);
                                event.setTotalLectures(result.getTotal());
                                event.setLectures(result.convert());
                            }

                            event.setInitialSearch(false);
                            onCoursesReceiveEvent(event);
                        }
                    }
                },
                getActivity(),
                productsType,
                searchTerm,
                fromPage,
                size
        );
        searchService.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        initCourses();
        initLectures();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only stops the indicator; no data is reloaded on a pull-to-refresh.
        stopSwipeRefreshing(rootView);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
