/*
 * Loads one category by catalog and category id through ApiService and reacts only to results
 * posted on the default EventBus. ExamCategoryEvent fills the adapter. A CategoriesEvent without
 * categories, or a NotDeliveredErrorEvent, ends the loading state. ShowItemsOfCategoryEvent pushes
 * the items fragment. The fragment is registered only between onResume and onPause, so events
 * posted while it is paused do not reach it. Each resume calls init again to request fresh data.
 * init is also the retry path for the no-connection tap, connection changes and assignment
 * updates.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.qbank.adapter.ExamSummaryCategoryCardAdapter;
import de.selvivo.android.module.qbank.events.ExamCategoryEvent;
import de.selvivo.android.module.qbank.events.ShowItemsOfCategoryEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one exam preparation category with its progress, followed by its sub-categories. The
 * catalog and category ids come from the arguments (ExamPreparationActivity.CATALOG_ID and
 * CATEGORY_ID). Choosing a sub-category opens its items in ExamPreparationItemsFragment.
 */
public class ExamPreparationCategoriesFragment extends BaseAppFragment {

    public static final String TAG = "ExamPreparationCategoriesFragment";

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.items_recycler)
    RecyclerView itemsRecycler;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progressView;

    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    /**
     * Created once per view in onCreateView. Each ExamCategoryEvent loads its category into this
     * same adapter.
     */
    private ExamSummaryCategoryCardAdapter adapter;
    /**
     * Stays 0 when there are no arguments, because Bundle.getInt returns 0 for a missing key. The
     * request is then sent with id 0.
     */
    private int catalogId;
    private int categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        final View view = inflater.inflate(R.layout.fragment_exam_preparation_categories, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Must come before itemsRecycler is used below, because the bound fields are null until
        // then. Injection just above must also come first, since init in onResume reads
        // application.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            catalogId = getArguments().getInt(ExamPreparationActivity.CATALOG_ID);
            categoryId = getArguments().getInt(ExamPreparationActivity.CATEGORY_ID);
        }

        adapter = new ExamSummaryCategoryCardAdapter(getContext());
        itemsRecycler.setAdapter(adapter);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    /**
     * Called on every resume, after reconnecting and after an assignment changed. Online it asks
     * for the category with its progress; offline it only shows the no-connection view.
     */
    private void init() {
        // The result of the request never comes back as a return value. It arrives later as one of
        // the events handled below, and until then the progress view stays visible.
        if (application.isConnected()) {
            progressView.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);
            ApiService.startCategoriesByCatalogIdProgressAction(getContext(), catalogId, categoryId);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onExamCategoryEvent(ExamCategoryEvent event) {
        // The progress view is hidden even when the category is null. In that case the adapter
        // keeps what it showed before, and no error view appears.
        progressView.setVisibility(View.GONE);

        if (event.getCategory() != null) {
            // The title is set only when an action bar is present; the list is updated either way.
            if (getActionBar() != null) {
                getActionBar().setTitle(event.getCategory().getTitle());
            }
            adapter.loadCategorySummaryCard(event.getCategory());
        }
    }

    /**
     * A failed category request is reported as a CategoriesEvent without categories.
     */
    @Subscribe
    public void onCategoriesEvent(CategoriesEvent event) {
        if (event.getCategories() == null) {
            progressView.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onShowItemsOfCategoryEvent(ShowItemsOfCategoryEvent event) {
        // The parent id from the event is passed on unchanged. In ExamPreparationItemsFragment, 0
        // means there is no parent category to assign.
        ExamPreparationItemsFragment fragment = ExamPreparationItemsFragment.newInstance(
                event.getCategory().getUid(), event.getCategory().getTitle(), event.getParentId());

        // Added to the back stack, so going back returns to this category.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.child_fragment_container, fragment).addToBackStack(null).commit();
    }

    @Subscribe
    public void onSelfAssignmentUpdatedEvent(SelfAssignmentUpdatedEvent event) {
        // The progress and the buttons depend on the assignments, so the category is reloaded.
        init();
    }

    /**
     * Only the progress view is hidden and a toast is shown. The no-connection view keeps its
     * current visibility.
     */
    @Subscribe
    public void onNotDeliveredErrorEvent(NotDeliveredErrorEvent event) {
        progressView.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before init runs, so the fragment is already subscribed when the response to
        // that request is posted.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. EventBus throws when the same subscriber is
        // registered twice, so every register needs this unregister.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The click listener for this method is installed by
     * ExamPreparationCategoriesFragment_ViewBinding.
     */
    @OnClick(de.selvivo.android.ul.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }

    /**
     * Any connectivity change runs init, including the loss of a connection. On a loss, init shows
     * the no-connection view instead of sending a request.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        init();
    }
}
