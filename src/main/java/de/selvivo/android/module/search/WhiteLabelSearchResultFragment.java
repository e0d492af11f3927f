/*
 * Shows search results in two swipeable tabs, materials and videos, with a ViewPager kept in step
 * with a TabHost and a toolbar SearchView that drives the queries. Submitting a query stores it in
 * searchCriteria and starts three SearchResultService requests (course, lecture, dlm). Each answer
 * returns through onRequestCompleted: document results are posted on the EventBus, while course
 * and lecture results go straight to the video tab fragment. Typing asks ApiService for term
 * suggestions, which come back as an event and refill the autocomplete adapter. The fragment is
 * registered on the EventBus only between onResume and onPause, so suggestion, connectivity and
 * load-more events are handled only while it is resumed.
 */
package de.selvivo.android.module.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.SearchTermSuggestionsResultEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ul.R;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own tab listener, page listener and request callback, so the tab and pager callbacks
 * below call into each other.
 */
public class WhiteLabelSearchResultFragment
        extends BaseAppFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, CommunicationService<SearchResult> {

    private static final String LOG_TAG = MedicalSearchResultFragment.class.getSimpleName();


    /**
     * Page sizes for the first request of each result type, always asked for from offset 0; later
     * document pages use a fixed 5 instead.
     */
    private static final int INITIAL_LOADED_COURSES = 5;
    private static final int INITIAL_LOADED_LECTURES = 5;
    private static final int INITIAL_LOADED_DLMS = 3;
    /**
     * Upper bound on suggestions requested for each change of the query text.
     */
    private static final int INITIAL_LOADED_SEARCH_TERM_SUGGESTIONS = 10;
    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(de.selvivo.android.R.id.pager_tabs_search)
    ViewPager pager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    View progress;

    @BindView(de.selvivo.android.R.id.no_search_results_view)
    View noResultsView;

    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    @BindView(de.selvivo.android.R.id.search_in_app_text_view)
    TextView searchInAppTextView;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Bundle bundle;

    @Named("medicalwl")
    @Inject
    ModuleMediator moduleMediator;

    @Inject
    PagerUtils pagerUtils;

    /**
     * Filled by createTabs; index 0 is the documents fragment and index 1 the video fragment, and
     * onRequestCompleted casts index 1, so the order of adds matters.
     */
    List<Fragment> fragments;

    /**
     * createTabs appends one title per tab, and this same list instance goes to both
     * ViewPagerAdapter and the tab host, so titles match fragments by index.
     */
    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    private PagerAdapter pagerAdapter;

    private MenuItem searchMenuItem;
    private SearchView searchActionView;
    private SearchView.SearchAutoComplete searchAutoComplete;

    /**
     * Last submitted query, set only in handleIntent; it is copied into every result event,
     * restored into the SearchView on focus and reused for load-more requests.
     */
    private String searchCriteria;
    /**
     * True after a submit and false after a load-more event; it is passed on document events so
     * the documents tab can tell a fresh result from a further page.
     */
    private boolean initialSearchDlm = true;

    private View rootView;

    /**
     * Only ends the swipe spinner after the base refresh; it does not run the search again.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        stopSwipeRefreshing(this.rootView);
    }

    @Inject
    public WhiteLabelSearchResultFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_medical_search, container, false);
        // Views are bound before injection, and injection must come before setupTabs because
        // createTabs writes into the injected tabImages, titles and pagerUtils.
        ButterKnife.bind(this, this.rootView);
        final SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        app.component().inject(this);
        // Needed so onCreateOptionsMenu runs, which is where the SearchView and its listeners are
        // created.
        setHasOptionsMenu(true);

        getSwipeLayout(this.rootView);
        // The empty-state view stays visible until a submitted search hides it in handleIntent.
        noResultsView.setVisibility(View.VISIBLE);

        this.searchInAppTextView.setText(
                getResources().getString(de.selvivo.android.R.string.title_start_search_in));

        setupTabs();

        // When a query is already held, submitting it again with setQuery(..., true) goes through
        // onQueryTextSubmit and reloads all three result types.
        if (null != this.searchCriteria) {
            this.searchActionView.setQuery(this.searchCriteria, true);
        }

        return this.rootView;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // empty
    }

    /**
     * Keeps the tab strip in step with swipes; the resulting onTabChanged call sets the pager to
     * the page it is already on.
     */
    @Override
    public void onPageSelected(int position) {
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // empty
    }


    /**
     * The order of the adds fixes each tab's index in fragments, titles and tabImages alike.
     */
    public List<Fragment> createTabs(final TabHost tabHost) {
        final List<Fragment> fragments = new ArrayList<>();

        this.tabImages.add(de.selvivo.android.R.drawable.ic_article_circle_24px);
        this.titles.add(getString(de.selvivo.android.R.string.title_tab_materials));
        fragments.add(new DocumentsSearchResultsFragment());

        this.tabImages.add(de.selvivo.android.R.drawable.ic_play_circle_outline_24px);
        this.titles.add(getString(de.selvivo.android.R.string.title_tab_videos));
        // This fragment ends up at index 1, the target of lecture and course results.
        fragments.add(VideoResultFragment.createInstance("contentTypeVideo", true));

        // The tab host views are built from the two lists just extended, so it must run after all
        // tabs are added.
        this.pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, de.selvivo.android.R.layout.layout_trinity_tab, this.tabImages, this.titles);
        return fragments;
    }

    protected void setupTabs() {
        this.fragments = createTabs(tabHostView);
        pagerAdapter = new ViewPagerAdapter(this.fragments, this.titles, getChildFragmentManager());

        // With two pages, a limit of 2 keeps both attached, so the video fragment can take results
        // while the documents tab is shown.
        this.pager.setOffscreenPageLimit(2);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.addOnPageChangeListener(this);

        this.tabHostView.setOnTabChangedListener(this);

        this.tabHostView.getTabWidget().setDividerDrawable(null);

        // Applies the initial highlight and pager position; the tab id is ignored. It must follow
        // setAdapter because setPagerItem reads the adapter's count.
        onTabChanged(null);
    }

    @Override
    public void onTabChanged(final String tabId) {
        // The current tab index moves the pager and is stored under "selected_tab".
        final int i = this.tabHostView.getCurrentTab();

        setPagerItem(i);
        this.appSharedPreferences.writePreference("selected_tab", i);

        final TabWidget tabWidget = this.tabHostView.getTabWidget();

        if (null != tabWidget) {
            // Every tab is greyed first, then the current tab alone is recoloured with the
            // application colour.
            for (int j = 0; j < tabWidget.getTabCount(); j++) {
                ((ImageView) tabWidget.getChildTabViewAt(j)
                        .findViewById(de.selvivo.android.R.id.image)).setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));
                ((TextView) tabWidget.getChildTabViewAt(j)
                        .findViewById(de.selvivo.android.R.id.title)).setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));
            }
            ((ImageView) this.tabHostView.getCurrentTabView()
                    .findViewById(de.selvivo.android.R.id.image)).setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));
            ((TextView) this.tabHostView.getCurrentTabView()
                    .findViewById(de.selvivo.android.R.id.title)).setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));
        }
    }

    protected void setPagerItem(final int position) {
        // Skips an unbound pager or a position past the last page; with 2 pages the count is 2, so
        // position 2 fails because 1 >= 2 is false.
        if (null != this.pager && this.pager.getAdapter().getCount() - 1 >= position) {
            this.pager.setCurrentItem(position);
        }
    }

    /**
     * Each call starts a new SearchResultService with this fragment as callback; from is the
     * offset and numberOfLoadedItems the page size.
     */
    private void loadService(final String type, final String searchCriteria, final int from, final int numberOfLoadedItems) {
        new SearchResultService(this,
                getActivity(),
                type, searchCriteria, from, numberOfLoadedItems).execute();

    }

    /**
     * Dispatches on the result type string; a type other than the four handled cases is dropped
     * with no effect.
     */
    @Override
    public void onRequestCompleted(final SearchResult searchResult) {
        stopSwipeRefreshing(this.rootView);
        final List<SearchEntry> searchEntries = searchResult.getSearchEntryList();
        CourseListResponseEvent courseListResponseEvent;
        SearchResultEvent searchResultEvent = new SearchResultEvent();
        // Marked as an initial search by default; only the dlm case overrides this with
        // initialSearchDlm.
        searchResultEvent.setInitialSearch(true);
        Log.d(LOG_TAG, "Search result type " + searchResult.getType() + tabHostView);
        switch (searchResult.getType()) {
            case ("review"):
                // A null or empty entry list becomes a new empty list, so subscribers always get a
                // non-null list of reviews.
                if (searchEntries != null && !searchEntries.isEmpty()) {
                    searchResultEvent.setTopicReviews(searchEntries);
                } else {
                    searchResultEvent.setTopicReviews(new ArrayList<SearchEntry>());
                }
                searchResultEvent.setSearchCriteria(this.searchCriteria);
                EventBus.getDefault().post(searchResultEvent);
                break;
            // Lecture and course results go straight to the video fragment at index 1 rather than
            // over the EventBus, together with the total hit count.
            case ("lecture"):
                courseListResponseEvent = new CourseListResponseEvent(
                        "lecture", 0L);
                courseListResponseEvent.setLectures(searchResult.convert());
                courseListResponseEvent.setTotalLectures(searchResult.getTotal());
                courseListResponseEvent.setInitialSearch(true);
                courseListResponseEvent.setSearchCriteria(this.searchCriteria);
                ((VideoResultFragment)this.fragments.get(1)).onCoursesReceiveEvent(courseListResponseEvent);
                break;
            case ("course"):
                courseListResponseEvent = new CourseListResponseEvent(
                        "course", 0L);
                courseListResponseEvent.setCourses(searchResult.convertCourses());
                courseListResponseEvent.setTotalCourses(searchResult.getTotal());
                courseListResponseEvent.setInitialSearch(true);
                courseListResponseEvent.setSearchCriteria(this.searchCriteria);
                ((VideoResultFragment)this.fragments.get(1)).onCoursesReceiveEvent(courseListResponseEvent);
                break;
            // For an empty or null page the total is forced to 0 so the documents tab sees no
            // further items.
            case ("dlm"):
                if (searchEntries != null && !searchEntries.isEmpty()) {
                    searchResultEvent.setDownloadMaterials(searchEntries);
                    searchResultEvent.setTotalDownloadMaterials(searchResult.getTotal());
                } else {
                    searchResultEvent.setDownloadMaterials(new ArrayList<SearchEntry>());
                    searchResultEvent.setTotalDownloadMaterials(0);
                }
                searchResultEvent.setSearchCriteria(this.searchCriteria);
                searchResultEvent.setInitialSearch(this.initialSearchDlm);
                EventBus.getDefault().post(searchResultEvent);
                break;
        }

    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        // Toggles the offline banner; on reconnect onRefresh only stops the spinner.
        if (connectionChangeEvent.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            onRefresh();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard avoids registering twice, which EventBus rejects with an exception, for
        // example when onResume runs again without a matching pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Makes the toolbar the activity's action bar on each resume, with the search title and no
        // navigation icon.
        setToolbar();
    }

    @Override
    public void onPause() {
        if (null != this.searchActionView) {
            // Collapses the search field when leaving so it is not left expanded on return.
            this.searchActionView.onActionViewCollapsed();
        }
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    private void setToolbar() {
        if (null != this.toolbar) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
            this.toolbar.setTitle(de.selvivo.android.R.string.search_title);
            this.toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu is inflated into the toolbar itself rather than into the passed Menu.
        this.toolbar.inflateMenu(de.selvivo.android.R.menu.context_search);

        this.searchMenuItem = this.toolbar.getMenu().findItem(de.selvivo.android.R.id.action_search);
        this.searchMenuItem.setVisible(true);


        this.searchActionView = (SearchView) this.searchMenuItem.getActionView();
        // Lets the expanded search field use the whole toolbar width.
        this.searchActionView.setMaxWidth(Integer.MAX_VALUE);
        final SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        this.searchActionView.setSearchableInfo(manager.getSearchableInfo(getActivity().getComponentName()));
        this.searchActionView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.searchActionView.setQueryHint(getResources().getString(de.selvivo.android.R.string.search_hint));

        // Losing focus collapses the field and clears its text; gaining focus puts back the last
        // submitted query without resubmitting it.
        this.searchActionView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (!hasFocus) {
                    WhiteLabelSearchResultFragment.this.searchActionView.onActionViewCollapsed();
                    WhiteLabelSearchResultFragment.this.searchActionView.setQuery("", false);
                } else {
                    if (null != WhiteLabelSearchResultFragment.this.searchCriteria) {
                        WhiteLabelSearchResultFragment.this.searchActionView.setQuery(WhiteLabelSearchResultFragment.this.searchCriteria, false);
                    }
                }
            }
        });

        this.searchActionView.setIconifiedByDefault(true);
        this.searchActionView.setSearchableInfo(manager.getSearchableInfo(getActivity().getComponentName()));
        this.searchActionView.setQueryRefinementEnabled(true);

        // On submit: show the spinner, run the search, collapse the field and reset document
        // paging; returning false lets SearchView also perform its default submit handling.
        this.searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(LOG_TAG, "onQueryTextSubmit:" + query);
                startSwipeRefreshing(WhiteLabelSearchResultFragment.this.rootView);
                WhiteLabelSearchResultFragment.this.handleIntent(Intent.ACTION_SEARCH, query);
                WhiteLabelSearchResultFragment.this.searchActionView.onActionViewCollapsed();
                WhiteLabelSearchResultFragment.this.initialSearchDlm = true;
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Non-empty text asks for up to 10 suggestions, which arrive in
                // onSearchTermSuggestionsCompleted; empty text clears the list at once.
                if (query!= null && !query.isEmpty()) {
                    ApiService.startActionGetSearchTermSuggestions(getActivity(), query, INITIAL_LOADED_SEARCH_TERM_SUGGESTIONS);
                } else {
                    initSearchSuggestionsView(new ArrayList<String>());
                }
                return false;
            }
        });

        this.searchAutoComplete = (SearchView.SearchAutoComplete) this.searchActionView
                .findViewById(de.selvivo.android.R.id.search_src_text);

        this.searchAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> myAdapter, View myView, int myItemInt,
                                         long mylng) {
                // A tapped suggestion is submitted as the query, which runs onQueryTextSubmit just
                // like typing and pressing search.
                String selection = (String) myAdapter.getAdapter().getItem(myItemInt);
                WhiteLabelSearchResultFragment.this.searchActionView.setQuery(selection, true);
            }
        });

        // When a query is already held, the toolbar title shows it instead of the default title.
        if (this.searchCriteria != null) {
            this.toolbar.setTitle(this.searchCriteria);
        }
        // Starts the autocomplete with an empty adapter.
        initSearchSuggestionsView();
    }


    private void initSearchSuggestionsView() {
        initSearchSuggestionsView(new ArrayList<String>());
    }

    /**
     * Builds a new adapter on each call; results are dropped if the autocomplete field has not
     * been found yet.
     */
    private void initSearchSuggestionsView(final List<String> results) {
        final ArrayAdapter<String> newsAdapter = new ArrayAdapter<>(getActivity(), de.selvivo.android.R.layout.suggestion, results);
        if (null != this.searchAutoComplete) {
            this.searchAutoComplete.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For ACTION_SEARCH it stores the query, starts the course, lecture and dlm requests with 5, 5
     * and 3 items from offset 0, and hides the empty view; "empty_search" shows it instead.
     */
    public void handleIntent(final String action, final String intentQuery) {
        // The action bar background is recoloured for every action, before the action is checked.
        getActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), de.selvivo.android.R.color.raccoon_100)));
        Log.d(LOG_TAG, "action:" + action);

        if (Intent.ACTION_SEARCH.equals(action)) {
            this.searchCriteria = intentQuery;
            searchActionView.setQuery(this.searchCriteria, false);
            toolbar.setTitle(this.searchCriteria);
            loadService("course", this.searchCriteria, 0, INITIAL_LOADED_COURSES);
            loadService("lecture", this.searchCriteria, 0, INITIAL_LOADED_LECTURES);
            loadService("dlm", this.searchCriteria, 0, INITIAL_LOADED_DLMS);
            noResultsView.setVisibility(View.GONE);
        } else if (action.equals("empty_search")) {
            noResultsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the autocomplete list with the returned suggestions.
     */
    @Subscribe
    public void onSearchTermSuggestionsCompleted(final SearchTermSuggestionsResultEvent searchTermSuggestionsResultEvent) {
        initSearchSuggestionsView(searchTermSuggestionsResultEvent.getSuggestionResults());
    }

    /**
     * Loads the next document page: after the first 3 items, from is 3 and 5 more are requested,
     * and the result is posted with initialSearch false.
     */
    @Subscribe
    public void onEvent(final LoadMoreDocumentsEvent loadMoreDocumentsEvent) {
        this.initialSearchDlm = false;
        loadService("dlm", this.searchCriteria, loadMoreDocumentsEvent.getItemsLoaded(), 5);
    }
}
