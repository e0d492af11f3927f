/*
 * Shows the courses of the catalog or category selected in shared preferences inside a child
 * CourseFragment, under a title bar built from Realm data. On each resume and refresh it reads the
 * selection, updates the title and asks ApiService for the first page. Results come back as
 * EventBus events, handled only between onResume and onPause while the fragment is registered. A
 * list response fills the child fragment and may start a progress request; its reply triggers a
 * bookmarks request, whose reply rebuilds the list from Realm. All handlers share catalog,
 * category, the last response event and one Realm instance that lives from onCreateView to
 * onDestroy.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.module.structure.adapter.LoadMoreCoursesEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryCorporateFragment extends BaseAppFragment {

	private final String LOG_TAG = LibraryCorporateFragment.class.getSimpleName();
	
	private View rootView;
	/**
	 * Selected catalog and category uids; 0 means not set, and a non-zero category takes
	 * precedence over the catalog.
	 */
	private int catalog, category;

	@BindView(R.id.trinity_no_internet_connection) View noConnectionView;
    @BindView(de.selvivo.android.ul.R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title_category) TextView titleCategoryTextView;
    @BindView(R.id.subtitle_category) TextView subtitleCategoryTextView;
    @BindView(R.id.catalog_picker) Button catalogPicker;

    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences appSharedPreferences;

    private CourseFragment courseListFragment;
	/**
	 * Last course list response; its meta total drives the subtitle count and decides whether more
	 * pages are requested.
	 */
	private CourseListResponseEvent event;
	private Realm realm;
	
	/**
	 * The catalog goes under "scope" and the category under "scopeId", the keys onCreateView reads
	 * back.
	 */
	public static LibraryCorporateFragment newInstance(int catalog, int category, String toolbarTitle) {
		LibraryCorporateFragment libraryCorporateFragment = new LibraryCorporateFragment();
	    
		Bundle arguments = new Bundle();
	    arguments.putInt("scope", catalog);
	    arguments.putInt("scopeId", category);	    	    
	    arguments.putString("toolbarTitle", toolbarTitle);	    
	    libraryCorporateFragment.setArguments(arguments);
	    
	    return libraryCorporateFragment;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_library_corporate, container, false);
		ButterKnife.bind(this, rootView);
		
		((SelvivoApplication) getActivity().getApplication()).component().inject(this);
		// Opened after binding and injection because later lookups and handlers need it; onDestroy
		// closes it.
		realm = Realm.getDefaultInstance();
	    
		// These argument values are only a start: triggerCoursePageRefresh, run from onResume,
		// overwrites both from preferences.
		if (getArguments() != null) {
            catalog  = getArguments().getInt("scope");
            category = getArguments().getInt("scopeId");
        }

        toolbar.setTitle(getString(R.string.title_medical_career));
        toolbar.setNavigationIcon(null);

        // commitAllowingStateLoss avoids the exception a plain commit throws once the host state
        // has been saved.
        courseListFragment = CourseFragment.createInstanceVideo(false);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_list_container, courseListFragment, null)
                .commitAllowingStateLoss();

		// The picker is enabled only with a network connection, and onNetworkConnectionChanged
		// updates it later.
		catalogPicker.setEnabled(application.haveNetworkConnection());
        startSwipeRefreshing(rootView);
        
        return rootView;
	}

	/**
	 * A stored category wins over the catalog for both title and count. If neither row exists, the
	 * title stays empty and the count stays 0.
	 */
	private void updateTitleBar() {
	    Catalog catalog = realm.where(Catalog.class)
                .equalTo("uid", this.catalog)
                .findFirst();
	    Category category = realm.where(Category.class)
                .equalTo("uid", this.category)
                .findFirst();

	    String title = "";
		int courses_count = 0;

        if (category != null) {
            title = category.getTitle();
            courses_count = category.getCourses().size();
        } else if (catalog != null) {
            title = catalog.getTitle();
            courses_count = catalog.getCourses().size();
        }

		// The server total is preferred over the local count. With a meta total of 42 and 10
		// stored courses, both the plural form and the number shown are for 42.
		String subtitleTemplate = getResources().getQuantityString(R.plurals.number_of_course,
                event != null && event.getMeta() != null ? event.getMeta().getTotalItemsCount() : courses_count);
		String subtitle = String.format(Locale.US, subtitleTemplate, event != null && event.getMeta() != null ? event.getMeta().getTotalItemsCount() : courses_count);

        titleCategoryTextView.setText(title);
        subtitleCategoryTextView.setText(subtitle);
		catalogPicker.setText(String.format(Locale.US, getString(R.string.label_selected_category), title));
	}

    @OnClick(R.id.catalog_picker)
    public void onCatalogPickerClick() {
        showCurriculumPicker();
    }

    /**
     * Reloads the selection from preferences first, so the picker starts from the saved choice
     * rather than from the argument values.
     */
    private void showCurriculumPicker() {
        catalog = appSharedPreferences.getInt("param_selected_catalog", 0);
        category = appSharedPreferences.getInt("param_selected_category", 0);

        Intent intent = new Intent(getActivity(), PickerActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("param_selected_catalog_id", catalog);
        extras.putInt("param_selected_category_id", category);
        intent.putExtras(extras);
        startActivity(intent);
    }

	// Courses of the selected category, or of the selected catalog when no category is set
	private RealmResults<Course> getCourses() {
        RealmResults<Course> courses = null;

	    // The result is null when both uids are 0 or the matching row is absent.
	    if (category != 0) {
            Category selCategory = realm.where(Category.class)
                    .equalTo("uid", this.category)
                    .findFirst();

            if (selCategory != null) {
                courses = selCategory.getCourses().where().findAll();
            }
        } else if (catalog != 0) {
	        Catalog selCatalog = realm.where(Catalog.class)
                    .equalTo("uid", this.catalog)
                    .findFirst();

	        if (selCatalog != null) {
	            courses = selCatalog.getCourses().where().findAll();
            }
        }

        return courses;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
	public void onCourseListReceived(CourseListResponseEvent event) {
		// The event is stored before updateTitleBar so that the subtitle uses its meta total.
		stopSwipeRefreshing(rootView);
		this.event = event;
		updateTitleBar();
		Log.d("http", "on course list received for category:" +category + " and catalog:"+catalog);
		// An empty or missing server list is replaced by the stored courses. This fallback only
		// matters for APPEND, because REFRESH rereads storage.
		List<Course> courses = event.getCourses();
		if (courses == null || courses.isEmpty())
            courses = getCourses();

        switch (event.getResolver()) {
			case REFRESH:
				// REFRESH always rebuilds the list from the database as a detached copy;
				// copyFromRealm needs a non-null argument, so without stored courses an empty
				// list is shown.
				RealmResults<Course> storedCourses = getCourses();
				CoursesResponse response = new CoursesResponse(storedCourses != null
						? realm.copyFromRealm(storedCourses) : new ArrayList<Course>(), ItemsContentResolver.REFRESH);
				courseListFragment.updateView(response);
				break;
			case APPEND:
				// APPEND is skipped when the server sent no list at all; an empty list appends the
				// stored courses instead.
				if (event.getCourses() != null) {
					response = new CoursesResponse(courses, ItemsContentResolver.APPEND);
					courseListFragment.updateView(response);
				}
				break;
		}

		// Progress is requested only for courses the server returned, only while connected, and
		// only when the event asks for an update.
		List<Course> coursesToUpdateProgress = event.getCourses();
		if (application.isConnected() && coursesToUpdateProgress != null
				&& !coursesToUpdateProgress.isEmpty() && event.isShouldUpdate()) {
			Log.d("http", "get progress for courses:" +coursesToUpdateProgress.size());
			getProgress(coursesToUpdateProgress);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCourseListError(CourseListErrorEvent errorEvent) {
        stopSwipeRefreshing(rootView);

        if (!application.isConnected()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                Catalog catalog = realm.where(Catalog.class)
                        .equalTo("uid", this.catalog)
                        .findFirst();

                if (event == null && (catalog == null || catalog.getCourses() == null || catalog.getCourses().isEmpty())) {
                    noConnectionView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(getContext(), "The courses couldn't be loaded.", Toast.LENGTH_LONG).show();
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();

        // onResume can run many times, and EventBus throws when an object registers twice, so this
        // check is needed. onPause unregisters, pairing with this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		// Refreshes on every resume, so a selection changed in preferences while the fragment was
		// paused is applied on return.
		triggerCoursePageRefresh();
	}
	
	/**
	 * Asks for another page only if the last response has meta and its total exceeds the rows in
	 * the list. With a total of 50 and 20 shown, the next page is appended; without meta, nothing
	 * is requested.
	 */
	@Subscribe
    public void onLoadMoreCoursesEvent(LoadMoreCoursesEvent event) {
		boolean hasMeta = this.event != null && this.event.getMeta() != null;
		Log.d("http", "LoadMoreCoursesEvent:" +event.getLimit() + ":total:"+(hasMeta ? this.event.getMeta().getTotalItemsCount() : 0));
        if (hasMeta && this.event.getMeta().getTotalItemsCount() > courseListFragment.getItemCount()) {
            ApiService.startActionGetCatalogCoursesList(getContext(), catalog, category, event.getPage(), event.getLimit(), ItemsContentResolver.APPEND);
        }
    }

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		triggerCoursePageRefresh();
		stopSwipeRefreshing(rootView);
	}

    /**
     * The preferences default to 0, which getCourses treats as not set.
     */
    private void triggerCoursePageRefresh() {
        catalog = appSharedPreferences.getInt("param_selected_catalog", 0);
        category = appSharedPreferences.getInt("param_selected_category", 0);

        updateTitleBar();

        // The limit is at least the stored count, so a refresh reloads as many courses as are kept
        // locally: with 35 stored and a smaller request limit, 35 are asked for.
        int itemsCount = getCourses() != null ? getCourses().size() : 0;
        int limit = Math.max(itemsCount, ApiService.COURSES_REQUEST_LIMIT);
        ApiService.startActionGetCatalogCoursesList(getContext(), catalog, category, 1, limit, ItemsContentResolver.REFRESH);
    }

    /**
     * Sends only course uids, with the scope "library" that onCourseListResponseEvent uses to pick
     * out replies to this request.
     */
    private void getProgress(List<Course> courses) {
		List<String> list = new ArrayList<String>();
		for (Course course : courses) {
		    list.add(course.getUId());
		}
        ApiService.startGetProgressAction(getContext(), list, "library");
	}

    /**
     * Second step of the chain begun in getProgress: a library progress reply starts a bookmarks
     * request, and replies for other scopes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseListResponseEvent(CourseProgressEvent courseListResponseEvent) {
        if (courseListResponseEvent.getScope().equals("library")) {
            ApiService.startActionGetBookmarkedCourses(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        Log.d(LOG_TAG, "Update bookmarked items");
        stopSwipeRefreshing(rootView);

        CoursesResponse response = new CoursesResponse(getCourses(), ItemsContentResolver.REFRESH);
        courseListFragment.updateView(response);
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
	    if (event.hasNetworkConnectivity()) {
            noConnectionView.setVisibility(View.GONE);
            triggerCoursePageRefresh();
        }

        catalogPicker.setEnabled(event.hasNetworkConnectivity());
    }

    @OnClick(R.id.trinity_no_internet_connection)
    public void onRetryClicked() {
        triggerCoursePageRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (realm != null) {
            realm.close();
        }
    }
}
