/*
 * Shows one page of lecture search results in a list, with a header, a result count and a button
 * to load more. newInstance packs the results and header data into the fragment arguments, and
 * onCreateView unpacks them, binds the views and fills the list through addLectureItems. Further
 * pages are appended by addListItemsLectures into the same lectures list. While the fragment is
 * resumed, it listens on the default EventBus for bookmark responses and flags the matching
 * lectures before refreshing the adapter. The adapter and the lectures list are only created in
 * onCreateView, so every other method relies on it having run first.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LectureListSearchResultFragment extends BaseAppFragment {


    @BindView(R.id.lectures_list_recycler)
    public RecyclerView courseListRecycler;

    @BindView(R.id.label_lecture_found)
    TextView lecturesFound;

    @BindView(R.id.all_lectures_view)
    CardView cardView;

    @BindView(R.id.action_show_lectures)
    Button showMoreLectures;

    @BindView(R.id.no_lectures)
    TextView noLecturesFound;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Bundle bundle;

    @BindView(R.id.label_chapters_content)
    TextView chaptersContent;

    private View rootView;

    private BaseLecturesAdapter adapter;

    /**
     * Shared by the adapter, the bookmark handler and the paging method; it is only assigned in
     * onCreateView and later pages are appended to it.
     */
    private List<Lecture> lectures;

    private String searchCriteria;

    private String titleText;

    private String subtitleText;

    /**
     * Total result count taken from the arguments; addLectureItems compares the loaded size
     * against it to decide whether more can be loaded.
     */
    private int totalLectures;

    private boolean isShowingBookSearchResults;


    /**
     * The argument keys written here must match the ones read back in onCreateView; the
     * SearchResult is stored serialized and is only converted to lectures when the view is
     * created.
     */
    public static LectureListSearchResultFragment newInstance(SearchResult lectures, String titleText
            , String subtitleText,int totalLectures,boolean isShowingBookSearchResults) {
        LectureListSearchResultFragment lectureListFragment = new LectureListSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_entry_list", lectures);
        bundle.putString("bookmathcher_results_title", titleText);
        bundle.putString("bookmathcher_results_subtitle", subtitleText);
        bundle.putBoolean("bookmathcher_showing_book_results_flag",isShowingBookSearchResults);
        bundle.putInt("bookmathcher_results_count",totalLectures);
        lectureListFragment.setArguments(bundle);

        return lectureListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_lectures_video_search, container, false);
        // Views must be bound before loadHeaderText and addLectureItems touch them, so binding
        // comes before all view setup.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component()
                .inject(this);

        lectures = ((SearchResult) getArguments().getSerializable("search_entry_list")).convert();
        titleText = getArguments().getString("bookmathcher_results_title");
        subtitleText = getArguments().getString("bookmathcher_results_subtitle");
        totalLectures = getArguments().getInt("bookmathcher_results_count");
        isShowingBookSearchResults = getArguments().getBoolean("bookmathcher_showing_book_results_flag");
        // Runs after totalLectures is read, because the count text depends on it.
        loadHeaderText(this.titleText,subtitleText);
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getContext());
        courseListRecycler.setLayoutManager(myLayoutManager);
        addLectureItems(lectures);
        showMoreLectures.setOnClickListener(view -> EventBus.getDefault().post(new ShowMoreLecturesEvent()));



        return rootView;
    }

    /**
     * Sets the count text first, then lets a non-null subtitle overwrite it in the same label; a
     * null title leaves the layout's chapter text in place. Example: with totalLectures 3 and a
     * null subtitle, the label shows the plural text for 3.
     */
    private void loadHeaderText(String titleText, String subtitleText) {
             lecturesFound.setText(getResources().getQuantityString(
                     R.plurals.number_of_results_found, totalLectures, totalLectures));

             if (titleText!=null){
                  chaptersContent.setText(titleText);
              }

              if (subtitleText!=null){
                  lecturesFound.setText(subtitleText);
              }
    }

    public void addListItemsLectures(final SearchResult searchEntryList){
        // A detached fragment has no activity, so late results are dropped rather than touching
        // views or resources.
        if (getActivity() == null) return;
        // Appends to the same list the adapter already holds and then refreshes it, so earlier
        // results stay on screen.
        lectures.addAll(searchEntryList.convert());
        addLectureItems(lectures);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and unregistered in onPause, so bookmark events that
        // arrive in the background are not handled here.
        EventBus.getDefault().register(this);
        // the bookmark flags are refreshed in onBookmarkedItemsResponseEvent
        ApiService.startActionGetBookmarkedLectures(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {
        List<Item> response = event.getResponse();
        // mark each lecture whose id is among the bookmarked items
        for (Lecture lecture : lectures) {
            // pre-set false
            lecture.setBookmarked(false);
            for (Item item : response) {
                // Each lecture is checked against every bookmarked item, so the cost grows with
                // lectures times items; the inner loop stops at the first match.
                if (item.getId().intValue() == lecture.getUidLong()) {
                    lecture.setBookmarked(true);
                    break;
                }
            }
        }

        // The adapter exists here because onCreateView created it before onResume could request
        // this response.
        adapter.update(lectures);
    }

    private void addLectureItems(final List<Lecture> lectures) {
        // The first call creates the adapter over the given list; later calls hand the list to
        // update instead of building a new adapter.
        if (adapter == null) {
            adapter = new BaseLecturesAdapter(getContext(), lectures, "contentTypeVideo");
        } else {
            adapter.update(lectures);
        }

        courseListRecycler.setAdapter(adapter);
        // The results card is hidden when nothing was found.
        cardView.setVisibility(lectures.isEmpty() ? View.GONE : View.VISIBLE);

        // With searchCriteria null, the empty-state message stays hidden even for an empty list;
        // otherwise it shows only when the list is empty, with the criteria formatted into the
        // message.
        if (searchCriteria == null){
            noLecturesFound.setVisibility(View.GONE);
        }else{
            noLecturesFound.setVisibility(lectures.isEmpty() ? View.VISIBLE : View.GONE);
            noLecturesFound.setText(String.format(getResources().getString(R.string.message_no_lectures), searchCriteria));
        }

        // Only an exact match disables the button. Example: with totalLectures 25 and 10 loaded,
        // it stays enabled; appending 15 more makes the size 25 and disables it.
        if (lectures.size() == this.totalLectures){
            showMoreLectures.setText(getResources().getString(R.string.title_button_show_more));
            showMoreLectures.setEnabled(false);

        }else{
            showMoreLectures.setText(getResources().getString(R.string.label_show_more));
            showMoreLectures.setEnabled(true);
        }


    }

}
