/*
 * Shows document search results in a card with a result count, a list and a show-more button, or a
 * message when nothing is found. It is driven by EventBus. A SearchResultEvent's entries are
 * converted to LearnMaterial and appended to the adapter, and an initial search clears old rows
 * first. The show-more button posts a LoadMoreDocumentsEvent with the current row count, download
 * progress events rebind every row, and a new search hides the card. Injection and view binding
 * run in onCreateView before the adapter is built, because the adapter takes the injected
 * application, download manager and message handler.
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
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DocumentsSearchResultsFragment extends BaseAppFragment {

    @BindView(R.id.documents_search_results_recycler)
    RecyclerView documentsRecycler;

    @Inject
    SelvivoApplication application;

    @BindView(R.id.result_container)
    CardView resultContainer;

    @BindView(R.id.no_results_view)
    TextView noResultsTextView;

    @BindView(R.id.number_of_results)
    TextView numberOfResultsTextView;

    private DocumentSearchResultAdapter adapter;

    private View rootView;

    @BindView(R.id.show_more_button)
    Button showMoreButton;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    ApplicationDownloadManager fileDownloadManager;

    /**
     * Criteria of the last search that returned nothing, shown in the no-results message.
     */
    private String searchCriteria;

    /**
     * Server-side total taken from the latest non-empty page; it is compared with the row count to
     * decide whether more rows can be loaded.
     */
    private int totalDownloadMaterials;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_document_search_results, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Registration here is matched by unregistration in onDestroyView, not onDestroy.
        EventBus.getDefault().register(this);

        // Starts with an empty list so the adapter already exists when the first event arrives.
        setupRecycler(new ArrayList<>());

        return rootView;
    }

    private void setupRecycler(ArrayList<LearnMaterial> dlms) {
        adapter = new DocumentSearchResultAdapter(getActivity(),
            dlms,
            application, fileDownloadManager, uiMessagesHandler);
        documentsRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        documentsRecycler.setLayoutManager(layoutManager);
        // Auto-measure lets the list size itself to its rows. With nested scrolling off, the list
        // does not take part in its parent's scrolling.
        layoutManager.setAutoMeasureEnabled(true);
        documentsRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Copies only the URL, name, size and size metric. The busy flags keep their defaults, and the
     * adapter locates the downloaded file later.
     */
    public LearnMaterial fromSearchEntry(SearchEntry entry) {
        LearnMaterial document = new LearnMaterial();

        document.setDownloadUrl(entry.getSource().getUrl());
        document.setName(entry.getSource().getName());
        document.setSize(entry.getSource().getSize());
        document.setSizeMetric(entry.getSource().getSizeMetric());

        return document;
    }

    @OnClick({R.id.show_more_button})
    public void onClick(View view) {
        // Posts the current row count along with the request for more documents.
        EventBus.getDefault().post(new LoadMoreDocumentsEvent(adapter.getItemCount()));
    }

    @Subscribe
    public void onEvent(SearchResultEvent event) {
        List<SearchEntry> downloadMaterials = event.getDownloadMaterials();
        // A null list is ignored entirely, leaving the current view unchanged.
        if (downloadMaterials != null) {
            if (event.isInitialSearch()) {
                // An initial search drops the previous rows before the new batch is appended, so
                // rows accumulate only across show-more requests.
                adapter.clearData();
                adapter.notifyDataSetChanged();
            }

            if (!downloadMaterials.isEmpty()) {
                ArrayList<LearnMaterial> learnDownloadMaterials = new ArrayList<>();

                for (SearchEntry searchEntry : downloadMaterials) {
                    learnDownloadMaterials.add(fromSearchEntry(searchEntry));
                }

                totalDownloadMaterials = event.getTotalDownloadMaterials();
                numberOfResultsTextView.setText(getResources()
                    .getQuantityString(R.plurals.number_of_results_found, totalDownloadMaterials,
                        totalDownloadMaterials));

                adapter.appendData(learnDownloadMaterials);
                // Insertion starts at the old row count; e.g. 10 rows plus a batch of 5 gives a
                // count of 15 and inserts positions 10 to 14.
                adapter.notifyItemRangeInserted(adapter.getItemCount() - learnDownloadMaterials.size(),
                    learnDownloadMaterials.size());

                // More results are available on the server than are currently shown
                if (adapter.getItemCount() < totalDownloadMaterials) {
                    // e.g. with 15 of 42 shown, the button stays clickable; at 42 of 42 it gets
                    // the other label and ignores taps.
                    showMoreButton.setText(getContext().getString(R.string.label_show_more));
                    showMoreButton.setClickable(true);
                } else {
                    showMoreButton.setText(getContext().getString(R.string.title_button_show_more));
                    showMoreButton.setClickable(false);
                }
                resultContainer.setVisibility(View.VISIBLE);
                noResultsTextView.setVisibility(View.GONE);
            } else {
                // An empty batch hides the card and shows the message built from the search
                // criteria.
                resultContainer.setVisibility(View.GONE);
                noResultsTextView.setVisibility(View.VISIBLE);
                searchCriteria = event.getSearchCriteria();
                noResultsTextView.setText(String
                    .format(Locale.US, getResources().getString(R.string.message_no_topic_review_results),
                        searchCriteria));
            }
        }
    }

    @Subscribe
    public void onEvent(final DownloadFileProgressEvent downloadProgressEvent) {
        // Rebinds every row, so each one re-checks its file on disk and clears its busy flags once
        // the download has finished.
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(NewSearchEvent event) {
        // Only the card is hidden; its rows stay until the next initial SearchResultEvent clears
        // them.
        resultContainer.setVisibility(View.GONE);
    }
}
