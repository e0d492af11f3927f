/*
 * Shows a three-tab library for one phase (videos, quiz, article reviews), with the TabHost and
 * ViewPager kept on the same index. scopeId comes from the arguments, but onResume and
 * onPhaseSelectedEvent replace it with the stored mission. Courses are requested through
 * ApiService, and the answers arrive as EventBus events that chain: course list, then progress,
 * then bookmarked courses, refreshing the child lists at the first and last steps. The Realm phase
 * record that updateList reads is loaded or created in getPhaseTitle. Realm is opened in
 * onCreateView, and EventBus is registered in onCreate; both are released in onDestroy.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLibraryFragment extends BaseAppFragment implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener{

    private static final String LOG_TAG = VideoLibraryFragment.class.getSimpleName();
    private static final String scope = "phase";
    /**
     * Index 0 is videos, 1 is quiz, 2 is articles; updateList and onTabChanged rely on this order.
     */
    private List<Fragment> fragments;
    /**
     * Injected, but replaced by fresh lists in createTabs.
     */
    @Inject
    List<Integer> tabImages;
    @Inject
    List<String> titles;
    private View rootView;
    private long scopeId;
    private Realm realm;
    /**
     * Current tab index; starts from the arguments and is updated in onTabChanged. onRefresh uses
     * it to detect the quiz tab.
     */
    private int tab;
    private Phase phase;
    /**
     * Last course list response; null means none arrived yet, which onCourseListError uses to
     * decide whether to show the offline view.
     */
    private CourseListResponseEvent event;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    PagerUtils pagerUtils;
    @BindView(R.id.pager_tabs)
    ViewPager pager;
    @BindView(android.R.id.tabhost)
    TabHost tabHostView;
    @BindView(de.selvivo.android.ul.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.picker_container)
    FrameLayout pickerContainer;
    @BindView(R.id.trinity_no_internet_connection)
    View noConnectionView;

    public static VideoLibraryFragment newInstance(long phasesId, int tab){
        VideoLibraryFragment fragment = new VideoLibraryFragment();
        Bundle args = new Bundle();
        args.putLong("scopeId", phasesId);
        args.putInt("tab", tab);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_trinity_tabs, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        if(getArguments() != null) {
            scopeId = getArguments().getLong("scopeId");
            tab = getArguments().getInt("tab");
        }
        // Owned by this fragment and closed in onDestroy; it must be open before getPhaseTitle
        // queries it.
        realm=Realm.getDefaultInstance();
        // Without a stored curriculum, a picker covers the content until a SelectedPhaseEvent
        // hides it.
        if(!appSharedPreferences.getIsCurriculumStored()){
            showCurriculumPickerFragment();
        }
        getSwipeLayout(rootView);
        setHasOptionsMenu(true);
        // Runs after the arguments are read, because the quiz tab captures scopeId when it is
        // created.
        setupTabs();
        startSwipeRefreshing(rootView);
        return rootView;
    }

    /**
     * If no Phase has uid scopeId, the title falls back to the stored mission title. A Phase is
     * then built from the stored mission id and title, saved with order 0, and the managed copy
     * replaces the field. If Realm has the phase but its title is empty, the stored title is shown
     * and the record is kept.
     */
    private String getPhaseTitle() {

        // The phase field set here is what updateList, onCourseListReceived and onCourseListError
        // later read.
        phase = realm.where(Phase.class).equalTo("uid", scopeId).findFirst();
        String phaseTitle = phase != null ? phase.getTitle() : "";

        if(phaseTitle == null || phaseTitle.isEmpty()){
            phaseTitle = appSharedPreferences.getString("param_selected_mission_title", "");
        }

        if (phase == null) {
            phase = new Phase();
            phase.setUid(appSharedPreferences.getInt("param_selected_mission", 0));
            phase.setTitle(appSharedPreferences.getString("param_selected_mission_title", ""));
            realm.executeTransaction(realm -> {
                phase.setOrder(0);
                // copyToRealmOrUpdate returns the managed object; keeping it makes later
                // getCourses calls read live data instead of the detached instance.
                phase = realm.copyToRealmOrUpdate(phase);
            });
        }

        return phaseTitle;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        toolbar.inflateMenu(R.menu.context_search);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Shows the picker action each time the menu is prepared.
        toolbar.getMenu().findItem(R.id.action_curriculum_picker_course).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_curriculum_picker_course:
                showCurriculumPicker();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showCurriculumPickerFragment() {
        FragmentManager fragmentManager = getFragmentManager();

        CurriculumPickerLibraryFragment curriculumPickerLibraryFragment = new CurriculumPickerLibraryFragment();
        // The picker goes into picker_container, which is made visible here; onPhaseSelectedEvent
        // hides it again.
        fragmentManager.beginTransaction()
                .replace(R.id.picker_container, curriculumPickerLibraryFragment)
                .commit();
        pickerContainer.setVisibility(View.VISIBLE);
    }

    private void showCurriculumPicker() {
        FragmentManager fragmentManager = getChildFragmentManager();
        final CurriculumPickerCourseFragment fragment = new CurriculumPickerCourseFragment();

        // Shown as a dialog through the child manager; it does not use picker_container.
        fragment.show(fragmentManager, "tag");
    }

    protected void setupTabs() {
        fragments = createTabs(tabHostView);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(fragments, titles, getChildFragmentManager());
        pager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive off screen.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(this);
        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);
        tabHostView.setCurrentTab(tab);
        Handler h = new Handler();
        // Runs onTabChanged once after 300 ms, whether or not setCurrentTab fired the listener, so
        // the pager position and tab colours get applied.
        h.postDelayed(() -> onTabChanged(tabHostView.getCurrentTabTag()), 300);

    }

    @Override
    public void onTabChanged(final String tabId) {
        // Reads the index from the host; tabId is not used.
        int index = tabHostView.getCurrentTab();
        this.tab = index;
        setPagerItem(index);

        // Index 1 is the quiz tab; the event updates QuizPhaseFragment's scope only if it is
        // resumed and registered.
        if (index == 1) {
            EventBus.getDefault().post(new CurriculumRefreshEvent("phase", scopeId));
        }

        final TabWidget tw = tabHostView.getTabWidget();
        if (getActivity() != null && tw != null) {
            // Greys every tab first, then highlights the current one below.
            for (int i = 0; i < tw.getTabCount(); i++) {
                final ImageView tabIcon = tw.getChildTabViewAt(i).findViewById(R.id.image);
                tabIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.raccoon_600));
                final TextView tabTitle = tw.getChildTabViewAt(i).findViewById(R.id.title);
                tabTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.raccoon_600));
            }

            final ImageView tabIcon = tabHostView.getCurrentTabView().findViewById(R.id.image);
            tabIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.application));

            final TextView tabTitle = tabHostView.getCurrentTabView().findViewById(R.id.title);
            tabTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.application));
        }
    }



    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Swiping the pager moves the tab host, which calls onTabChanged and sets the pager back
        // to the same index.
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    protected void setPagerItem(int index) {
        // Ignores indexes past the last page; for example, index 3 with three pages fails because
        // 2 >= 3 is false.
        if (pager != null && pager.getAdapter().getCount() - 1 >= index) {
            pager.setCurrentItem(index);
        }
    }

    /**
     * Builds icons, titles and fragments as three parallel lists in one order, then gives the
     * icons and titles to the tab host.
     */
    public List<Fragment> createTabs(final TabHost tabHost) {

        final List<Fragment> fragment = new ArrayList<>();

        tabImages=new ArrayList<>();
        titles=new ArrayList<>();

        tabImages.add(R.drawable.ic_play_circle_outline_24px);
        titles.add(getString(R.string.title_tab_videos));
        fragment.add(CourseFragment.createInstanceVideo(false));

        tabImages.add(R.drawable.ic_quiz_circle_24px);
        titles.add(getString(R.string.title_tab_questions));
        // The quiz tab is given scopeId as known at tab creation.
        fragment.add(QuizPhaseFragment.createInstance("phase", scopeId));

        tabImages.add(R.drawable.ic_article_circle_24px);
        titles.add(getString(R.string.title_tab_topic_reviews));
        fragment.add(CourseFragment.createInstanceArticle(false));

        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, R.layout.layout_trinity_tab, tabImages, titles);
        return fragment;
    }

    @Subscribe
    public void onPhaseSelectedEvent(SelectedPhaseEvent event) {
        Log.d(LOG_TAG, "on Event SelectedPhaseEvent");
        // Rereads the chosen mission, refreshes the title and phase record through
        // setToolbarTitle, then asks for its courses.
        scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
        setToolbarTitle();
        triggerCoursePageRefresh();

        if (application.isConnected()) {
            startSwipeRefreshing(rootView);
        }

        pickerContainer.setVisibility(View.GONE);
        // Also tells the quiz tab the new scope, so its fields follow the selection.
        EventBus.getDefault().post(new CurriculumRefreshEvent("phase", scopeId));
    }

    private void updateList() {

        if (fragments != null && !fragments.isEmpty()) {
            // copyFromRealm gives the children a detached course list. phase must already be set
            // by getPhaseTitle, or this throws.
            CoursesResponse coursesResponse = new CoursesResponse(realm.copyFromRealm(phase.getCourses()), ItemsContentResolver.REFRESH);
            ((CourseFragment)(fragments.get(0))).updateView(coursesResponse);
            ((QuizPhaseFragment)(fragments.get(1))).updateView(coursesResponse);
            if(fragments.size()>2)
                ((CourseFragment)(fragments.get(2))).updateView(coursesResponse);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListReceived(CourseListResponseEvent event) {
        stopSwipeRefreshing(rootView);
        this.event = event;
        updateList();
        // Progress is requested only when online, when the phase has courses and when the response
        // asks for an update.
        if (application.isConnected() && !phase.getCourses().isEmpty() && event.isShouldUpdate()) {
            getProgress(phase.getCourses());
        }
    }

    private void getProgress(List<Course> courses) {

        List<String> courseIds = new ArrayList<>();
        for (Course course : courses) {
            courseIds.add(course.getUId());
        }

        // The "library" scope tags the response so onCourseListResponseEvent reacts only to this
        // request.
        ApiService.startGetProgressAction(getContext(), courseIds, "library");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent event) {
        if(event.getScope().equals("library")) {
            // Second step of the chain; its answer triggers onBookmarkedItemsResponseEvent.
            ApiService.startActionGetBookmarkedCourses(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        Log.d(LOG_TAG, "Update bookmarked items");
        stopSwipeRefreshing(rootView);
        // Refreshes the lists again so bookmark state from the latest fetch is shown.
        updateList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListError(CourseListErrorEvent event) {
        stopSwipeRefreshing(rootView);

        if (!application.isConnected()) {
            // Offline, the no-connection view appears only when no response has arrived and the
            // phase has no courses. Online failures get a toast instead.
            if(this.event == null && (phase.getCourses()==null || phase.getCourses().isEmpty())) {
                noConnectionView.setVisibility(View.VISIBLE);
            }
        }
        else {
            Toast.makeText(getContext(), "The courses couldn't be loaded.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The stored mission overrides the scopeId from the arguments on every resume.
        scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
        setToolbarTitle();
        triggerCoursePageRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registration lasts until onDestroy, so events keep arriving while paused; the check
        // avoids registering the same instance twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(realm != null) {
            realm.close();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        triggerCoursePageRefresh();

        // Notifies the quiz tab only when it is selected and the device is online.
        if(tab == 1 && application.isConnected()) {
            EventBus.getDefault().post(new CurriculumRefreshEvent("phase", scopeId));
        }
        stopSwipeRefreshing(rootView);
    }

    private void triggerCoursePageRefresh() {
        // scopeId is narrowed to int for the request.
        ApiService.startActionGetCoursesList(getContext(), "phase", (int)scopeId);
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // On reconnect, hides the offline view and reloads; losing the connection changes nothing
        // here.
        if (event.hasNetworkConnectivity()) {
            noConnectionView.setVisibility(View.GONE);
            triggerCoursePageRefresh();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.trinity_no_internet_connection)
    public void onRetryClicked() {
        triggerCoursePageRefresh();
    }

    /**
     * getPhaseTitle also loads or creates the phase record as a side effect, so skipping this call
     * when toolbar is null leaves phase unset.
     */
    public void setToolbarTitle() {
        if(toolbar != null)
        {
            toolbar.setTitle(getPhaseTitle());
            toolbar.setVisibility(View.VISIBLE);
        }

        if(getActionBar() != null)
        {
            toolbar.setNavigationIcon(null);
        }
    }

}
