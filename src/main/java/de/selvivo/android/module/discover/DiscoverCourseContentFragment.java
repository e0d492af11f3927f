/*
 * Lists what a course contains: a package course appears as a grid of its sub-courses, and any
 * other course as an expandable list of groups and lectures. init runs from onActivityCreated
 * after injection. It reads the course from a Realm instance that stays open until onDestroyView,
 * falling back to a placeholder built from the arguments. While the course has no description,
 * init triggers onRefresh instead of building either view. Tapping a sub-course opens
 * DiscoverModalActivity; tapping a lecture shows a lock toast or asks the parent, which must
 * implement IAnimationCallBacks, to shake a button.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.callbacks.IAnimationCallBacks;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ul.R;
import de.selvivo.android.utils.WrapperExpandableListAdapter;

import io.realm.Realm;

import javax.inject.Inject;

public class DiscoverCourseContentFragment extends BaseAppFragment {

    @BindView(android.R.id.list)
    ExpandableListView coursesListView;

    @BindView(R.id.grid_view)
    RecyclerView coursesGridView;
    private CoursesCardViewAdapter adapter;
    private CourseExpandableListAdapter coursesExpandableListAdapter;
    private View listFooterView;
    private IAnimationCallBacks animationCallBacks;
    private View rootView;
    private GridLayoutManager mLayoutManager;
    /**
     * Read from the arguments and forwarded to DiscoverModalActivity; null when the argument is
     * absent.
     */
    private String subportalTitle;
    private Realm realm;

    @Inject
    SelvivoApplication application;

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        MenuItem searchItem = menu.findItem(de.selvivo.android.R.id.action_search);
        searchItem.setVisible(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_discover_course_content, container, false);
        ButterKnife.bind(this, rootView);

        // The column count comes from a resource so it can differ per configuration;
        // onConfigurationChanged and initializeGridView read it again.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(de.selvivo.android.R.integer.discover_grid_column_mode_shop));
        coursesGridView.setLayoutManager(mLayoutManager);
        // Throws ClassCastException unless the parent fragment implements IAnimationCallBacks.
        animationCallBacks = (IAnimationCallBacks) getParentFragment();

        return rootView;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Reached only when a configuration change is delivered here instead of recreating the
        // fragment; re-reading the column count adapts the grid in place.
        super.onConfigurationChanged(newConfig);
        mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer.discover_grid_column_mode_shop));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Injection precedes init because the lecture click handlers use the injected
        // uiMessagesHandler.
        super.onActivityCreated(savedInstanceState);
        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after close keeps a second call from closing it again; managed objects
        // read through this instance can no longer be read afterwards.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);
    }


    /**
     * A course without a description builds neither view and goes to onRefresh; otherwise
     * isPackage chooses the grid or the list.
     */
    private void init() {
        final String courseUId = getArguments().getString("arg_course_uid", "");
        final String normalizedTitle = getArguments().getString("normalized_title", "");
        final String title = getArguments().getString("title", "");

        realm = Realm.getDefaultInstance();
        Course course = realm.where(Course.class).equalTo("uId", courseUId).findFirst();

        if (course == null) {
            course = new Course();
            course.setUId(courseUId);
            course.setNormalizedTitle(normalizedTitle);
            course.setTitle(title);
        }

        subportalTitle = getArguments().getString("subportal_title");

        if (null != course.getDescription()) {
            if (course.isPackage()) {
                initializeGridView(course);
            } else {
                initializeListView(course);
                initListViewListeners();
            }
        } else {
            onRefresh();
        }
    }

    /**
     * A tapped card is looked up by position and opened through selectItem; the span count is
     * re-read to match the current configuration.
     */
    private void initializeGridView(final Course course) {
        adapter = new CoursesCardViewAdapter(getActivity(), course.getCourses());
        coursesGridView.setAdapter(adapter);
        setSwipeOnScrollListener(rootView, coursesGridView);
        coursesGridView.setVisibility(View.VISIBLE);

        adapter.setOnItemClickListener((view, position) -> {
            Course selectedItem = adapter.getItem(position);
            selectItem(selectedItem);
        });

        mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer.discover_grid_column_mode_shop));
    }

    private void initializeListView(final Course course) {
        coursesExpandableListAdapter = new CourseExpandableListAdapter(getActivity(), true, null, course, false);

        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(coursesExpandableListAdapter);
        // The footer is added before setAdapter, which older platform versions require for
        // ListView footers, and is removed again below when not needed.
        listFooterView = getActivity().getLayoutInflater().inflate(de.selvivo.android.R.layout.listview_footer, coursesListView, false);
        coursesListView.addFooterView(listFooterView);
        coursesListView.setAdapter(wrapperAdapter);
        setSwipeOnScrollListener(rootView, coursesListView);

        // With only basic courses or only lectures the footer is dropped; with only basic courses
        // every group is also expanded up front, using the wrapper's group count.
        if (coursesExpandableListAdapter.isHasOnlyBasicCourses() || coursesExpandableListAdapter.isHasOnlyLectures()) {
            coursesListView.removeFooterView(listFooterView);
            coursesListView.setFooterDividersEnabled(true);
        }

        if (coursesExpandableListAdapter.isHasOnlyBasicCourses()) {
            for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                coursesListView.expandGroup(i);
            }
        }
    }

    private void initListViewListeners() {

        // Only Lecture children are handled; returning false keeps the list's default child-click
        // handling.
        coursesListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {

            Object object = coursesExpandableListAdapter.getChild(groupPosition, childPosition);

            if (null != object) {
                if (object instanceof Lecture) {
                    selectItem((Lecture) object);
                }
            }

            return false;
        });

        // A Lecture group acts like a tapped lecture and consumes the click. Other groups toggle
        // by hand and collapse only when expanded and the list is not basic-courses-only, so in
        // that mode they stay open. Returning true stops the list from toggling the group a second
        // time.
        coursesListView.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {

            Object object = coursesExpandableListAdapter.getGroup(groupPosition);

            if (null != object) {
                if (object instanceof Lecture) {
                    selectItem((Lecture) object);
                    return true;
                }
            }

            if (expandableListView.isGroupExpanded(groupPosition)
                    && !coursesExpandableListAdapter.isHasOnlyBasicCourses()) {
                expandableListView.collapseGroup(groupPosition);
            } else {
                expandableListView.expandGroup(groupPosition, true);
            }

            return true;
        });
    }

    /**
     * PURCHASABLE or IN_COURSE_ONLY lectures get a toast with a lock icon and empty text; any
     * other state asks the parent to shake its button. A null lecture does nothing.
     */
    protected void selectItem(final Lecture lecture) {
        if (null != lecture) {
            switch (lecture.getPurchasableState()) {
                case PURCHASABLE:
                case IN_COURSE_ONLY:
                    uiMessagesHandler.showCustomToastMessageFor(getActivity(), "", de.selvivo.android.R.drawable.ic_lock_24px);
                    break;
                default:
                    animationCallBacks.shakeButton();
                    break;
            }
        }
    }

    protected void selectItem(final Course selectedCourse) {
        openDeciderContainer(selectedCourse)
        ;
    }

    /**
     * Skipped when the fragment is detached, since getActivity is then null. The intent carries
     * the course uid, the subportal title (possibly null) and "learn" under
     * "arg_fragment_intance".
     */
    private void openDeciderContainer(Course selectedCourse) {
        if (null != getActivity()) {
            Intent intent;
            intent = new Intent(getActivity(), DiscoverModalActivity.class);
            intent.putExtra("arg_course_uid", selectedCourse.getUId());
            intent.putExtra("subportal_title", subportalTitle);
            intent.putExtra("arg_fragment_intance", "learn");
            startActivity(intent);
        }
    }
}
