/*
 * Shows one course as a screen with three tabs: videos (0), questions (1) and topic reviews (2).
 * It loads the course from Realm, or stores a placeholder built from the fragment arguments, and
 * fills a header with progress and rating. It then binds either a course list or a lecture list.
 * When online, a background service fetches the course content, and its callback starts progress
 * requests; the EventBus handlers react to progress, bookmarks, assignments and download events.
 * EventBus is registered only between onResume and onPause, and the content observer only between
 * onStart and onStop. An options menu switches between normal mode and an offline-download mode
 * that changes the lecture list and toolbar.
 */
package de.selvivo.android.module.medicalcourse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationActivity;
import de.selvivo.android.config.Constants;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.TableObserver;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Ebook;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.FilesSizesService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsCardAdapter;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.OfflineContentMangerListener;
import de.selvivo.android.module.medicalcourse.service.RemoveSelfAssignmentService;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.module.structure.QuizPhaseFragment;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseAssignmentsEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.RequestsThreadPoolExecutor;
import de.selvivo.android.utils.ThreadInitializer;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseTrinityFragment extends BaseAppFragment implements CommunicationService<Course>,
        TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, OfflineContentMangerListener {
    /**
     * Tag used for every log line written by this fragment.
     */
    private final String LOG_TAG = CourseTrinityFragment.class.getSimpleName();

    /**
     * Mediator chosen by the "medicalwl" qualifier; it opens lectures, the payment wall and the
     * content-unlock flow.
     */
    @Inject
    @Named(value = "medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    PagerUtils pagerUtils;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Parallel to titles: createTabs appends one icon and one title per tab in the same order, so
     * index i of both lists describes tab i.
     */
    @Inject
    List<Integer> tabImages;

    @Inject
    List<String> titles;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    OfflineContentManager offlineHelper;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(R.id.course_list_recycler)
    RecyclerView courseListRecycler;

    @BindView(R.id.title)
    TextView courseTitleView;

    @BindView(R.id.videos_watched_count_text_view)
    TextView videosWatchedCountTextView;

    @BindView(R.id.articles_learned_count_text_view)
    TextView articlesLearnedCountTextView;

    @BindView(R.id.course_percentage_count_text_view)
    TextView coursePercentageTextView;

    @BindView(R.id.course_progress_bar)
    ProgressBar courseProgressBar;

    @BindView(R.id.bookmark_icon_view)
    ImageView bookmarkView;

    @BindView(R.id.action_exam)
    Button examButton;

    @BindView(R.id.action_assign)
    Button actionAssignButton;

    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @BindView(R.id.rating_bar_layout)
    LinearLayout ratingBarLayout;

    @BindView(R.id.rating_bar_count)
    TextView ratingCount;

    @BindView(R.id.assignments_items_recycler)
    RecyclerView assignmentsItemsRecycler;

    @BindView(de.selvivo.android.ul.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.questions_answered_count_text_view)
    TextView questionsAnsweredCountTextView;

    /**
     * Inflated layout root; the tab containers and the CTA button are looked up through it.
     */
    private View rootView;

    private Button ctaButton;

    private Course course;

    /**
     * Index of the visible tab: 0 videos, 1 questions, 2 topic reviews, matching the order in
     * which createTabs adds them. It starts from the "tab" argument.
     */
    private int tab;

    /**
     * Realm opened in onCreateView and closed in onDestroyView; course and both adapters' results
     * are read through it.
     */
    private Realm realm;

    /**
     * Running content request; it is cleared when the request completes, so onStop only cancels a
     * request that is still running.
     */
    private CoursesContentService courseTask;

    private Executor threadPoolExecutor;

    private CourseAdapter coursesAdapter;

    private LecturesAdapter lecturesAdapter;

    /**
     * Content observer registered in onStart and unregistered in onStop; it is null while the
     * fragment is stopped.
     */
    private TableObserver observer;

    /**
     * True while the user is choosing lectures to save offline; it selects the menu, the toolbar
     * title and the lecture adapter mode.
     */
    private boolean isInDownloadMode = false;
    /**
     * Set once a content response arrives, whatever its status; onResume then asks for fresh
     * progress.
     */
    boolean courseDataReceived;
    private boolean isOfflineMode;

    /**
     * Dagger can build this constructor, but the fields are filled again by the component in
     * onCreateView.
     */
    @Inject
    public CourseTrinityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views must be inflated and bound before injection and toolbar setup, because
        // setSupportActionBar uses the bound toolbar.
        rootView = inflater.inflate(R.layout.fragment_course_trinity_tabs,
                container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        setHasOptionsMenu(true);

        // If the default Realm cannot be opened, the default configuration is set for the stored
        // user uid and opening is tried once more. A second failure propagates out of
        // onCreateView.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "ex:" + ex.getMessage());
            RealmConfig.setDefaultRealmForUser(appSharedPreferences.getString("user_uid", ""));
            realm = Realm.getDefaultInstance();
        }
        threadPoolExecutor = RequestsThreadPoolExecutor.getThreadPoolExecutor();

        ctaButton = rootView.findViewById(R.id.action_cta_learn);
        getSwipeLayout(rootView);

        // Bundle.getInt returns 0 when "tab" is missing, so the videos tab is the default.
        tab = getArguments().getInt("tab");
        String courseUIdValue = getArguments().getString("arg_course_uid", "");
        String title = getArguments().getString("title", "");

        course = Course.getCourse(realm, courseUIdValue);
        Log.d(LOG_TAG, "course:" + courseUIdValue);

        // For an unknown uid, a minimal course holding only uid and title is stored. The field is
        // replaced by the managed copy, so later reads and the adapters' queries go through Realm.
        if (course == null) {
            course = new Course();
            course.setUId(courseUIdValue);
            course.setTitle(title);
            realm.executeTransaction(realm -> course = realm.copyToRealmOrUpdate(course));
        }

        // The header is filled from cached data first; onCourseProgressDetailsEvent fills it again
        // when details arrive.
        populateHeaderView();

        // The adapters must exist before setAdapter, which uses lecturesAdapter unconditionally.
        initAdapter();
        setAdapter();

        return rootView;
    }

    /**
     * Fills the header from the course. Missing progress or review objects show as zero; for
     * example, no progress gives an empty bar and "0%".
     */
    private void populateHeaderView() {
        courseTitleView.setText(course.getTitle());
        articlesLearnedCountTextView.setText(course.getArticlesLearnedFormatted(getContext()));
        videosWatchedCountTextView.setText(course.getVideosWatchedFormatted(getContext()));

        // The same total drives both the bar and the label; a total of 40 gives progress 40 and
        // the text "40%".
        courseProgressBar.setProgress(course.getProgress() != null ? course.getProgress().getTotal() : 0);
        coursePercentageTextView.setText(new StringBuilder().append(course.getProgress() != null ? course.getProgress().getTotal() : 0).append("%").toString());
        ratingBar.setRating(course.getReview() == null ? 0 : course.getReview().getRating());
        ratingBarLayout.setVisibility(View.GONE);
        // The review count is shown in brackets, for example 12 reviews as "(12)", even though the
        // rating layout above is hidden.
        ratingCount.setText(new StringBuilder().append("(").append(course.getReview() == null ? 0 : course.getReview().getCount()).append(")").toString());

        // The answered-questions line appears only when the course has progress with a non-zero
        // question count.
        if (course.getProgress() != null && course.getProgress().getQuestionsCount() != 0) {
            questionsAnsweredCountTextView.setVisibility(View.VISIBLE);
            questionsAnsweredCountTextView.setText(course.getQuestionsAnsweredFormatted(getContext()));
        } else {
            questionsAnsweredCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        // Tabs are created first, because the refresh and the delayed tab selection both assume
        // the child fragments and tab views exist.
        triggerCoursePageRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapters makes the connection and download handlers skip them once the view
        // is gone; initAdapter creates new ones next time.
        coursesAdapter = null;
        lecturesAdapter = null;
        // Closes the instance opened in onCreateView; the course and RealmResults from it must not
        // be read after this.
        realm.close();
    }

    /**
     * Redraws both lists and the menu when connectivity changes, because items and menu entries
     * depend on application.isConnected.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (coursesAdapter != null) {
            coursesAdapter.notifyDataSetChanged();
        }

        if (lecturesAdapter != null) {
            lecturesAdapter.notifyDataSetChanged();
        }

        getActivity().invalidateOptionsMenu();
    }

// **************************************** Course Tabs ***********************************/

    /**
     * Setup course tabs
     */
    protected void setupTabs() {
        // Builds the tab contents and indicators, then listens for tab changes. The divider is
        // removed from the tab widget.
        createTabs(tabHostView);
        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);
        // After 300 ms the first selection is applied. The "tag" sentinel makes onTabChanged keep
        // the tab from the arguments instead of reading the tab host.
        new Handler().postDelayed(() -> onTabChanged("tag"), 300);
    }

    @Override
    public void onTabChanged(final String tabId) {
        // With the sentinel the stored tab is kept; a real tab id takes the host's current index
        // instead. Example: argument tab 2 with "tag" selects topic reviews.
        tab = tabId != null && tabId.equals("tag") ? tab : tabHostView.getCurrentTab();
        // Opening the questions tab asks the quiz overview to reload.
        if (tab == 1) {
            EventBus.getDefault().post(new QuizOverviewRefreshEvent());
        }

        // Only one content container is visible: articles for tab 2, quiz for tab 1, and neither
        // for tab 0, which shows the course list.
        rootView.findViewById(R.id.articles).setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.quiz).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        tabHostView.setCurrentTab(tab);
        TabWidget tabWidget = tabHostView.getTabWidget();
        if (tabWidget != null) {

            // Every tab icon and title is first tinted grey, then the current one is recoloured
            // with the application colour, so exactly one tab looks selected.
            for (int i = 0; i < tabWidget.getTabCount(); i++) {
                ImageView iconImageView = tabWidget.getChildTabViewAt(i).findViewById(R.id.image);
                iconImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.raccoon_600));

                TextView titleTextView = tabWidget.getChildTabViewAt(i).findViewById(R.id.title);
                titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.raccoon_600));
            }

            ImageView iconImageView = tabHostView.getCurrentTabView().findViewById(R.id.image);
            iconImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.application));

            TextView titleTextView = tabHostView.getCurrentTabView().findViewById(R.id.title);
            titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.application));
        }

        // The menu depends on tab (save-offline shows only on tab 0), so it is rebuilt, and the
        // CTA is rechecked because it shows only on tab 0.
        getActivity().invalidateOptionsMenu();
        initializeCtaButton();

        // Both adapters get the tab index so their rows can change with the selected tab; either
        // may be null after onDestroyView.
        if (lecturesAdapter != null) lecturesAdapter.setContentType(tab);
        if (coursesAdapter != null) coursesAdapter.setContentType(tab);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels){}

    /**
     * Keeps the tab host in step when a pager reports a new page.
     */
    @Override
    public void onPageSelected(final int position) {
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {}

    /**
     * Starts the content request only when online. The assignment request runs in both cases,
     * because it sits outside the connectivity check.
     */
    private void triggerCoursePageRefresh() {
        if (course != null) {
            Log.d(LOG_TAG, "Open course: SERVER ID" + course.getTitle() + "- Uid:" + course.getUId() + "-" + course.hasContent());
            if (application.isConnected()) {
                startSwipeRefreshing(rootView);

                String endpoint = "courses/%s";
                // The endpoint template "courses/%s" is filled by the service with the numeric
                // course uid passed to executeOnExecutor.
                courseTask = new CoursesContentService(this, getActivity(), endpoint);
                courseTask.executeOnExecutor(threadPoolExecutor, String.valueOf(course.getUidLong()));
            }
            updateAssignmentStatusEvent(null);
        }
    }

    /**
     * Runs both on the EventBus event and directly with null; either way it starts the assignments
     * request for this course.
     */
    @Subscribe
    public void updateAssignmentStatusEvent(UpdateAssignmentStatusEvent event) {
        ApiService.startCourseAssignmentsAction(getContext(), course.getUidLong());
    }

    /**
     * Adds three tabs in order: videos, questions, topic reviews. Their indices are the tab values
     * used elsewhere. The quiz and topic-review fragments are placed in their containers before
     * the indicators are built.
     */
    private void createTabs(final TabHost tab_host) {
        tabImages.add(R.drawable.ic_play_circle_outline_24px);
        titles.add(getString(R.string.title_tab_videos));
        tabImages.add(R.drawable.ic_quiz_circle_24px);
        titles.add(getString(R.string.title_tab_questions));

        // commitAllowingStateLoss lets this transaction run even if the activity state has already
        // been saved.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.quiz, QuizPhaseFragment.createInstance("course", course.getUidLong()), "fragment_course")
                .commitAllowingStateLoss();

        // The reviews fragment receives the scope "course" and the numeric course uid.
        TopicReviewsFragment topicReviewsFragment = new TopicReviewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selected_topic_review_type", "course");
        bundle.putInt("arg_course_uid", course.getUidLong());
        topicReviewsFragment.setArguments(bundle);

        tabImages.add(R.drawable.ic_article_circle_24px);
        titles.add(getString(R.string.title_tab_topic_reviews));
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.articles, topicReviewsFragment, "fragment_course")
                .commitAllowingStateLoss();

        // Builds one indicator per entry of the two parallel lists, using the trinity tab layout.
        pagerUtils.initialiseHomeTabHost(getActivity(), tab_host, R.layout.layout_trinity_tab, tabImages, titles);
    }

