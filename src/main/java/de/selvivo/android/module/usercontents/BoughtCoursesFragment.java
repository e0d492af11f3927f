/*
 * Shows the user's bought courses as a card grid read from the local Realm database and refreshes
 * them through a background content request. onCreate injects dependencies and builds a
 * connectivity receiver and executor; onCreateView binds views; onActivityCreated opens Realm and
 * either shows stored courses or starts a fetch. The fetch runs as an ActiveContentService on the
 * executor and reports back through onRequestCompleted, which rereads courses from Realm and
 * updates the grid. courseService doubles as a guard: while it is set, onRefresh starts no second
 * request, and every completion path and onStop clear it.
 */
package de.selvivo.android.module.usercontents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ImageDownloader;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ul.R;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.ThreadPoolFactory;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

public class BoughtCoursesFragment extends BaseAppFragment implements CommunicationService<Course> {

    private final String LOG_TAG = BoughtCoursesFragment.class.getSimpleName();

    @Inject @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject AppSharedPreferences appSharedPreferences;
    @Inject SelvivoApplication application;
    @Inject ApplicationDownloadManager applicationDownloadManager;
    @Inject OfflineContentManager offlineHelper;

    private  Realm   realm;
    /**
     * True when offline; set in onCreate, updated by the receiver, and passed to the adapter's
     * setOfflineMode.
     */
    private  boolean hasNoNetworkConnectivity;
    /**
     * Reassigned from Realm each time courses are reloaded; the empty list set in init is replaced
     * immediately.
     */
    private  List<Course> courses;
    private  Executor     threadPoolExecutor;
    private View rootView;

    private BroadcastReceiver networkBroadcastReceiver;
    private GridLayoutManager mLayoutManager;
    /**
     * Set while a content request is outstanding; null otherwise.
     */
    private ActiveContentService courseService;

    @BindView(R.id.grid_view)
    RecyclerView coursesGridView;

    private OfflineCoursesCardViewAdapter coursesGridViewAdapter;
    @BindView(de.selvivo.android.R.id.view_empty_user_contents)
    View noContentsView;
    @BindView(de.selvivo.android.R.id.label_select_course_after_onbording)
    TextView selectCourseTextView;

    public BoughtCoursesFragment() {}

    @Override
    public void onStart() {

        // Skipped when detached; onStop's unregister tolerates that case by catching the resulting
        // IllegalArgumentException.
        if(getActivity() != null)
            getActivity().registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        super.onStart();
        offlineHelper.considerResumingDownloads();
        offlineHelper.checkDownloadedContentAccess();

        // Starts a request unless one from init is still pending, in which case onRefresh only
        // stops the swipe spinner.
        onRefresh();

        if (courses != null && !courses.isEmpty()) {
            noContentsView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if(networkBroadcastReceiver != null) {
            try {
                getActivity().unregisterReceiver(networkBroadcastReceiver);
            } catch (IllegalArgumentException ex) {
                Log.d(LOG_TAG, "Unregister broadcast receiver." + ex.getMessage());
            }
        }

        // Cancelling and clearing the service lets the next onStart begin a new request.
        if(courseService != null) {
            courseService.cancel(true);
            courseService = null;
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Column count is re-read from resources so it follows orientation or size qualifiers.
        mLayoutManager.setSpanCount(
                getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        hasNoNetworkConnectivity = !application.haveNetworkConnection();

        networkBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                hasNoNetworkConnectivity = !(application.haveNetworkConnection());

                // Before the first setAdapterContent there is no adapter; it then gets the current
                // value when created.
                if(coursesGridViewAdapter != null)
                    coursesGridViewAdapter.setOfflineMode(hasNoNetworkConnectivity);
            }
        };

        threadPoolExecutor = new ThreadPoolFactory().getThreadPoolExecutor();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_user_contents_recycle,
                container, false);

        ButterKnife.bind(this, rootView);

        mLayoutManager = new GridLayoutManager(getActivity(),
                    getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));

        coursesGridView.setLayoutManager(mLayoutManager);

