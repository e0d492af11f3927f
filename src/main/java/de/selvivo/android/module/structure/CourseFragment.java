/*
 * Shows a list of courses of one content type in a grid that starts with one column. It is built
 * through the createInstance factories, which store the content type and a scrolling flag in the
 * arguments. onCreateView starts the adapter on an empty Realm result and, if the activity has a
 * nested scroll view, hooks an endless-scroll listener that posts a LoadMoreCoursesEvent with the
 * next page number. Course data reaches the list only through updateView, which replaces or
 * appends the adapter's contents and then reinstalls the scroll listener. Connection changes
 * rebind every item while the fragment is resumed.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.home.adapter.EndlessNestedViewOnScrollListener;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.module.structure.adapter.LoadMoreCoursesEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Course overview
 */
public class CourseFragment extends BaseAppFragment {

    public static final String LOG_TAG = "CourseFragment";

    /**
     * These are argument keys read back in onCreateView, and the CONTENT_TYPE values are passed on
     * to BaseCourseAdapter.
     */
    public static final String EXTRA_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_VIDEO = "contentTypeVideo";
    public static final String CONTENT_TYPE_QUIZ = "contentTypeQuiz";
    public static final String CONTENT_TYPE_ARTICLE = "contentTypeArticle";
    public static final String EXTRA_DISABLE_FIXED_SCROLLING = "disableFixedScrolling";

    /**
     * Public static constructor.
     *
     * @param disableFixedScrolling Fixed scrolling
     * @return A new instance.
     */
    public static CourseFragment createInstanceVideo(boolean disableFixedScrolling) {
        return createInstance(CONTENT_TYPE_VIDEO, disableFixedScrolling);
    }

    /**
     * Public static constructor.
     *
     * @param disableFixedScrolling Fixed scrolling
     * @return A new instance.
     */
    public static CourseFragment createInstanceQuiz(boolean disableFixedScrolling) {
        return createInstance(CONTENT_TYPE_QUIZ, disableFixedScrolling);
    }

    /**
     * Public static constructor.
     *
     * @param disableFixedScrolling Fixed scrolling
     * @return A new instance.
     */
    public static CourseFragment createInstanceArticle(boolean disableFixedScrolling) {
        return createInstance(CONTENT_TYPE_ARTICLE, disableFixedScrolling);
    }

    /**
     * Creates a new instance of {@link CourseFragment}.
     *
     * @param type Course type.
     * @param disableFixedScrolling Fixed scrolling
     * @return A new instance.
     */
    private static CourseFragment createInstance(String type, boolean disableFixedScrolling) {
        // Every factory sets both keys, which onCreateView reads without a null check on
        // getArguments.
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT_TYPE, type);
        bundle.putBoolean(EXTRA_DISABLE_FIXED_SCROLLING, disableFixedScrolling);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.course_list_recycler)
    RecyclerView courseListRecycler;

    /**
     * Not bound from the layout; it is looked up in the activity, so it is null when the activity
     * has no nested_scroll_view.
     */
    NestedScrollView nestedScrollView;

    /**
     * String referring to the type of course.
     */
    private String contentType;

    /**
     * Instance of the adapter used in recyclerView to display the courses.
     */
    private BaseCourseAdapter adapter;

    private View rootView;

    private Realm realm;

    private GridLayoutManager mLayoutManager;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_list, container, false);


        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        // Injection and binding both happen before any injected or bound field is used.
        application.component().inject(this);

        ButterKnife.bind(this, rootView);

        nestedScrollView = getActivity().findViewById(R.id.nested_scroll_view);

        // getArguments() must be non-null here, so the fragment has to be created through one of
        // the factories.
        contentType = getArguments().getString(EXTRA_CONTENT_TYPE);
        boolean disableFixedScroll = getArguments().getBoolean(EXTRA_DISABLE_FIXED_SCROLLING);

        realm = Realm.getDefaultInstance();

        // alwaysFalse yields an empty result, so the list starts empty until updateView delivers
        // courses.
        adapter = new BaseCourseAdapter(getContext(), realm.where(Course.class).alwaysFalse().findAll(), contentType);
        courseListRecycler.setAdapter(adapter);

        if (disableFixedScroll) {
            // With nested scrolling off, the recycler's scrolling is left to the surrounding
            // scroll view.
            courseListRecycler.setNestedScrollingEnabled(false);
        }

        mLayoutManager = new GridLayoutManager(getContext(), 1);
        courseListRecycler.setLayoutManager(mLayoutManager);

        initializeOnMoreLoad();
        return rootView;
    }

    private void initializeOnMoreLoad() {
        // Without the activity's scroll view, no load-more request is ever posted.
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new EndlessNestedViewOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page comes from the items already shown, not from current_page: with a
                    // limit of 20, 40 items give page 3, and 45 items also give page 3 because the
                    // division drops the remainder.
                    int page = (CourseFragment.this.getItemCount() / ApiService.COURSES_REQUEST_LIMIT) + 1;

                    Log.d("http", "current_page:" + current_page + ":offset:" + CourseFragment.this.getItemCount() + ":page:" + page);
                    EventBus.getDefault().post(new LoadMoreCoursesEvent(page, ApiService.COURSES_REQUEST_LIMIT));
                }
            });
        }
    }

    /**
     * A response with a null body changes nothing in the adapter; REFRESH replaces the list,
     * APPEND adds to its end, and any other value leaves it as is.
     */
    public void updateView(CoursesResponse coursesResponse) {

        if (coursesResponse.getResponse() != null) {
            switch (coursesResponse.getContentResolver()) {
                case REFRESH:
                    adapter.update(coursesResponse.getResponse());
                    break;
                case APPEND:
                    adapter.append(coursesResponse.getResponse());
                    break;
            }
        }

        // A new listener replaces the previous one after every response, including one with a null
        // body.
        initializeOnMoreLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (realm != null) {
            // Closes the Realm opened in onCreateView.
            realm.close();
        }
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        if (adapter != null) {
            // Only rebinds the rows; the adapter's data is not reloaded.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Register with the event bus.
     */
    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }

    /**
     * Unregister from the event bus.
     */
    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    public void onGridChanged() {
        // Toggles between one and two columns: 1 becomes 2, and 2 or any other count becomes 1.
        if (mLayoutManager.getSpanCount() == 1) {
            mLayoutManager.setSpanCount(2);

        } else {
            mLayoutManager.setSpanCount(1);
        }
    }

    public int getItemCount() {
        // Returns 0 before onCreateView has built the adapter; onLoadMore uses this count to work
        // out the page number.
        return adapter != null ? adapter.getItemCount() : 0;
    }
}