// *************************************** Helper methods ********************************************/

    @Override
    public void onRefresh() {
        super.onRefresh();

        if (application.isConnected()) {
            getProgress(course);
            initializeCtaButton();

            if (tab == 1) {
                EventBus.getDefault().post(new QuizOverviewRefreshEvent());
            }

            offlineHelper.considerResumingDownloads();
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    /**
     * Sends two progress requests: one for the children, of kind "course" or "lecture", and one
     * for the course itself by uid.
     */
    private void getProgress(Course course) {
        List<String> ids = getIds(course);
        boolean hasCourses = course.hasCourses();

        ApiService.startGetProgressAction(getContext(), ids, hasCourses ? "course" : "lecture");
        ApiService.startGetProgressAction(getActivity(), course.getUId());
    }

    /**
     * Collects child ids. Chapters give child course uids; otherwise lecture uids as strings, for
     * example lectures 10, 11 and 12 give "10", "11", "12". No children gives an empty list.
     */
    private List<String> getIds(Course courseOrChapter) {
        List<String> idList = new ArrayList<>();
        if (courseOrChapter.hasCourses()) {
            for (Course course : courseOrChapter.getCourses()) {
                idList.add(course.getUId());
            }
        } else {
            for (Lecture lecture : courseOrChapter.getLectures()) {
                idList.add(String.valueOf(lecture.getUidLong()));
            }
        }

        return idList;
    }

    /**
     * After progress arrives, asks for the bookmark state of the same kind of children that the
     * list shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent courseListResponseEvent) {
        if (course.hasCourses()) {
            ApiService.startActionGetBookmarkedCourses(getContext());
        } else {
            ApiService.startActionGetBookmarkedLectures(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseProgressDetailsEvent(CourseProgressDetailsEvent event) {
        populateHeaderView();
    }

    /**
     * Ends the refresh cycle: stops the spinner and redraws the lists and the menu with the new
     * bookmark flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        Log.d(LOG_TAG, "Update bookmarked items");
        stopSwipeRefreshing(rootView);
        notifyDataSetChanged();
    }

    /**
     * Receives the course content result; courseDataReceived is set even for a null or blocked
     * result.
     */
    @Override
    public void onRequestCompleted(Course resultData) {
        courseDataReceived = true;
        // A null result, or a fragment no longer attached, only stops the spinner.
        if (resultData != null && getActivity() != null) {
            switch (resultData.getRequestStatusCode()) {
                case NO_CONTENT_ACCESSIBLE: {
                    stopSwipeRefreshing(rootView);
                    break;
                }
                case CONTENT_ACCESSIBLE: {
                    stopSwipeRefreshing(rootView);
                    // On access, progress is requested and the views are rebuilt from the field
                    // course; the result object itself is not used.
                    if (course != null) {
                        getProgress(course);
                        onCoursesReceived(course);
                    }
                    break;
                }
                // The blocked-server case shows a toast for 7000 ms on top of stopping the
                // spinner.
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED: {
                    stopSwipeRefreshing(rootView);
                    uiMessagesHandler.showToastMessageFor(
                            getActivity(),
                            getString(R.string.message_app_server_blocker),
                            7000
                    );
                    break;
                }
            }
        } else {
            stopSwipeRefreshing(rootView);
        }
        // Marks the request as finished so that onStop does not cancel it.
        courseTask = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A request still running when the fragment stops is cancelled and its spinner is stopped.
        if (courseTask != null) {
            stopSwipeRefreshing(rootView);
            courseTask.cancel(true);
        }
        if (observer != null) {
            getContext().getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        // Shuts down ThreadInitializer's work when the fragment stops.
        ThreadInitializer.shutdown();
    }

    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // Watches the sync table URI, including descendant URIs, until onStop unregisters the
        // observer.
        observer = new TableObserver(new Handler());
        getContext().getContentResolver().registerContentObserver(SyncAdapter.CONTENT_URI, true, observer);

        // Each start resumes pending downloads and checks access to content that is already
        // downloaded.
        offlineHelper.considerResumingDownloads();
        offlineHelper.checkDownloadedContentAccess();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and unregistration in onPause mean that none of the @Subscribe
        // handlers run while the fragment is paused.
        EventBus.getDefault().register(this);

        initializeCtaButton();

        // Progress is refreshed on return only after a first content response, so the first resume
        // does not duplicate the request that onRequestCompleted makes.
        if (courseDataReceived) {
            getProgress(course);
        }

        notifyDataSetChanged();
    }

    /**
     * Redraws whichever adapters exist and rebuilds the options menu.
     */
    private void notifyDataSetChanged() {
        if (coursesAdapter != null) {
            coursesAdapter.notifyDataSetChanged();
        }

        if (lecturesAdapter != null) {
            lecturesAdapter.notifyDataSetChanged();
        }

        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


// **************************************** Assignment Management ******************************************/

    @Subscribe
    public void onRemoveSelfAssignmentViewEvent(RemoveSelfAssignmentViewEvent removeSelfAssignmentViewEvent) {
        if (application.isConnected()) {
            new RemoveSelfAssignmentService(b -> {
                if (b) {
                    updateAssignmentStatusEvent(null);
                } else {
                    Toast.makeText(getContext(), R.string.assignment_remove_fail, Toast.LENGTH_LONG).show();
                }
            }, getActivity()).execute(course.getAssignment().getUserAssignmentId());
        } else {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_self_assign_task_when_online));
        }
    }

// **************************************** Navigation Menu ******************************************/

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Download mode uses its own menu; the normal menu sets bookmark, information, offline and
        // PDF items.
        if (isInDownloadMode) {
            inflater.inflate(R.menu.context_menu_offline, menu);
        } else {
            inflater.inflate(R.menu.context_offline, menu);
            MenuItem saveOfflineMenuItem = menu.findItem(R.id.action_save_offline);
            MenuItem bookmarkMenuItem = menu.findItem(R.id.bookmark_icon_view);
            MenuItem courseInformationMenuItem = menu.findItem(R.id.action_course_information);
            MenuItem downloadPdfMenuItem = menu.findItem(R.id.action_download_pdf);

            bookmarkMenuItem.setVisible(true);
            // The bookmark icon reflects course.isBookmarked, which is why the menu is rebuilt
            // after the bookmark response.
            if (course.isBookmarked()) {
                bookmarkMenuItem.setIcon(R.drawable.ic_baseline_bookmark_marked);
            } else {
                bookmarkMenuItem.setIcon(R.drawable.ic_baseline_bookmark);
            }

            // The two literals differ, so TextUtils.equals returns false and both items are made
            // visible.
            if (!TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android")) {
                saveOfflineMenuItem.setVisible(true);
                courseInformationMenuItem.setVisible(true);
            }

            bookmarkMenuItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            bookmarkMenuItem.getIcon().setTint(Color.WHITE);
            courseInformationMenuItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            saveOfflineMenuItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            // Offline, the PDF item is greyed and disabled. It is visible only when the course has
            // e-books.
            downloadPdfMenuItem.getIcon().setColorFilter(!application.isConnected() ? getResources().getColor(R.color.raccoon_600) : Color.WHITE, PorterDuff.Mode.SRC_IN);

            downloadPdfMenuItem.setEnabled(application.isConnected());
            downloadPdfMenuItem.setVisible((course.getEBooks() != null && !course.getEBooks().isEmpty()));
            Log.d("ebook", "onCreateOptionsMenu: " + (course.getEBooks() != null && !course.getEBooks().isEmpty()));
            Log.d("ebook", "onCreateOptionsMenu3: " + !course.getEBooks().isEmpty());
            Log.d("ebook", "onCreateOptionsMenu2: " + (course.getEBooks() != null));
            // This overrides the earlier visibility: save-offline shows only on the videos tab of
            // a course with lectures.
            if(saveOfflineMenuItem!=null)
                saveOfflineMenuItem.setVisible(course.hasLectures() && tab == 0);
        }
    }