        // Hide the discover button in this screen.
        rootView.findViewById(de.selvivo.android.R.id.action_discover).setVisibility(View.GONE);
        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the views from onCreateView and an attached activity for strings and the
        // action bar.
        init();

    }

    private void init() {

        if(getActionBar() != null)
            getActionBar().setTitle(getString(de.selvivo.android.R.string.title_my_courses));

        // Opened here and closed in onDestroyView; realm.refresh in onRequestCompleted relies on
        // it.
        realm = Realm.getDefaultInstance();

        courses = new ArrayList<>();

        getCourses();

        // No stored courses: start a fetch, show the spinner and the empty view until
        // onRequestCompleted decides otherwise. Otherwise show the stored courses at once and
        // fetch their images.
        if(courses == null || courses.isEmpty()) {

            onRefresh();

            startSwipeRefreshing(rootView);

            noContentsView.setVisibility(View.VISIBLE);
        } else {

            noContentsView.setVisibility(View.GONE);

            setAdapterContent(courses);

            downloadCourseImagesInBackground(courses);
        }
    }

    /**
     * Loads the user's courses from the local database.
     */
    private void getCourses() {
        courses = Course.getUserCourses(realm);
    }

    private void setAdapterContent(List<Course> courses){
        // Returns when detached, since the adapter needs the activity as context.
        if (getActivity() == null) {
            return;
        }

        // The adapter is created once and later fed new lists, keeping the grid's adapter the same
        // object.
        if(coursesGridViewAdapter == null) {
            coursesGridViewAdapter = new OfflineCoursesCardViewAdapter(getActivity(), courses);
        } else {
            coursesGridViewAdapter.setCourses(courses);
        }

        if(coursesGridView.getAdapter() == null) {
            coursesGridView.setAdapter(coursesGridViewAdapter);
        }

        // The listener is set on every call; it reads the course at the tapped position from the
        // adapter at click time.
        coursesGridViewAdapter.SetOnItemClickListener((view,position) -> selectItem(coursesGridViewAdapter.getItem(position)));

        mLayoutManager.setSpanCount(
                getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));

        coursesGridViewAdapter.setOfflineMode(hasNoNetworkConnectivity);

        setSwipeOnScrollListener(rootView, coursesGridView);

        // The hint shows only while the preference flag is true; selectItem clears it. With more
        // than one course the wording asks to pick one of them, e.g. 2 courses use
        // message_select_one_of_the_courses and 1 uses message_select_course.
        selectCourseTextView.setVisibility(appSharedPreferences.getBoolean("textview_select_course_after_onbording", false) ? View.VISIBLE : View.GONE);
        selectCourseTextView.setText(courses.size() > 1 ? getString(de.selvivo.android.R.string.message_select_one_of_the_courses) : getString(de.selvivo.android.R.string.message_select_course));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(realm != null) {
            realm.close();
        }
    }

    /**
     * Runs one ImageDownloader per course into the selvivo-images folder, naming each file from
     * the normalized title and image URL; getActivity is read on the background thread when each
     * downloader is built.
     */
    private void downloadCourseImagesInBackground(final List<Course> courses) {
        ThreadInitializer.executeOnBackgroundThread(() -> {
            for (Course course : courses) {
                String URL = course.getImageURL();
                ImageDownloader downloader = new ImageDownloader(URL, "selvivo-images",
                        FileUtils.getImageFileName(course.getNormalizedTitle(), course.getImageURL()),
                        getActivity());

                downloader.execute();
            }
        });
    }

    private void downloadCourseImages(final List<Course> courses) {
        for (Course course : courses) {
            if(course.getImageByte() == null) {
                byte[] byteArrayImage = FileUtils.getByteArrayImage(course.getImageURL());

                if (byteArrayImage != null) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction((realm1) -> {
                            course.setImageByte(byteArrayImage);
                            realm1.copyToRealmOrUpdate(course);
                        });
                    }
                }
            }
        }
    }

    /**
     * Triggered upon selection of course
     * @param course Course that was selected
     */
    private void selectItem(Course course) {
        // Clearing the flag hides the select-course hint next time setAdapterContent runs.
        appSharedPreferences.writePreference("textview_select_course_after_onbording", false);
        Bundle bundle = new Bundle();
        // The course is passed to the mediator only by its uid under arg_course_uid.
        bundle.putString("arg_course_uid", course.getUId());
        moduleMediator.openCourse(bundle);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // At most one request runs: a second refresh while one is pending just ends the spinner.
        if(courseService == null) {
            courseService = new ActiveContentService(this, getActivity());
            courseService.executeOnExecutor(threadPoolExecutor);
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    @Override
    public void onRequestCompleted(final Course userBoughtContentResult) {

        stopSwipeRefreshing(rootView);

        // A null result, missing status or detached fragment only clears courseService so a later
        // refresh can retry; no view is touched.
        if (userBoughtContentResult == null || userBoughtContentResult.getRequestStatusCode() == null ||
                getActivity() == null) {
            courseService = null;
            return;
        }

        switch (userBoughtContentResult.getRequestStatusCode()) {
            case CONTENT_ACCESSIBLE:
                // Brings the Realm instance up to the latest data before courses are reread.
                realm.refresh();

                getCourses();

                if (courses == null || courses.isEmpty()) {
                    noContentsView.setVisibility(View.VISIBLE);
                } else {
                    noContentsView.setVisibility(View.GONE);

                    setAdapterContent(courses);
                }
            // CONTENT_ACCESSIBLE has no break and falls into default, so it never shows the
            // blocked-server toast.
            default:
                break;
            // Only this status shows the server-blocked message.
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                uiMessagesHandler.showToastMessageFor(getActivity(), getString(de.selvivo.android.R.string.message_app_server_blocker), 7000);
        }

        // Cleared after every handled status so the next onRefresh can start a new request.
        courseService = null;
    }
}
