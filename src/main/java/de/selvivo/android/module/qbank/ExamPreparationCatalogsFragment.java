/*
 * Shows exam-preparation catalogs split into categories the user already has assignments in and
 * catalogs whose categories are still available. onResume registers the fragment on the default
 * EventBus and calls init, which asks ApiService for the catalogs when online; the reply arrives
 * as an ExamCatalogsEvent and is sorted into two RecyclerView grids. Selecting a category opens
 * ExamPreparationCategoriesFragment, and deactivating one goes through ApiService, after which a
 * SelfAssignmentUpdatedEvent triggers a reload. Events are received only between onResume and
 * onPause, so replies that arrive while paused are not handled here.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.qbank.adapter.ExamCatalogListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.events.DeactivateCategoryEvent;
import de.selvivo.android.module.qbank.events.ExamCatalogsEvent;
import de.selvivo.android.module.qbank.events.SelectedQbankExamCategoryEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamPreparationCatalogsFragment extends BaseAppFragment {

    public static final String TAG = "ExamPreparationCatalogsFragment";
    public static final String SHOW_BACK_NAV = "SHOW_BACK_NAV";

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.items_recycler_catalogs)
    RecyclerView itemsRecyclerCatalogs;

    @BindView(R.id.items_recycler_categories)
    RecyclerView itemsRecyclerCategories;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progressView;

    @BindView(R.id.active_section_title)
    View activeSectionTitle;

    @BindView(R.id.available_section_title)
    View availableSectionTitle;

    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    @Inject
    public ExamPreparationCatalogsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_exam_preparation_catalogs, container, false);

        SelvivoApplication app = ((SelvivoApplication) getActivity().getApplication());
        // Injection runs here, before the view is bound, so application and the other injected
        // fields are set by the time onResume calls init.
        app.component().inject(this);

        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Starts a load: shows progress and hides the offline view, then requests catalogs, whose
     * result comes back asynchronously through onExamPreparationCatalogsEvent; when offline only
     * the offline view is shown.
     */
    private void init() {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_exam_preparation);

        if (application.isConnected()) {
            progressView.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);
            ApiService.startGetExamPreparationCatalogs(getContext());
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onExamPreparationCatalogsEvent(ExamCatalogsEvent event) {

        List<Catalog> catalogList = event.getCatalogs();
        progressView.setVisibility(View.GONE);

        List<Category> activeCategories = new ArrayList<>();
        List<Catalog> availableCatalogs = new ArrayList<>();

        // Categories with assignments are shown as active
        for (Catalog catalog : catalogList) {

            for (Category category : catalog.getCategories()) {

                if (category.getAssignments().length > 0) {
                    category.setCatalog(catalog);
                    activeCategories.add(category);
                }
            }
        }

        // Categories without assignments are grouped into copies of their catalogs
        for (Catalog catalog : catalogList) {
            // The copy carries only title and uid; its category list is filled below, which relies
            // on getCategories() of a new Catalog returning a modifiable list.
            Catalog availableCatalog = new Catalog();
            availableCatalog.setTitle(catalog.getTitle());
            availableCatalog.setUid(catalog.getUid());

            for (Category category : catalog.getCategories()) {
                if (category.getAssignments().length == 0) {
                    category.setCatalog(availableCatalog);
                    availableCatalog.getCategories().add(category);
                }
            }

            // Empty copies are dropped so a catalog with no unassigned categories doesn't show as
            // an empty card.
            if(!availableCatalog.getCategories().isEmpty()) {
                availableCatalogs.add(availableCatalog);
            }
        }

        // Tablets get two grid columns, other devices one, for both lists.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

        if (!activeCategories.isEmpty()) {
            activeSectionTitle.setVisibility(View.VISIBLE);

            ExamCategoryListAdapter examCategoryListAdapter = new ExamCategoryListAdapter(getContext(), activeCategories);
            // Only the active-category list shows progress and an options menu; the available
            // catalog list uses a plain ExamCatalogListAdapter.
            examCategoryListAdapter.setHasProgress(true);
            examCategoryListAdapter.setHasOptionsMenu(true);
            itemsRecyclerCategories.setAdapter(examCategoryListAdapter);
            itemsRecyclerCategories.setLayoutManager(new GridLayoutManager(getContext(),
                    isTablet ? 2 : 1));
        } else {
            activeSectionTitle.setVisibility(View.GONE);
            // Clearing the adapter removes items left from an earlier load when a reload returns
            // no active categories; the same holds for the catalogs list below.
            itemsRecyclerCategories.setAdapter(null);
        }

        if (!availableCatalogs.isEmpty()) {
            availableSectionTitle.setVisibility(View.VISIBLE);
            itemsRecyclerCatalogs.setAdapter(new ExamCatalogListAdapter(getContext(), availableCatalogs));
            itemsRecyclerCatalogs.setLayoutManager(new GridLayoutManager(getContext(),
                    isTablet ? 2 : 1));
        } else {
            availableSectionTitle.setVisibility(View.GONE);
            itemsRecyclerCatalogs.setAdapter(null);
        }
    }

    @Subscribe
    public void onSelectedQbankExamCaeagoryEvent(SelectedQbankExamCategoryEvent event) {

        Bundle bundle = new Bundle();
        bundle.putInt(ExamPreparationActivity.CATALOG_ID, event.getCatalogId());
        bundle.putInt(ExamPreparationActivity.CATEGORY_ID, event.getCategoryId());

        ExamPreparationCategoriesFragment fragment = new ExamPreparationCategoriesFragment();
        fragment.setArguments(bundle);

        getParentFragmentManager().beginTransaction()
                .replace(R.id.child_fragment_container, fragment).addToBackStack(null).commit();
    }

    @Subscribe
    public void onDeactivateCategoryEvent(DeactivateCategoryEvent event) {
        // Progress stays visible until the SelfAssignmentUpdatedEvent or NotDeliveredErrorEvent
        // handler hides it.
        progressView.setVisibility(View.VISIBLE);
        ApiService.startCategoryDeactivationAction(getActivity(), event.getAssignmentId());
    }

    @Subscribe
    public void onSelfAssignmentRemovedEvent(SelfAssignmentUpdatedEvent event) {
        progressView.setVisibility(View.GONE);
        // init shows progress again when online and reloads, so the lists reflect the changed
        // assignment.
        init();
    }

    @Subscribe
    public void onNotDeliveredErrorEvent(NotDeliveredErrorEvent event) {
        progressView.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Must pair with the register in onResume; EventBus rejects registering the same
        // subscriber twice, so skipping this would fail on the next resume.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(de.selvivo.android.ul.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        init();
    }
}