// ******************************************* Adapter init and set ************************************************************/

    private void initAdapter() {
        // Both adapters are built from live Realm queries over the course children. Existing
        // adapters are kept, so they are rebuilt only after onDestroyView clears them.
        RealmResults<Course> courses = course.getCourses().where().findAll();
        if (coursesAdapter == null) {
            coursesAdapter = new CourseAdapter(getContext(), courses, tab);
        }

        RealmResults<Lecture> lectures = course.getLectures().where().findAll();
        if (lecturesAdapter == null) {
            lecturesAdapter = new LecturesAdapter(getContext(), lectures, tab);
        }
    }

    /**
     * Picks the list adapter by content. If a course has both child courses and lectures, the
     * lecture adapter, set second, wins.
     */
    private void setAdapter() {
        if (course.hasCourses()) {
            courseListRecycler.setAdapter(coursesAdapter);
        }
        if (course.hasLectures()) {
            courseListRecycler.setAdapter(lecturesAdapter);
        }

        setSwipeOnScrollListener(rootView, courseListRecycler);

        // The lecture adapter sends save and cancel actions back to this fragment's
        // OfflineContentMangerListener methods.
        lecturesAdapter.setOfflineManager(this);

        RecyclerView.LayoutManager assignmentLayoutManager = new LinearLayoutManager(getContext());
        courseListRecycler.setLayoutManager(assignmentLayoutManager);
        // Item animations are off for this list.
        courseListRecycler.setItemAnimator(null);

        // Applies the current download mode to the toolbar, the CTA and the lecture adapter.
        toggleDownloadMode();
    }

