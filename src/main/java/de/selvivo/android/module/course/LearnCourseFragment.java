/*
 * Shows a course's learning page: title, cover image, learn progress, an expandable list of its
 * lectures and sub-courses, and one call-to-action button that starts, continues or unlocks the
 * course. onCreate injects dependencies, opens the fragment's Realm and prepares a connectivity
 * receiver. onActivityCreated runs init(), which loads the course from Realm by the
 * "arg_course_uid" argument and builds the views. onStart registers the receiver and EventBus and
 * refreshes: a CoursesContentService request is started with this fragment as its callback, and
 * onRequestCompleted reloads the course from Realm and rebuilds the list and button. onStop
 * cancels that request and unregisters both listeners. The toolbar's save-offline item switches
 * the list into a download mode through an action mode; the course, the list adapter and the
 * connectivity flag are shared by all these paths.
 */
package de.selvivo.android.module.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.FilesSizesService;
import de.selvivo.android.module.course.service.GetCourseRelationService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.discover.ICtaFlow;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.RequestsThreadPoolExecutor;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.WrapperExpandableListAdapter;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LearnCourseFragment extends BaseAppFragment implements CommunicationService<Course>, ICtaFlow {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Inject
    OfflineContentManager offlineHelper;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @BindView(R.id.title)
    TextView courseTitleView;

    @BindView(android.R.id.list)
    ExpandableListView coursesListView;

    @BindView(R.id.progress_learn_progressbar)
    ProgressBar learnProgressBar;

    @BindView(R.id.learn_progress_percentage)
    TextView learnProgressPercentages;

    @BindView(R.id.action_cta)
    Button ctaButton;

    Button ctaButtonInAppBrowserButton;

    private final String LOG_TAG = LearnCourseFragment.class.getSimpleName();

    private View rootView;

    ImageView imageView;

    /**
     * Last relation state taken from a server result; onRequestCompleted compares it with a
     * CONTENT_UPDATED result and skips rebuilding when they match.
     */
    private RelationState relationState;

    private BroadcastReceiver networkBroadcastReceiver;

    /**
     * Kept current by the network receiver and pushed into the adapter, so list clicks on lectures
     * that are not fully downloaded are blocked while offline.
     */
    private boolean hasNoNetworkConnectivity;

    private Realm realm;
    private User loggedInUser;

    /**
     * Running content request, kept so onStop and selectItem can cancel it; onRequestCompleted
     * sets it back to null.
     */
    private CoursesContentService courseTask;

    private MenuItem offlineMenuItem;
    private MenuItem offlineMenuItemBookmark;
    private MenuItem courseInformationMenuItem;

    private View listFooterView;

    private CourseExpandableListAdapter coursesListViewAdapter;

    /**
     * Managed object of this fragment's Realm, so it is only read on the main thread; the
     * background image saving works on an unmanaged copy instead.
     */
    private Course course;

    private WrapperExpandableListAdapter wrapperAdapter;

    private Executor threadPoolExecutor;

    boolean isTouched = false;

    /**
     * Callback to manage the life cycle of the context menu.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            // Without an adapter there is nothing to put into download mode, so returning false
            // keeps the action mode from starting.
            if (coursesListViewAdapter != null) {
                inflateActionMode(mode, menu);
                coursesListViewAdapter.setDownloadMode(true);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(final ActionMode mode) {
            // Leaves download mode and shows the action bar again; showHeaderView(true) also
            // rebuilds the CTA button, which needs the adapter checked here.
            if (coursesListViewAdapter != null) {
                coursesListViewAdapter.setDownloadMode(false);
                showHeaderView(true);
            }
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            return true;
        }

        @Override
        public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            return false;
        }
    };

    @Inject
    public LearnCourseFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Closed in onDestroy; every read of course in this fragment goes through this instance.
        realm = Realm.getDefaultInstance();

        hasNoNetworkConnectivity = !application.haveNetworkConnection();
        networkBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Re-reads the connectivity state on each broadcast instead of parsing the intent,
                // then updates the list if it exists.
                hasNoNetworkConnectivity = !application.haveNetworkConnection();
                if (coursesListViewAdapter != null) {
                    coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
                }
            }
        };
        threadPoolExecutor = RequestsThreadPoolExecutor.getThreadPoolExecutor();
        // In subscription mode the subscription configuration is requested once per fragment
        // creation.
        if (WSConfig.isInSubscriptionMode()) {
            ApiService.startSubscriptionConfigurationsAction(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_learn, container, false);
        ButterKnife.bind(this, rootView);
        // The image view belongs to the activity layout, not to this fragment's view, so it can be
        // null and displayImage checks for that.
        imageView = getActivity().findViewById(R.id.image);
        ctaButtonInAppBrowserButton = rootView.findViewById(R.id.action_discover);
        setHasOptionsMenu(true);
        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // Paired with the unregister in onStop, so connectivity changes only update the list while
        // the fragment is started.
        getActivity().registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        getContext().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
        // Resumes pending downloads and checks access to downloaded content before the refresh
        // below, which may resume downloads again when connected.
        offlineHelper.considerResumingDownloads();
        offlineHelper.checkDownloadedContentAccess();
        // Registered before onRefresh so download progress events posted during the refresh reach
        // onEvent.
        EventBus.getDefault().register(this);
        onRefresh();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Unregistering can throw IllegalArgumentException when the receiver is not registered;
        // that case is only logged.
        ThreadInitializer.shutdown();
        EventBus.getDefault().unregister(this);
        try {
            getActivity().unregisterReceiver(networkBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Unregister broadcast receiver.", e);
        }
        // A running content request is cancelled so its result does not arrive after the fragment
        // stopped; the spinner is stopped first because no result will stop it.
        if (courseTask != null) {
            stopSwipeRefreshing(rootView);
            courseTask.cancel(true);
        }
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.context_offline, menu);
        offlineMenuItem = menu.findItem(R.id.action_save_offline);
        offlineMenuItemBookmark = menu.findItem(R.id.bookmark_icon_view);
        courseInformationMenuItem = menu.findItem(R.id.action_course_information);
        // Both icons are tinted white with SRC_IN, which keeps the icon shape and replaces its
        // colour.
        offlineMenuItem.getIcon().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_IN));
        offlineMenuItemBookmark.getIcon().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_IN));
        MenuItem downloadAnkiPdf = menu.findItem(R.id.action_download_pdf);
        // Offline, the download item is tinted grey and disabled; online it is white and enabled.
        downloadAnkiPdf.getIcon().setColorFilter(
            application.isConnected() ? Color.WHITE : getResources().getColor(R.color.raccoon_600),
            PorterDuff.Mode.SRC_IN);
        downloadAnkiPdf.setEnabled(application.isConnected());
        // course is set in init(); if the options menu is built before init() or the course was
        // not found, the item stays hidden.
        downloadAnkiPdf.setVisible(course != null && course.getEBooks() != null && !course.getEBooks().isEmpty());

        if (offlineMenuItem != null) {
            offlineMenuItem.setVisible(true);
        }
        if (!TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android")) {
            offlineMenuItemBookmark.setVisible(true);
            courseInformationMenuItem.setVisible(true);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // After request 10002 the page is reloaded only when online, and the adapter's
        // startable-course map is cleared so it is rebuilt from the new content.
        if (requestCode == 10002 && application.isConnected()) {
            startSwipeRefreshing(rootView);
            onRefresh();

            if (coursesListViewAdapter != null) {
                coursesListViewAdapter.clearStartableCourseMap();
            }
        }
        // A RESULT_OK for request 10003 reloads the page and starts an ActiveContentService;
        // result code 10008 for the same request finishes the whole activity.
        if (requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
                new ActiveContentService(null, getActivity()).execute();
            }
        }
        if (requestCode == 10003 && resultCode == 10008) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses its own Realm instance, closed by try-with-resources, to write the relation of the
     * given course inside a transaction.
     */
    private void updateCourseRelation(Course selectedCourse, RelationState relationState) {
        try (Realm defaultInstance = Realm.getDefaultInstance()) {
            defaultInstance.executeTransaction(realm ->
                selectedCourse.getRelation().saveRelation(relationState)
            );
        }
    }

    private void triggerCoursePageRefresh() {
        // Without a loaded course there is nothing to request, so only the spinner is stopped.
        if (course == null) {
            stopSwipeRefreshing(rootView);
            return;
        }
        startSwipeRefreshing(rootView);

        // The two literals compared here differ, so the path with user_learn_progress=1 and
        // is_discovery=0 is the one used; %s is filled with the course's normalized title.
        courseTask = new CoursesContentService(this, getActivity(),
            TextUtils.equals("medicalwl", "medicine") ?
                "courses/%s" :
                "course/content/%s.json?user_learn_progress=1&is_discovery=0");
        courseTask.executeOnExecutor(threadPoolExecutor, course.getNormalizedTitle());
    }

    private void init() {
        // An absent argument becomes an empty uid; if no course matches, course stays null and
        // nothing below is set up.
        final String course_uId = getArguments().getString("arg_course_uid", "");
        course = Course.getCourse(realm, course_uId);
        Log.d("http", "Init course:" + course_uId);
        if (course != null) {
            courseTitleView.setText(course.getTitle());
            displayImage(course);
            loggedInUser = application.getLoggedInUser();
            if (loggedInUser != null) {
                getActionBar().setTitle("");
                showLearnProgress(course);
                initInAppBrowserButton(course);

                // The list, file sizes and CTA button are only built for a course with content;
                // initializeCtaButton needs the adapter that createExpandableListView creates.
                if (course.hasContent()) {
                    createExpandableListView(course);
                    getFileSizes(course);
                    initializeCtaButton(course);
                } else {
                    ctaButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initInAppBrowserButton(Course course) {
        if (ctaButtonInAppBrowserButton != null) {
            String inAppBrowserUrl = course.getInAppBrowserUrl();
            // The button is shown only when the course has an in-app browser URL; the URL is
            // captured in the click listener when it is set.
            if (inAppBrowserUrl != null) {
                ctaButtonInAppBrowserButton.setVisibility(View.VISIBLE);
                ctaButtonInAppBrowserButton.setOnClickListener(view ->
                    openWebViewFor(inAppBrowserUrl)
                );
                ctaButtonInAppBrowserButton.setText(getText(R.string.action_cta_in_app_browser));
            } else {
                ctaButtonInAppBrowserButton.setVisibility(View.GONE);
            }
        }
    }

    private void initializeCtaButton(Course course) {
        int visibility = View.VISIBLE;
        // Requires coursesListViewAdapter to be non-null. In the adapter's offline mode, or
        // without an activity, the button is hidden.
        if (getActivity() != null && !coursesListViewAdapter.isOfflineMode()) {
            if (course.isOwned()) {
                // For an owned course, progress exactly 0 means start; a null progress or any
                // other value means continue. Example: owned with 40% progress shows the continue
                // label.
                if (course.getCourseLearnProgress() != null && course.getCourseLearnProgress().getValue() == 0) {
                    startCourse();
                } else {
                    continueCourse();
                }
            } else {
                // For a course that is not owned: no or zero progress plus free contents shows
                // start, otherwise a price shows unlock, otherwise the button is hidden. Example:
                // progress 20 and a price set leads to buyCourse.
                CourseLearnProgress courseLearnProgress = course.getCourseLearnProgress();
                // Start free course
                if ((courseLearnProgress == null || courseLearnProgress.getValue() == 0) &&
                    course.hasFreeContents(course)) {
                    startCourse();
                } else if (course.getPrice() != null) {
                    buyCourse();
                } else {
                    visibility = View.GONE;
                }
            }
        } else {
            visibility = View.GONE;
        }
        ctaButton.setVisibility(visibility);
    }

    private void continueCourse() {
        ctaButton.setText(getString(R.string.action_continue));
        ctaButton.setOnClickListener(view -> {
                // Disabled to ignore further taps while the resume position is loaded;
                // continueLecturePlaying enables it again.
                ctaButton.setEnabled(false);

                if (!application.isConnected()) {
                    continueLecturePlaying();
                } else {
                    // Online, the last position is fetched first; the callback ignores its
                    // argument and reads the resume lecture stored on the course.
                    new PlayerResumeService(lecture -> {
                        continueLecturePlaying();
                    }, getActivity(), WSConfig.buildServiceURL("course/%s/last-position.json", course.getUId())).execute();
                }
            }
        );
    }

    private void continueLecturePlaying() {
        // Opens the lecture at the saved second through the module mediator only when a resume
        // lecture exists and the fragment is attached; the button is enabled again in every case.
        ResumeLecture resumeLecture = course.getResumeLecture();
        if (resumeLecture != null && getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("arg_lecture_uid", Lecture.getLuid(resumeLecture.getId()));
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putInt("resume_player_time", resumeLecture.getSeconds());
            bundle.putString("title", resumeLecture.getTitle());
            moduleMediator.openLecture(bundle);
        }
        ctaButton.setEnabled(true);
    }

    @Override
    public void buyCourse() {
        ctaButton.setText(getString(R.string.action_unlock_started_course));
        ctaButton.setOnClickListener(view -> openPurchaseDialog());
    }

    @Override
    public void takeFreeCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void startTestingCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void startCourse() {
        ctaButton.setText(getString(R.string.action_start_course));
        ctaButton.setOnClickListener(view -> startFirstLecture());
    }

    private void startFirstLecture() {
        // Does nothing when no lecture can be found, for example when nothing in the course tree
        // is owned or free.
        Lecture firstLecture = findFirstLecture(course);
        if (firstLecture != null) {
            startLecture(firstLecture);
        }
    }

    private void displayImage(Course course) {
        // Stored image bytes take priority; without them the image is loaded from the course's URL
        // through the image wrapper.
        if (course.getImageByte() != null) {
            ByteArrayInputStream imageStream = new ByteArrayInputStream(course.getImageByte());
            Bitmap theImage = BitmapFactory.decodeStream(imageStream);
            if (imageView != null) {
                imageView.setImageBitmap(theImage);
            }
        } else {
            imageWrapper.load(imageView, course.getImageURL());
        }
    }

    void openPurchaseDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("arg_course_uid", course.getUId());
        moduleMediator.openPaymentWall(bundle);
        // The spinner is stopped because this is also reached after a refresh started the request.
        stopSwipeRefreshing(rootView);
    }

    /**
     * Depth-first search. When the course's relation compares equal to OWNED its first lecture is
     * returned; otherwise the first lecture that is free for all or for logged-in users. If none
     * is found, the child courses are searched in order and the first hit is returned, else null.
     */
    private Lecture findFirstLecture(Course course) {
        if (course.hasLectures()) {
            if (course.getRelation() != null && course.getRelation().equals(RelationState.OWNED)) {
                return course.getLectures().get(0);
            }
            for (Lecture lecture : course.getLectures()) {
                if (lecture.getPurchasableState() == PurchasableState.FREE_FOR_ALL ||
                    lecture.getPurchasableState() == PurchasableState.FREE_FOR_LOGGED_IN) {
                    return lecture;
                }
            }
        }
        if (course.hasCourses()) {
            for (Course child : course.getCourses()) {
                Lecture lecture = findFirstLecture(child);
                if (lecture != null) {
                    return lecture;
                }
            }
        }
        return null;
    }


    @Override
    public void onRequestCompleted(Course resultData) {
        // A null result or a detached fragment only stops the spinner; in all cases the list gets
        // the current connectivity flag and courseTask is cleared at the end.
        if (resultData != null && getActivity() != null) {

            switch (resultData.getRequestStatusCode()) {
                case NO_CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    stopSwipeRefreshing(rootView);
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string.message_app_server_blocker), 7000);
                    break;
                case CONTENT_UPDATED:
                    // Relation unchanged, nothing to reload
                    if (this.relationState != null && resultData.getRelation() != null && this.relationState == resultData.getRelation().getRelation()) {
                        break;
                    }

                    if (resultData.isOwned()) {
                        if (resultData.getRelation() != null) {
                            this.relationState = resultData.getRelation().getRelation();
                        }
                        // The fragment's own course is marked owned in Realm, then progress, list
                        // and CTA button are rebuilt from it.
                        updateCourseRelation(course, RelationState.OWNED);
                        showLearnProgress(course);
                        createExpandableListView(course);
                        initializeCtaButton(course);
                    } else if (resultData.isTrialMode()) {
                        Log.d(LOG_TAG, "Course is TRIAL");
                        if (coursesListViewAdapter != null) {
                            coursesListViewAdapter.clearStartableCourseMap();
                        }
                        createExpandableListView(course);
                    } else {
                        Log.d(LOG_TAG, "Course is available. Open shop view");
                        // Neither owned nor trial: the learning page is replaced by the decider
                        // fragment for this course.
                        openDeciderContainer(resultData);
                    }
                    break;
                case CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    // Refreshes the Realm so the data written by the request is visible, then
                    // looks the course up again by uId; the lookup result is used without a null
                    // check.
                    realm.refresh();
                    course = realm.where(Course.class).equalTo("uId", course.getUId()).findFirst();
                    if (course.getRelation() != null) {
                        this.relationState = course.getRelation().getRelation();
                    }
                    courseTitleView.setText(course.getTitle());
                    // Progress images are saved on a background thread; the list and button are
                    // rebuilt right away from the course as it is.
                    saveLearnProgressImagesInBackground(course);
                    showLearnProgress(course);
                    createExpandableListView(course);
                    initializeCtaButton(course);
                    initInAppBrowserButton(course);
                    getFileSizes(course);

                    // Asks for the course relation with this fragment as callback, so its result
                    // comes back through a CommunicationService<Course> callback.
                    new GetCourseRelationService(this, getActivity()).execute(course.getUId());

                    break;
                default:
                    break;
            }
        } else {
            stopSwipeRefreshing(rootView);
        }
        if (coursesListViewAdapter != null) {
            coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
        }
        courseTask = null;
    }

    private void openDeciderContainer(Course selectedCourse) {
        try {
            // Pops the top back-stack entry, then replaces the container with the decider
            // fragment; committing after the activity saved its state throws
            // IllegalStateException, which is only logged.
            getActivity().getSupportFragmentManager().popBackStack();
            final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            CourseDeciderFragment deciderContainerFragment = new CourseDeciderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", selectedCourse.getUId());
            deciderContainerFragment.setArguments(bundle);

            ft.replace(R.id.container, deciderContainerFragment, "fragment_course").addToBackStack(null);
            ft.commit();
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "", e);
        }
    }

    private void saveLearnProgressImagesInBackground(final Course resultData) {
        // Realm objects cannot be passed between threads, so an unmanaged copy of depth 0 is made;
        // only its uId is used on the background thread.
        final Course unmanagedCourse = realm.copyFromRealm(resultData, 0);
        ThreadInitializer.executeOnBackgroundThread(() -> saveLearnProgressImages(unmanagedCourse));
    }

    private void createExpandableListView(final Course course) {
        // The adapters and list footer are created once; later calls reuse the adapter, clear its
        // startable-course map, set the new course and reattach the wrapper if the list lost it.
        if (coursesListViewAdapter == null) {
            coursesListViewAdapter = new CourseExpandableListAdapter(getActivity(), false, offlineHelper, course, true);
            wrapperAdapter = new WrapperExpandableListAdapter(coursesListViewAdapter);
            initViews();
        } else {
            coursesListViewAdapter.clearStartableCourseMap();
            coursesListViewAdapter.setCourse(course);
            if (coursesListView.getAdapter() == null) {
                coursesListView.setAdapter(wrapperAdapter);
            }
        }

        // When the course holds only basic courses, every group is expanded; the group click
        // listener then never collapses them.
        if (coursesListViewAdapter.isHasOnlyBasicCourses()) {
            for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                coursesListView.expandGroup(i);
            }
        }

        coursesListViewAdapter.setIsCourseOwned(course.isOwned());
        // Listeners and swipe scroll handling are set again on each rebuild, replacing the
        // previous ones.
        setListViewListeners();
        setSwipeOnScrollListener(rootView, coursesListView);
        coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
    }

    private void showLearnProgress(final Course course) {
        if (getActivity() != null) {
            CourseLearnProgress progress = course.getCourseLearnProgress();
            if (progress != null) {
                // Formats the value with a literal percent sign, for example progress 40 gives
                // "40% " followed by the label; without progress the text shows 0 and the bar
                // keeps its value.
                learnProgressPercentages.setText(String.format("%s%% %s", progress.getValue(), getString(R.string.label_learn_progress_percentage)));
                learnProgressBar.setProgress(progress.getValue());
            } else {
                learnProgressPercentages.setText(String.format("%s%% %s", 0, getString(R.string.label_learn_progress_percentage)));
            }
        }
    }

    private void getFileSizes(final Course baseCourse) {
        // Only requests file sizes that are not yet retrieved; the callback only logs.
        if (!new CourseUtils().areFileSizesRetrieved(baseCourse)) {
            FilesSizesService service = new FilesSizesService(result -> Log.d(LOG_TAG, "File size retrieved."), getActivity());
            service.executeOnExecutor(threadPoolExecutor, baseCourse.getUId());
        }
    }

    private void initViews() {
        initializeListView();
    }

    private void initializeListView() {
        if (getActivity() != null) {
            // The footer is added before setAdapter, the order ListView requires on older platform
            // versions for footers.
            listFooterView = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, coursesListView, false);
            coursesListView.addFooterView(listFooterView);
        }
        coursesListView.setAdapter(wrapperAdapter);

        // With only basic courses or only lectures, the footer is removed again.
        if (coursesListViewAdapter.isHasOnlyBasicCourses() || coursesListViewAdapter.isHasOnlyLectures()) {
            coursesListView.removeFooterView(listFooterView);
            coursesListView.setFooterDividersEnabled(true);
        }
    }

    /**
     * Sets the click listeners of the expandable course list.
     */
    private void setListViewListeners() {
        // Set ListView items clicks
        coursesListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            final Object child = coursesListViewAdapter.getChild(groupPosition, childPosition);
            if (child != null && child instanceof Lecture) {
                final Lecture lecture = (Lecture) child;

                // Offline, any lecture whose download is not COMPLETED is blocked; in the
                // adapter's offline mode no lecture opens either. Returning false leaves the click
                // to the list's default handling.
                boolean blocked = hasNoNetworkConnectivity && lecture.getDownloadState() != DownloadState.COMPLETED;

                if (!blocked && !coursesListViewAdapter.isOfflineMode()) {
                    selectItem(lecture);
                }
            }
            return false;
        });
        coursesListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            final Object group = coursesListViewAdapter.getGroup(groupPosition);
            // Lecture groups open the lecture; a blocked lecture group consumes the click without
            // expanding anything.
            if (group != null && group instanceof Lecture) {
                final Lecture lecture = (Lecture) group;

                boolean blocked = hasNoNetworkConnectivity && lecture.getDownloadState() != DownloadState.COMPLETED;

                if (!blocked && !coursesListViewAdapter.isOfflineMode()) {
                    selectItem(lecture);
                    return true;
                } else if (blocked) {
                    return true;
                }
            }
            // Other groups toggle, except that groups of a course with only basic courses are
            // never collapsed.
            if (parent.isGroupExpanded(groupPosition) && !coursesListViewAdapter.isHasOnlyBasicCourses()) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition, true);
            }

            return true;
        });

        coursesListView.setOnItemLongClickListener((parent, v, position, id) -> {
            coursesListView.setItemChecked(position, true);
            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Starts the action mode on the activity toolbar; its callback switches the adapter
            // into download mode and hides the header.
            case R.id.action_save_offline:
                ((Toolbar) getActivity().findViewById(de.selvivo.android.ul.R.id.toolbar)).startActionMode(mActionModeCallback);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveLearnProgressImages(final Course resultData) {
        // This runs on a background thread with its own realm; each recursive call
        // loads its child course again by uId.
        try (Realm backgroundRealm = Realm.getDefaultInstance()) {
            // A child course not found in Realm makes this throw; the exception is caught below
            // and logged, ending work for that course only.
            Course saveForCourse = Course.getCourse(backgroundRealm, resultData.getUId());
            if (saveForCourse.hasLectures()) {
                for (final Lecture lecture : saveForCourse.getLectures()) {
                    // Checked before each lecture so an interrupted thread stops early instead of
                    // downloading every image.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    final CourseLearnProgress learnProgress = lecture.getCourseLearnProgress();
                    if (learnProgress != null) {
                        final byte[] byteArrayImage = FileUtils.getByteArrayImage(learnProgress.getImage());
                        if (byteArrayImage != null) {
                            // Each image is written in its own transaction, storing the bytes on
                            // the progress and both objects into Realm.
                            backgroundRealm.executeTransaction(realm -> {
                                    learnProgress.setLearnProgressImage(byteArrayImage);
                                    realm.copyToRealmOrUpdate(learnProgress);
                                    lecture.setCourseLearnProgress(learnProgress);
                                    realm.copyToRealmOrUpdate(lecture);
                            });

                        }
                    }
                }
            }
            if (saveForCourse.hasCourses()) {
                List<Course> courses = saveForCourse.getCourses();
                for (int i = 0; i < courses.size(); i++) {
                    // Child courses are handled recursively; each call opens its own Realm
                    // instance on the same thread.
                    saveLearnProgressImages(courses.get(i));
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not save the progress images", e);
        }
    }

    private void selectItem(final Lecture selectedCourse) {
        // Any running content request is cancelled before opening a lecture.
        if (courseTask != null) {
            courseTask.cancel(true);
        }
        CourseLearnProgress progress = course.getCourseLearnProgress();
        PurchasableState state = selectedCourse.getPurchasableState();
        // Opens the lecture if it is owned, if its state is neither PURCHASABLE nor
        // IN_COURSE_ONLY, or if the course progress is non-zero; otherwise a lock toast is shown.
        // Example: a purchasable, unowned lecture in a course at 0% shows the lock; at 15% it
        // opens.
        if (selectedCourse.isOwned() ||
            (state != PurchasableState.PURCHASABLE && state != PurchasableState.IN_COURSE_ONLY) ||
            (progress != null && progress.getValue() != 0)) {
            startLecture(selectedCourse);
        } else {
            uiMessagesHandler.showCustomToastMessageFor(getActivity(), "", R.drawable.ic_lock_24px);
        }
    }

    private void startLecture(Lecture lecture) {
        Bundle bundle = new Bundle();
        // The uid and parent course uid are only added when present; the title, normalized title
        // and owned flag are always passed to the mediator.
        if (lecture.getUId() != null) {
            bundle.putString("arg_lecture_uid", lecture.getUId());
        }
        if (lecture.getParent() != null) {
            bundle.putString("arg_course_uid", lecture.getParent().getUId());
        }
        bundle.putString("normalized_title", lecture.getNormalizedTitle());
        bundle.putString("title", lecture.getTitle());
        bundle.putBoolean("owned", lecture.isOwned());
        moduleMediator.openLecture(bundle);
    }

    private void showHeaderView(final boolean isVisible) {
        if (isVisible) {
            getActionBar().show();
            // Showing the header rebuilds the CTA button from the course, so its visibility
            // follows the current state instead of being restored blindly.
            initializeCtaButton(course);
        } else {
            getActionBar().hide();
            ctaButton.setVisibility(View.GONE);
        }
    }

    /**
     * Inflate the offline context menu into the action mode and hide the header.
     *
     * @param mode contextual action model
     * @param menu the inflated menu
     */
    private void inflateActionMode(final ActionMode mode, final Menu menu) {
        mode.getMenuInflater().inflate(R.menu.context_menu_offline, menu);
        mode.setTitle(getResources().getString(R.string.title_context_menu_offline));
        showHeaderView(false);
    }

    @Subscribe
    public void onEvent(final DownloadProgressEvent downloadprogressEvent) {
        notifyOfflineContentChanged(downloadprogressEvent);
    }

    /**
     * Update the download progress in the list and show download errors.
     */
    private void notifyOfflineContentChanged(final DownloadProgressEvent downloadprogressEvent) {
        // EventBus delivers on the posting thread by default, so the list update and alerts are
        // moved to the main thread.
        ThreadInitializer.executeOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (coursesListViewAdapter != null) {
                    coursesListViewAdapter.setDownloadingCoursePercentage(downloadprogressEvent.getProgress());
                }
                if (getActivity() != null) {
                    // Download manager states DISABLED, ACCESS_DENIED and SERVER_NOT_ACCESSIBLE
                    // each show an alert with their own title and message; other states only
                    // update the progress.
                    switch (downloadprogressEvent.getDownloadManagerState()) {
                        case DISABLED:
                            uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_possible),
                                                       getActivity().getString(R.string.message_download_manager_disabled));
                            break;
                        case ACCESS_DENIED:
                            uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_allowed),
                                                       getActivity().getString(R.string.message_bought_content_not_downloadable));
                            break;
                        case SERVER_NOT_ACCESSIBLE:
                            uiMessagesHandler.setAlert(getActivity(), getActivity().getString(R.string.title_download_not_possible),
                                                       getActivity().getString(R.string.message_server_not_accessible_while_downloading));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Offline, the request is skipped and only the spinner stops; online the page is reloaded
        // and pending downloads may resume.
        if (application.isConnected()) {
            triggerCoursePageRefresh();
            offlineHelper.considerResumingDownloads();
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    private void openWebViewFor(final String httpLink) {
        startActivity(WebViewActivity.createIntent(getActivity(), httpLink, getString(R.string.app_name), R.drawable.ic_close_black_24dp));
    }
}
