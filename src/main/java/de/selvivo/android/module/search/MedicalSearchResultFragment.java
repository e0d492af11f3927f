/*
 * Shows search results for a query in three tabs (videos, questions, topic reviews), each tab
 * paired with a page of a ViewPager. Submitting text in the toolbar SearchView goes through
 * handleIntent, which starts three SearchResultService requests (course, lecture, review) that
 * report back to onRequestCompleted. Course and lecture results are handed straight to the first
 * page's fragment, while reviews are posted on EventBus. Question results load only once tab 1 is
 * shown, which the reloadQuestionService flag tracks. Typing requests term suggestions whose
 * results arrive as EventBus events, so the fragment registers in onResume and unregisters in
 * onPause.
 */
package de.selvivo.android.module.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import de.selvivo.android.module.search.service.SearchResultQuestionsService;
import de.selvivo.android.module.search.service.SearchResultService;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
import de.selvivo.android.module.structure.components.TabImage;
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
 * Serves as its own tab listener, page listener and result callback for SearchResultService, so
 * the tab host, the pager and the network results all feed back into the same methods.
 */
public class MedicalSearchResultFragment
        extends BaseAppFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener,
        CommunicationService<SearchResult> {

    private static final String LOG_TAG = MedicalSearchResultFragment.class.getSimpleName();

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    /**
     * Filled by createTabs and then shared with ViewPagerAdapter and the tab host, so its order
     * has to match the fragments list.
     */
    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    PagerUtils pagerUtils;

    /**
     * Replaced with a fresh Bundle for each tab fragment in createTabs, so the injected instance
     * is not passed on as fragment arguments.
     */
    @Inject
    Bundle bundle;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(de.selvivo.android.R.id.pager_tabs_search)
    ViewPager pager;

    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    @BindView(de.selvivo.android.R.id.no_search_results_view)
    View noResultsView;

    @BindView(de.selvivo.android.R.id.search_in_app_text_view)
    TextView searchInAppTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    View progress;

    private View rootView;
    private MenuItem searchMenuItem;
    private SearchView searchActionView;
    private SearchView.SearchAutoComplete searchAutoComplete;
    /**
     * The last query handed to handleIntent, and null until the first search; onRefresh and
     * checkSubscriptionStatus pass it on as it stands.
     */
    private String searchCriteria;

    /**
     * Result counts for the first page of each search; every request in handleIntent starts at
     * offset 0.
     */
    private static final int INITIAL_LOADED_LECTURES = 5;
    private static final int INITIAL_LOADED_COURSES = 5;
    private static final int INITIAL_LOADED_REVIEWS = 1000;
    private static final int INITIAL_LOADED_SEARCH_TERM_SUGGESTIONS = 10;

    /**
     * True while question results for the current query have not been requested; handleIntent sets
     * it on each new search, and it is cleared once tab 1 triggers the load.
     */
    private boolean reloadQuestionService = true;
    private QuizSearchResultFragment quizSearchResultFragment;

    List<Fragment> fragments;
    private PagerAdapter pagerAdapter;
    private boolean hasSubscription;

    @Inject
    public MedicalSearchResultFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must be inflated and bound before setupTabs, because tabHostView and pager
        // come from these bindings.
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_medical_search, container, false);

        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Without this, onCreateOptionsMenu is not called and searchActionView, which handleIntent
        // uses, is never created.
        setHasOptionsMenu(true);
        getSwipeLayout(rootView);

        // Before any search, the "no results" view acts as a start prompt naming the app.
        noResultsView.setVisibility(View.VISIBLE);
        searchInAppTextView.setText(String.format(
                getResources().getString(de.selvivo.android.R.string.title_start_search_in),
                getResources().getString(de.selvivo.android.R.string.app_name)
        ));

        setupTabs();

        // When the view is recreated after a search, submitting the stored query with true reruns
        // the search through onQueryTextSubmit.
        if (searchCriteria != null) {
            searchActionView.setQuery(searchCriteria, true);
        }

        return rootView;
    }

    /**
     * Called from onResume so that the toolbar is installed as the activity's action bar each time
     * the fragment returns.
     */
    private void setToolbar() {
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setTitle(de.selvivo.android.R.string.search_title);
        }
    }

    /**
     * Starts a new search for ACTION_SEARCH; the action "empty_search" brings back the start
     * prompt, and any other action changes nothing.
     */
    public void handleIntent(String action, String extra) {
        Log.d(LOG_TAG, "action:" + action);

        if (Intent.ACTION_SEARCH.equals(action)) {
            searchCriteria = extra;
            // The false flag only shows the text, so that onQueryTextSubmit, which itself calls
            // this method, is not fired a second time.
            searchActionView.setQuery(extra, false);
            toolbar.setTitle(searchCriteria);

            // course search
            loadService("course", searchCriteria, 0,
                    INITIAL_LOADED_COURSES);

            // lecture search
            loadService("lecture", searchCriteria, 0,
                    INITIAL_LOADED_LECTURES);

            // topic reviews
            loadService("review", searchCriteria, 0,
                    INITIAL_LOADED_REVIEWS);

            // Q & A search
            reloadQuestionService = true;

            // If the questions tab is already visible, its results load now; otherwise
            // onPageSelected loads them when the user reaches tab 1.
            if ((tabHostView.getCurrentTab()) == 1) {
                loadQuestionService(searchCriteria);
                reloadQuestionService = false;
            }

            // Hides the start prompt as soon as requests are sent, before any results arrive.
            noResultsView.setVisibility(View.GONE);
        } else {
            if (action.equals("empty_search")) {
                noResultsView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu is inflated into the toolbar's own menu rather than the Menu passed in, because
        // the toolbar is the bar that is shown.
        toolbar.inflateMenu(de.selvivo.android.R.menu.context_search);

        searchMenuItem = toolbar.getMenu().findItem(de.selvivo.android.R.id.action_search);
        searchMenuItem.setVisible(true);

        searchActionView = (SearchView) searchMenuItem.getActionView();
        // Lifts the default width cap so that the expanded search field can span the whole
        // toolbar.
        searchActionView.setMaxWidth(Integer.MAX_VALUE);

        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchActionView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchActionView.setQueryHint(getResources().getString(de.selvivo.android.R.string.search_hint));
        // Losing focus collapses the field and clears its text; gaining focus again puts back the
        // last submitted query, so the visible text always matches searchCriteria or is empty.
        searchActionView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                searchActionView.onActionViewCollapsed();
                searchActionView.setQuery("", false);
            } else if (searchCriteria != null) {
                searchActionView.setQuery(searchCriteria, false);
            }
        });

        searchActionView.setIconifiedByDefault(true);
        searchActionView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchActionView.setQueryRefinementEnabled(true);
        searchActionView.setBackgroundColor(getResources().getColor(de.selvivo.android.R.color.raccoon_0));
        searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.d(LOG_TAG, "onQueryTextSubmit:" + s);

                // The refresh spinner runs until onRequestCompleted stops it for the first result
                // that returns.
                startSwipeRefreshing(rootView);
                handleIntent(Intent.ACTION_SEARCH, s);

                // Returning false lets SearchView also carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                // Each non-empty change asks for up to 10 suggestions; clearing the text empties
                // the suggestion list at once instead of waiting for a request.
                if (s != null && !s.isEmpty()) {
                    ApiService.startActionGetSearchTermSuggestions(getActivity(), s,
                            INITIAL_LOADED_SEARCH_TERM_SUGGESTIONS);
                } else {
                    initSearchSuggestionsView(new ArrayList<>());
                }

                return false;
            }
        });

        /**
         * Retrieve the SearchView.SearchAutoComplete object
         */
        searchAutoComplete
                = (SearchView.SearchAutoComplete) this.searchActionView.findViewById(de.selvivo.android.R.id.search_src_text);

        // Choosing a suggestion submits it as a full search through onQueryTextSubmit.
        searchAutoComplete.setOnItemClickListener((parent, view, position, id) -> {
            searchActionView.setQuery((String) parent.getAdapter().getItem(position), true);
        });

        if (searchCriteria != null) {
            toolbar.setTitle(searchCriteria);
        }

        // Starts with an empty adapter until the first suggestion event arrives.
        initSearchSuggestionsView();
    }

    private void initSearchSuggestionsView() {
        initSearchSuggestionsView(new ArrayList<>());
    }

    /**
     * Builds a new adapter for each result list; the null check skips results that arrive before
     * onCreateOptionsMenu has found the text field.
     */
    private void initSearchSuggestionsView(List<String> suggestionResults) {
        final ArrayAdapter<String> suggestionsArrayAdapter
                = new ArrayAdapter<>(getActivity(), de.selvivo.android.R.layout.suggestion, suggestionResults);

        if (searchAutoComplete != null) {
            searchAutoComplete.setAdapter(suggestionsArrayAdapter);
            suggestionsArrayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pairs with the registration in onResume, so no EventBus events reach the fragment while it
     * is paused.
     */
    @Override
    public void onPause() {
        if (searchActionView != null) {
            searchActionView.onActionViewCollapsed();
        }
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab strip in step with swiping; reaching page 1 loads question results once per
     * search.
     */
    @Override
    public void onPageSelected(int position) {
        tabHostView.setCurrentTab(position);

        if (position == 1 && reloadQuestionService) {
            loadQuestionService(searchCriteria);
            reloadQuestionService = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Index 0 is the videos tab, 1 the questions tab and 2 the topic reviews tab;
     * onRequestCompleted, handleIntent and onPageSelected rely on these positions.
     */
    public List<Fragment> createTabs(final TabHost tabHost) {
        List<Fragment> fragments = new ArrayList<>();

        tabImages.add(de.selvivo.android.R.drawable.ic_play_circle_outline_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_videos));
        fragments.add(VideoResultFragment.createInstance("contentTypeVideo", true));

        tabImages.add(de.selvivo.android.R.drawable.ic_quiz_circle_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_questions));
        quizSearchResultFragment =  new QuizSearchResultFragment();

        // Each fragment gets its own Bundle so that the quiz and topic review fragments do not
        // share one arguments object.
        bundle = new Bundle();
        bundle.putSerializable("tab_image_component", TabImage.QUIZ);
        quizSearchResultFragment.setArguments(bundle);
        fragments.add(quizSearchResultFragment);

        tabImages.add(de.selvivo.android.R.drawable.ic_article_circle_24px);
        titles.add(getString(de.selvivo.android.R.string.title_tab_topic_reviews));
        TopicReviewsSearchResultFragment topicReviewsSearchResultFragment = new TopicReviewsSearchResultFragment();

        bundle = new Bundle();
        bundle.putSerializable("tab_image_component", TabImage.TOPIC_REVIEW);
        topicReviewsSearchResultFragment.setArguments(bundle);
        fragments.add(topicReviewsSearchResultFragment);

        // Builds the tab views from the images and titles appended above, so it has to run after
        // all three tabs are added.
        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, de.selvivo.android.R.layout.layout_trinity_tab,
                tabImages, titles);

        return fragments;
    }

    protected void setupTabs() {
        fragments = createTabs(tabHostView);

        pagerAdapter = new ViewPagerAdapter(fragments, titles, getChildFragmentManager());

        // A limit of 3 covers every page, so none of the three pages is torn down while swiping.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);

        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);

        // Applies the highlight and pager position for the initial tab, because setting the
        // listener does not fire it.
        onTabChanged(null);
    }

    /**
     * Moves the pager to the selected tab, saves the index under "selected_tab", and recolors the
     * tabs. With tab 2 selected, all three tabs are first set to raccoon_600, then tab 2 is set to
     * the application color.
     */
    @Override
    public void onTabChanged(final String tabId) {
        int currentTabIndex = tabHostView.getCurrentTab();

        setPagerItem(currentTabIndex);

        appSharedPreferences.writePreference("selected_tab", currentTabIndex);

        final TabWidget tabWidget = tabHostView.getTabWidget();

        if (tabWidget != null) {
            for (int j = 0; j < tabWidget.getTabCount(); j++) {
                ((ImageView) (tabWidget.getChildTabViewAt(j).findViewById(de.selvivo.android.R.id.image)))
                        .setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));

                ((TextView) (tabWidget.getChildTabViewAt(j).findViewById(de.selvivo.android.R.id.title)))
                        .setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.raccoon_600));
            }

            ((ImageView) (tabHostView.getCurrentTabView().findViewById(de.selvivo.android.R.id.image)))
                    .setColorFilter(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));

            ((TextView) (tabHostView.getCurrentTabView().findViewById(de.selvivo.android.R.id.title)))
                    .setTextColor(ContextCompat.getColor(getActivity(), de.selvivo.android.R.color.application));
        }
    }

    protected void setPagerItem(int n) {
        // Ignores indexes past the last page; with 3 pages, n = 3 gives 2 >= 3, which is false, so
        // the pager stays where it is.
        if (pager != null && pager.getAdapter().getCount() - 1 >= n) {
            pager.setCurrentItem(n);
        }
    }

    /**
     * Each call builds a new request with this fragment as its callback, so every product type
     * ends up in onRequestCompleted.
     */
    private void loadService(String productType, String searchCriteria, int startAt, int requestResults) {
        SearchResultService requestService =
                new SearchResultService(this, getActivity(), productType, searchCriteria, startAt, requestResults);
        requestService.execute(new Void[0]);
    }

    /**
     * Results come back through the lambda and are posted as a SelectedQuizEvent; a null result
     * posts nothing.
     */
    private void loadQuestionService(final String searchCriteria) {
        SearchResultQuestionsService searchResultQuestionsService = new SearchResultQuestionsService(
                questions -> {
                    if (questions != null) {
                        SelectedQuizEvent selectedQuizEvent = new SelectedQuizEvent();
                        selectedQuizEvent.setQuizInitialSearch(true);
                        selectedQuizEvent.setQuestions(questions);
                        // Reads the field, not the parameter, so the event carries the query that
                        // is current when the callback runs.
                        selectedQuizEvent.setSearchCriteria(this.searchCriteria);

                        EventBus.getDefault().post(selectedQuizEvent);

                        Log.d(LOG_TAG, "loadQuestionService");
                    }
                }, getActivity(), searchCriteria);

        searchResultQuestionsService.execute(new Void[0]);
    }

    @Override
    public void onRequestCompleted(SearchResult searchResult) {
        // The spinner stops on whichever of the three results arrives first.
        stopSwipeRefreshing(rootView);

        List<SearchEntry> tmpTopicReviewEntries = searchResult.getSearchEntryList();

        //create events
        SearchResultEvent searchResultEvent = new SearchResultEvent();
        searchResultEvent.setInitialSearch(true);

        Log.d(LOG_TAG, "Search result type " + searchResult.getType());

        // Routes by the type string passed to loadService: "course" and "lecture" go to the video
        // fragment at index 0, and every other type is treated as topic reviews.
        if (searchResult.getType().equals("course")) {
            // handle course response
            CourseListResponseEvent courseListResponseEvent
                    = new CourseListResponseEvent("course", 0L);

            courseListResponseEvent.setCourses(searchResult.convertCourses());
            courseListResponseEvent.setTotalCourses(searchResult.getTotal());
            courseListResponseEvent.setInitialSearch(true);
            courseListResponseEvent.setSearchCriteria(searchCriteria);

            ((VideoResultFragment)fragments.get(0)).onCoursesReceiveEvent(courseListResponseEvent);

        } else if (searchResult.getType().equals("lecture")) {
            // handle lecture response
            CourseListResponseEvent courseListResponseEvent
                    = new CourseListResponseEvent("lecture", 0L);

            courseListResponseEvent.setLectures(searchResult.convert());
            courseListResponseEvent.setTotalLectures(searchResult.getTotal());
            courseListResponseEvent.setInitialSearch(true);
            courseListResponseEvent.setSearchCriteria(searchCriteria);

            ((VideoResultFragment)fragments.get(0)).onCoursesReceiveEvent(courseListResponseEvent);

        } else {
            // Handle Topic Review Response
            // check for empty search results
            if (tmpTopicReviewEntries == null || tmpTopicReviewEntries.isEmpty()) {
                tmpTopicReviewEntries = new ArrayList<>();
            }

            searchResultEvent.setTopicReviews(tmpTopicReviewEntries);
            searchResultEvent.setSearchCriteria(searchCriteria);

            // Unlike course and lecture results, reviews reach their tab only through EventBus, so
            // the receiving fragment has to be registered to see them.
            EventBus.getDefault().post(searchResultEvent);
        }
    }

    /**
     * Regaining a connection hides the offline banner and runs onRefresh, which reloads question
     * results.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        final boolean hasNetworkConnectivity = connectionChangeEvent.hasNetworkConnectivity();

        if (hasNetworkConnectivity) {
            noInternetConnectionView.setVisibility(View.GONE);
            onRefresh();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs before EventBus registration, so a reload it triggers can still post its event, but
        // no event posted before registering is delivered to this fragment.
        checkSubscriptionStatus();

        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against onResume running while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        setToolbar();
    }

    /**
     * hasSubscription starts false; when preferences report that access differs from this cached
     * value, the cache is updated and question results are reloaded, since they may depend on
     * access.
     */
    private void checkSubscriptionStatus() {
        if (appSharedPreferences.hasUserChangedSubscriptionState(hasSubscription)) {
            hasSubscription = appSharedPreferences.hasUserAccess();

            loadQuestionService(searchCriteria);

            Log.d(LOG_TAG, "Subscription status changed. has subscription = " + hasSubscription);
        }
    }

    /**
     * Stops the spinner at once and reloads only the question results; course, lecture and review
     * results are not requested again.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();

        stopSwipeRefreshing(rootView);

        loadQuestionService(searchCriteria);
    }

    /**
     * Delivers suggestions requested in onQueryTextChange; each event replaces the whole
     * suggestion list.
     */
    @Subscribe
    public void onSearchTermSuggestionsCompleted(SearchTermSuggestionsResultEvent event) {
        initSearchSuggestionsView(event.getSuggestionResults());
    }
}