// **************************************** App Navigation *******************************///////

    private void initializeCtaButton() {
        if (getActivity() != null) {
            if (ctaButton != null) {
                if (tab == 0) {
                    if (hasUserSubscription && course.hasLectures()) {
                        PlayerResumeService resumeCTAService;
                        // The last-position endpoint is built with the numeric course uid; on
                        // reply, setupResumeButton configures the button.
                        String endPoint = WSConfig.buildServiceURL("course/%s/last-position.json", String.valueOf(course.getUidLong()));
                        resumeCTAService = new PlayerResumeService(lecture -> setupResumeButton(), getActivity(), endPoint);
                        resumeCTAService.execute();
                    } else if (!hasUserSubscription) {
                        ctaButton.setVisibility(View.VISIBLE);
                        buyCourse();
                    } else {
                        ctaButton.setVisibility(View.GONE);
                    }
                } else {
                    ctaButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hidden by default; shown when the course has an exam. NON_COMPLETED gives "take exam" and
     * any other state gives "retake".
     */
    private void initializeExamButton() {
        examButton.setVisibility(View.GONE);
        if (getActivity() != null && ctaButton != null) {
            examButton.setVisibility(course.isHasExam() ? View.VISIBLE : View.GONE);
            if (course.getExam() != null && course.getExam().getExamState() != null) {
                switch (course.getExam().getExamState()) {
                    case NON_COMPLETED: {
                        examButton.setText(R.string.label_take_exam);
                        break;
                    }

                    default: {
                        examButton.setText(R.string.label_retake_exam);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Without an assignment the assign button is shown. With an own assignment, the card list
     * replaces the button. Parent assignments are loaded into the same adapter and make the card
     * list visible either way.
     */
    private void initializeAssignmentStatus() {
        Assignment assignment = course.getAssignment();

        if (assignment != null) {
            AssignmentsCardAdapter assignmentsCardAdapter = new AssignmentsCardAdapter(getActivity());
            if (assignment.isHasAssignment()) {
                actionAssignButton.setVisibility(View.GONE);
                assignmentsItemsRecycler.setVisibility(View.VISIBLE);
                assignmentsItemsRecycler.setAdapter(assignmentsCardAdapter);
                assignmentsItemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                assignmentsCardAdapter.loadAssignment(assignment, AssignmentType.COURSE);
            } else {
                actionAssignButton.setVisibility(View.VISIBLE);
                // The assign button opens the same dialog as the EventBus event, by calling the
                // handler directly with null.
                actionAssignButton.setOnClickListener(view -> onOpenSelfAssignmentViewEvent(null));
                assignmentsItemsRecycler.setVisibility(View.GONE);
            }

            if (assignment.getParentAssignments() != null && !assignment.getParentAssignments().isEmpty()) {
                assignmentsItemsRecycler.setVisibility(View.VISIBLE);
                assignmentsItemsRecycler.setAdapter(assignmentsCardAdapter);
                assignmentsItemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                assignmentsCardAdapter.loadParentAssignment(assignment, AssignmentType.COURSE);
            }

        } else {
            assignmentsItemsRecycler.setVisibility(View.GONE);
            actionAssignButton.setVisibility(View.VISIBLE);
            actionAssignButton.setOnClickListener(view -> onOpenSelfAssignmentViewEvent(null));
        }
    }

    /**
     * Opens the self-assignment dialog online. Without an assignment, dueDate is null and
     * assignmentId is 0; an id of 0 or below is also sent as 0.
     */
    @Subscribe
    public void onOpenSelfAssignmentViewEvent(OpenSelfAssignmentViewEvent selfAssignmentViewEvent) {
        if (application.isConnected()) {
            FragmentManager fm = getChildFragmentManager();
            SelfAssignmentFragment selfAssignmentFragment = new SelfAssignmentFragment();

            Bundle assignmentBundle = new Bundle();
            assignmentBundle.putString("scope", "course");
            assignmentBundle.putInt("arg_course_uid", course.getUidLong());
            assignmentBundle.putString("dueDate", course.getAssignment() != null ? course.getAssignment().getDueDate() : null);
            assignmentBundle.putInt("assignmentId", course.getAssignment() != null && course.getAssignment().getId() > 0 ? course.getAssignment().getId() : 0);

            selfAssignmentFragment.setArguments(assignmentBundle);
            selfAssignmentFragment.show(fm, "tag");
        } else {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_self_assign_task_when_online));
        }
    }

    /**
     * Rebuilds the assignment section from the course when assignment data arrives.
     */
    @Subscribe
    public void onCourseAssignmentsEvent(CourseAssignmentsEvent courseAssignmentsEvent) {
        initializeAssignmentStatus();
    }

    /**
     * Without access, the unlock flow starts with view state 1. With access, it opens
     * bookmark-list selection online, or shows an offline dialog whose OK button does nothing
     * beyond closing it.
     */
    public void onBookmarkClick(boolean canBookmark, Context context) {
        if (!canBookmark) {
            Bundle bundle = new Bundle();
            bundle.putInt("free_trial_on_demand_view_state", 1);
            moduleMediator.unlockContent(bundle);
        } else {
            if (application.isConnected()) {
                Intent intent = new Intent(context, MultipleBookmarkSelectionListActivity.class);
                Bundle bundles = new Bundle();
                bundles.putInt("bookmarkedItemId", course.getUidLong());
                bundles.putString("scope", "courses");
                intent.putExtras(bundles);
                context.startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.message_no_internet_connection))
                        .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                        .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> {
                        });
                builder.show();
            }
        }
    }

    /**
     * Course information needs a connection: offline it shows a dialog and returns; otherwise it
     * passes uid, title, description and image URL to the information activity.
     */
    public void onCourseInformationClick(Context context) {

        if (!application.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.message_no_internet_connection))
                    .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> {
                    });
            builder.show();
            return;
        }
        Intent intent = new Intent(context, CourseInformationActivity.class);
        intent.putExtra("arg_course_uid", course.getUidLong());
        intent.putExtra("courseTitle", course.getTitle());
        intent.putExtra("courseDescription", course.getDescription());
        intent.putExtra("courseUrl", course.getImageURL());
        context.startActivity(intent);
    }

    /**
     * Opens the final-exam view; unlike the other screens, the uid is passed here as a string.
     */
    @OnClick(R.id.action_exam)
    public void onExamButtonOnClick() {
        Intent intent = new Intent(getActivity(), QuizOverviewActivity.class);
        intent.putExtra("arg_fragment_intance", "final_exam_view");
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        intent.putExtra("arg_course_uid", String.valueOf(course.getUidLong()));
        startActivityForResult(intent, Constants.REQUEST_COURSE_EXAM);
    }

    /**
     * Shows the button when a user is logged in, a resume lecture exists and tab is 0. It hides
     * the button when a logged-in user has no resume lecture. With no logged-in user, visibility
     * is left as it was.
     */
    private void setupResumeButton() {
        if (getActivity() != null) {
            if (application.getLoggedInUser() != null) {
                if (course.getResumeLecture() != null && getActivity() != null) {
                    if (tab == 0) {
                        ctaButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    ctaButton.setVisibility(View.GONE);
                }
            }

            ctaButton.setText(getString(R.string.action_continue));
            // The button is disabled on tap to block repeated taps until continueLecturePlaying
            // enables it again. Offline, it uses the cached resume lecture; online, it refreshes
            // the position first.
            ctaButton.setOnClickListener(view -> {
                ctaButton.setEnabled(false);
                if (!application.isConnected()) {
                    continueLecturePlaying();
                } else {
                    String endPoint = WSConfig.buildServiceURL("course/%s/last-position.json", String.valueOf(course.getUidLong()));
                    PlayerResumeService resumeCTAService = new PlayerResumeService(lecture -> continueLecturePlaying(), getActivity(), endPoint);
                    resumeCTAService.execute();
                }
            });
        }
    }

    /**
     * Opens the resume lecture at its saved second. Without one, nothing opens, but the button is
     * still enabled again.
     */
    private void continueLecturePlaying() {
        ResumeLecture resumeLecture = course.getResumeLecture();

        if (resumeLecture != null && getActivity() != null) {
            Bundle bundle = new Bundle();
            // The lecture uid string is derived from the resume lecture id by Lecture.getLuid.
            bundle.putString("arg_lecture_uid", Lecture.getLuid(resumeLecture.getId()));
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putInt("resume_player_time", resumeLecture.getSeconds());
            bundle.putString("title", resumeLecture.getTitle());
            moduleMediator.openLecture(bundle);
        }

        ctaButton.setEnabled(true);
    }

    /**
     * Turns the CTA into a subscribe button that opens the payment wall.
     */
    private void buyCourse() {
        ctaButton.setText(getString(R.string.subscribe_now_button));
        ctaButton.setOnClickListener(view -> openPurchaseDialog());
    }

    void openPurchaseDialog() {
        moduleMediator.openPaymentWall(new Bundle());
        stopSwipeRefreshing(rootView);
    }

    /**
     * Rebuilds the list now that content has arrived, because setAdapter chooses between courses
     * and lectures from the course's current children. Then it rechecks the CTA and fetches file
     * sizes.
     */
    public void onCoursesReceived(Course course) {
        stopSwipeRefreshing(rootView);
        setAdapter();
        initializeCtaButton();
        getFileSizes(this.course);
    }

    /**
     * File sizes are requested only for courses with lectures whose sizes CourseUtils reports as
     * not yet retrieved.
     */
    private void getFileSizes(final Course course) {
        CourseUtils courseUtils = new CourseUtils();
        if (course.hasLectures() && !courseUtils.areFileSizesRetrieved(course)) {
            new FilesSizesService(b -> Log.d(LOG_TAG, "File sizes retrieved"), getActivity()).executeOnExecutor(RequestsThreadPoolExecutor.getThreadPoolExecutor(), course.getUId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // In download mode, the up button leaves download mode instead of navigating back.
                if (isInDownloadMode) {
                    isInDownloadMode = false;
                    toggleDownloadMode();
                } else {
                    getActivity().onBackPressed();
                }
                return true;
            }

            case R.id.bookmark_icon_view: {
                // Bookmarking depends on whether preferences grant the user access.
                onBookmarkClick(preferences.hasUserAccess(), getContext());
                return true;
            }

            case R.id.action_course_information: {
                onCourseInformationClick(getContext());
                return true;
            }

            case R.id.action_save_offline: {
                isInDownloadMode = true;
                toggleDownloadMode();
                return true;
            }

            case R.id.action_download_pdf: {
                showEbooks(course.getEBooks());
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies isInDownloadMode. Entering sets the offline title and hides the CTA; leaving clears
     * the title and recomputes the CTA. The menu is then rebuilt so the matching menu is inflated.
     */
    private void toggleDownloadMode() {
        if (isInDownloadMode) {
            toolbar.setTitle(getResources().getString(R.string.title_context_menu_offline));
            ctaButton.setVisibility(View.GONE);
            lecturesAdapter.setDownloadMode(isInDownloadMode);
        } else {
            toolbar.setTitle("");
            lecturesAdapter.setDownloadMode(isInDownloadMode);
            initializeCtaButton();
        }
        getActivity().invalidateOptionsMenu();
    }

    @Subscribe
    public void onEvent(final DownloadProgressEvent downloadprogressEvent) {
        notifyOfflineContentChanged(downloadprogressEvent);
    }

    /**
     * On the main thread, it updates the lecture adapter's percentage. For an attached fragment it
     * then alerts on three failure states; other states show nothing.
     */
    private void notifyOfflineContentChanged(final DownloadProgressEvent downloadprogressEvent) {
        ThreadInitializer.executeOnMainThread(() -> {
            if (lecturesAdapter != null) {
                lecturesAdapter.setDownloadingCoursePercentage(downloadprogressEvent.getProgress());
            }
            if (getActivity() != null) {
                switch (downloadprogressEvent.getDownloadManagerState()) {
                    case SERVER_NOT_ACCESSIBLE:
                        uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_possible), getActivity().getString(R.string.message_server_not_accessible_while_downloading));
                        break;
                    case ACCESS_DENIED:
                        uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_allowed), getActivity().getString(R.string.message_bought_content_not_downloadable));
                        break;
                    case DISABLED:
                        uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_possible), getActivity().getString(R.string.message_download_manager_disabled));
                        break;
                }
            }
        });
    }

    /**
     * Delegates offline saving of a lecture, asked for by the lecture adapter, to the offline
     * manager.
     */
    @Override
    public boolean saveOffline(Context context, Lecture lecture) {
        return offlineHelper.saveOffline(context, lecture);
    }

    @Override
    public void cancelDownload(Lecture lecture) {
        offlineHelper.cancelDownload(lecture);
    }

    /**
     * Lists the course e-books in a dialog. Tapping one opens its URL with ACTION_VIEW; cancel
     * dismisses the dialog.
     */
    private void showEbooks(List<Ebook> ebooks) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.title_ebooks));
        builder.setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss());

        final ArrayAdapter<Ebook> adapter = new ArrayAdapter<Ebook>(getContext(),
                R.layout.item_select_dialog, ebooks) {
            private class ViewHolder {
                TextView title;
            }

            ViewHolder holder;

            // Reuses recycled rows through the tag holder, so text1 is looked up only when a row
            // is first inflated.
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_select_dialog, null);

                    holder = new ViewHolder();
                    holder.title = (TextView) convertView.findViewById(android.R.id.text1);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.title.setText(ebooks.get(position).getTitle());

                return convertView;
            }
        };
        // The adapter gets no listener here; clicks are handled by the list view listener set
        // after create.
        builder.setAdapter(adapter, null);
        AlertDialog dialog = builder.create();
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            Ebook ebook = adapter.getItem(position);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ebook.getUrl())));
        });
        dialog.show();
    }
}
