/*
 * Runs a paged course and lecture search and shows the hits in a card grid, with an action-bar
 * search box that offers earlier queries stored in Realm. A query arrives either from the
 * launching intent in onActivityCreated or from the search box in onQueryTextSubmit. Both paths go
 * through handleIntent, which starts a SearchResultCourseService for the current SearchRawData
 * page. onRequestCompleted appends the results to the adapter and advances the page, so the next
 * call from the endless-scroll listener asks for the following page. Tapping a card opens either a
 * lecture through the module mediator or CourseDeciderActivity, and alreadyOpened blocks further
 * taps until the next onResume.
 */
package de.selvivo.android.module.discover;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.SearchRawData;
import de.selvivo.android.model.SearchSuggestion;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.EndlessRecyclerOnScrollListener;
import de.selvivo.android.module.discover.service.SearchResultCourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchResultFragment extends BaseAppFragment implements CommunicationService<Course> {

    private static final String LOG_TAG = "SearchResultFragment";

    private View rootView;

    private CoursesCardViewAdapter searchResultsGridViewAdapter;

    /**
     * The most recently started request; handleIntent cancels it before any new search begins.
     */
    private SearchResultCourseService searchCourseService;

    private List<Integer> allSearchResultCourses = new ArrayList<>();

    @BindView(de.selvivo.android.ul.R.id.grid_view)
    RecyclerView coursesRecyclerView;

    private SearchView searchActionView;
    private SearchView.SearchAutoComplete searchAutoComplete;

    private MenuItem searchMenuItem;

    /**
     * The last submitted term. handleIntent compares it case-insensitively with each new query to
     * decide whether to start over.
     */
    private String searchCriteria;
    /**
     * Term and page sent with every request. The page starts at 1 for a new term and grows by one
     * after each accessible response.
     */
    private SearchRawData searchRawData;

    @BindView(R.id.no_search_results_view)
    View noResultsView;

    @BindView(R.id.progress_bar_bottom)
    View progressBarBottom;

    @BindView(R.id.search_black_overlay_view)
    View blackOverlayView;

    /**
     * Set by selectItem and cleared in onResume, so several quick taps open only one screen.
     */
    boolean alreadyOpened;
    private GridLayoutManager mLayoutManager;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) (getActivity().getApplication())).component().inject(this);
        // The column count is read from resources so it can differ per configuration; handleIntent
        // and onConfigurationChanged read it again.
        mLayoutManager = new GridLayoutManager(this.getActivity(), this.getResources().getInteger(R.integer.user_contents_grid_column_mode));
        coursesRecyclerView.setLayoutManager(mLayoutManager);
        this.setHasOptionsMenu(true);

        this.getSwipeLayout(this.rootView);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final String action = getActivity().getIntent().getAction();
        final String query = getActivity().getIntent().getStringExtra(SearchManager.QUERY);
        handleIntent(action, query);
    }

    /**
     * For any action other than ACTION_SEARCH this only hides the overlay and installs its click
     * listener; the grid and the request are untouched.
     */
    public void handleIntent(final String action, String query) {
        blackOverlayView.setVisibility(View.GONE);

        if (searchCourseService != null) {
            searchCourseService.cancel(true);
        }

        if (Intent.ACTION_SEARCH.equals(action)) {
            // A null searchCriteria (first search) always counts as new. For example, after
            // "Heart" a submitted "heart" is not new, so the adapter and page are kept and
            // loadService fetches the next page of the same term.
            boolean newSearchCriteria = !(searchCriteria != null && query.equalsIgnoreCase(searchCriteria));
            searchCriteria = query;
            this.getActionBar().setTitle(searchCriteria);

            // Only a new term restarts the page at 1 and gets a fresh, empty adapter and a scroll
            // listener that fetches further pages. A repeated term keeps the current adapter and
            // page.
            if (newSearchCriteria) {
                searchRawData = new SearchRawData();
                searchRawData.setPage(1);
                searchRawData.setTerm(searchCriteria);
                // Runs after searchCriteria is set, so onRefresh takes its non-empty branch and
                // shows the swipe spinner for the first page.
                this.onRefresh();
                this.searchResultsGridViewAdapter = new CoursesCardViewAdapter(this.getActivity(), new ArrayList<>());
                // The old listener is removed first, so only one listener calls loadService when
                // the end of the list is reached. currentPage is ignored because the page comes
                // from searchRawData.
                coursesRecyclerView.clearOnScrollListeners();
                coursesRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        loadService(coursesRecyclerView);
                    }
                });
            }

            coursesRecyclerView.setAdapter(searchResultsGridViewAdapter);
            // On a new term the adapter is still empty here, so loadService does not show the
            // bottom progress bar; the swipe spinner covers the first page.
            loadService(coursesRecyclerView);
            noResultsView.setVisibility(View.GONE);
            mLayoutManager.setSpanCount(this.getResources().getInteger(R.integer.user_contents_grid_column_mode));
            this.searchResultsGridViewAdapter.setOnItemClickListener((view, position) -> SearchResultFragment.this.selectItem(position));
        }
        // Tapping the dimming overlay hides it and collapses the search box without running a
        // search.
        blackOverlayView.setOnClickListener(view -> {
            blackOverlayView.setVisibility(View.GONE);
            searchActionView.onActionViewCollapsed();
        });
    }

    @Override
    public void onRefresh() {
        // Without a term there is nothing to fetch, so only the spinner is stopped. Otherwise
        // swipe refresh is re-enabled, because onRequestCompleted disables it after every
        // response.
        if (searchCriteria == null || searchCriteria.isEmpty()) {
            this.stopSwipeRefreshing(rootView);
        } else {
            getSwipeRefreshLayout(rootView).setEnabled(true);
            super.onRefresh();
            this.startSwipeRefreshing(rootView);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // No menu is inflated here; the method expects R.id.action_search to exist already in the
        // menu it receives.
        searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(true);
        searchActionView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchActionView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchActionView.setQueryHint(getResources().getString(R.string.search_hint));

        searchActionView.setOnSearchClickListener(view -> blackOverlayView.setVisibility(View.VISIBLE));

        // When the box loses focus, the item collapses, the overlay is hidden and the typed text
        // is cleared without submitting it.
        searchActionView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                MenuItemCompat.collapseActionView(searchMenuItem);
                blackOverlayView.setVisibility(View.GONE);
                searchActionView.setQuery("", false);
            }
        });

        searchActionView.setQueryRefinementEnabled(true);
        searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                Log.d(LOG_TAG, "onQueryTextSubmit:" + query);
                searchActionView.onActionViewCollapsed();
                insertSuggestion(query);
                handleIntent(Intent.ACTION_SEARCH, query);
                // Returning false leaves the SearchView free to run its default submit handling as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // The suggestion strings are copied into an unmanaged RealmList before
                // try-with-resources closes the Realm at the end of the block.
                try (Realm realm = Realm.getDefaultInstance()) {
                    List<SearchSuggestion> searchSuggestionList;
                    // Non-empty text narrows the stored suggestions to those containing it, for
                    // example "card" matches a stored "cardiology". Empty text lists all stored
                    // suggestions.
                    if (query != null && !query.isEmpty()) {
                        searchSuggestionList = realm.where(SearchSuggestion.class).contains("suggestion", query).findAll();
                    } else {
                        searchSuggestionList = realm.where(SearchSuggestion.class).findAll();
                    }

                    RealmList<String> newSuggestions = new RealmList<String>();
                    if (searchSuggestionList != null) {
                        for (SearchSuggestion searchSuggestion : searchSuggestionList) {
                            newSuggestions.add(searchSuggestion.getSuggestion());
                        }
                    }
                    initSearchSuggestionsView(newSuggestions);
                }

                return true;
            }
        });
        searchAutoComplete = (SearchView.SearchAutoComplete) searchActionView.findViewById(R.id.search_src_text);
        // Choosing a suggestion sets it as the query with submit set to true, which runs
        // onQueryTextSubmit just like typing it.
        searchAutoComplete.setOnItemClickListener((parent, itemView, position, id) -> searchActionView.setQuery((String) parent.getAdapter().getItem(position), true));
        initSearchSuggestionsView();

        searchActionView.setIconified(false); //pass true for collapsed by default
        searchActionView.setQuery("", false);
    }

    private void initSearchSuggestionsView() {
        initSearchSuggestionsView(new ArrayList<String>());
    }

    /**
     * A fresh adapter is built on each call. Before onCreateOptionsMenu has set
     * searchAutoComplete, the list is simply dropped.
     */
    private void initSearchSuggestionsView(List<String> list) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.suggestion, list);
        if (searchAutoComplete != null) {
            searchAutoComplete.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void insertSuggestion(final String query) {
        // Null or empty queries are never stored as suggestions.
        if (query != null && !query.isEmpty()) {
            final SearchSuggestion searchSuggestion = new SearchSuggestion();
            searchSuggestion.setSuggestion(query);
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(searchSuggestion);
                });
            }

        }
    }

    @Override
    public void onPause() {
        // Null until onCreateOptionsMenu has run.
        if (searchActionView != null) {
            searchActionView.onActionViewCollapsed();
        }
        super.onPause();
    }

    private void selectItem(final int position) {
        if (!alreadyOpened) {
            alreadyOpened = true;
            searchActionView.onActionViewCollapsed();
            final Course selectedCourse = this.searchResultsGridViewAdapter.getItem(position);

            // Any UId containing "l_" is opened as a lecture. This includes lecture hits turned
            // into Course objects by convertLecturesToCourses, which keep the lecture UId.
            if (selectedCourse.getUId().contains("l_")) {
                final Bundle bundle = new Bundle();
                bundle.putString("arg_lecture_uid", selectedCourse.getUId());
                bundle.putString("title", selectedCourse.getTitle());
                moduleMediator.openLecture(bundle);
            } else {
                final Intent intent = new Intent(this.getActivity(), CourseDeciderActivity.class);
                intent.putExtra("arg_course_uid", selectedCourse.getUId());
                intent.putExtra("normalized_title", selectedCourse.getNormalizedTitle());
                intent.putExtra("title", selectedCourse.getTitle());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestCompleted(final Course content) {
        // Swipe refresh is disabled after every response; it comes back only when onRefresh runs
        // again with a non-empty term.
        this.stopSwipeRefreshing(rootView);
        this.getSwipeRefreshLayout(rootView).setEnabled(false);
        progressBarBottom.setVisibility(View.GONE);
        if (content != null) {
            switch (content.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:

                    if (content.hasCourses() || content.hasLectures()) {
                        noResultsView.setVisibility(View.GONE);
                        allSearchResultCourses.removeAll(new ArrayList<>(10));

                        if (content.hasCourses()) {
                            RealmList<Course> courses = content.getCourses();
                            allSearchResultCourses.addAll(new ArrayList<>(courses.size()));
                            searchResultsGridViewAdapter.addItems(courses);
                        }

                        if (content.hasLectures()) {
                            // Convert Lecture objects to Course objects (because the grid can display only courses)
                            List<Course> copy = convertLecturesToCourses(content.getLectures());
                            allSearchResultCourses.addAll(new ArrayList<>(copy.size()));
                            searchResultsGridViewAdapter.addItems(copy);
                        }
                    }

                    // The no-results view appears only if this response is empty and the grid
                    // holds nothing. An empty later page leaves earlier results visible.
                    if (!content.hasCourses() && !content.hasLectures() && (searchResultsGridViewAdapter.getItemCount() == 0)) {
                        noResultsView.setVisibility(View.VISIBLE);
                    }

                    // The page advances even when the response was empty; for example, after page
                    // 1 the next scroll-triggered request asks for page 2.
                    searchRawData.setPage(searchRawData.getPage() + 1);
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    noResultsView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // The connection-state view is updated after every response, including a null one.
        this.showNetworkConnectionStateView(rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection));
    }

    /**
     * Copies only title, image, UId and normalized title. Every other Course field stays at its
     * default, so nothing beyond these four can be read from a converted lecture.
     */
    private List<Course> convertLecturesToCourses(List<Lecture> received) {
        List<Course> result = new ArrayList<>();
        for (Lecture lecture : received) {
            Course course = new Course();
            course.setTitle(lecture.getTitle());
            course.setImageURL(lecture.getImage());
            course.setUId(lecture.getUId());
            course.setNormalizedTitle(lecture.getNormalizedTitle());
            result.add(course);
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rereads the column count so the grid matches the new orientation or screen size.
        this.mLayoutManager.setSpanCount(this.getResources().getInteger(R.integer.user_contents_grid_column_mode)); //refresh grid scheme
    }

    private void loadService(RecyclerView gridView) {
        // The bottom progress bar appears only for follow-up pages, when the grid already has
        // items. Both callers set an adapter before this runs, so getAdapter() is non-null here.
        if (gridView.getAdapter().getItemCount() > 0) {
            progressBarBottom.setVisibility(View.VISIBLE);
        }
        // A new service object is created for every page. Only the latest one is kept, and that is
        // the one handleIntent can cancel.
        searchCourseService = new SearchResultCourseService(this, getActivity(), getString(R.string.ws_search), "medicine-subscription");
        searchCourseService.execute(searchRawData);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset here so a card can be opened again after returning from the lecture or course
        // screen.
        alreadyOpened = false;
    }
}
