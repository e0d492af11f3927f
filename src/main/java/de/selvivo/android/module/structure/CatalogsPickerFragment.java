/*
 * Shows the list of active catalogs from Realm and can jump straight to the category picker for a
 * catalog passed in the arguments. It makes that jump once a fresh catalog list has been requested
 * from the server, or at once when the device is offline. onCreateView binds views, injects
 * dependencies, reads the catalog and category ids, builds the list and then calls onRefresh. A
 * CatalogsEvent arriving on the main thread hides the spinner and makes the same jump as the
 * offline path, while picking a catalog arrives as a SelectedCatalogEvent and opens that catalog's
 * top level. Events are received only between onResume and onPause, and the Realm opened in init
 * is closed in onDestroyView.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.module.structure.adapter.CatalogListAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CatalogsEvent;
import de.selvivo.android.service.api.events.SelectedCatalogEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ul.R;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatalogsPickerFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(de.selvivo.android.R.id.curriculum_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress)
    View progress;

    private View rootView;

    /**
     * 0 means no catalog was passed; openSelectedCategoryView acts only when this is nonzero.
     */
    private int catalogId = 0;

    private int categoryId = 0;

    private CatalogListAdapter catalogsAdapter;

    private Realm realm;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_category_picker, container, false);

        // Views are bound and fields injected before init and onRefresh, because those read
        // recyclerView, progress, application and appSharedPreferences.
        ButterKnife.bind(this, rootView);

        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        app.component().inject(this);

        if (getArguments() != null) {
            catalogId = getArguments().getInt("param_selected_catalog_id", 0);
            categoryId = getArguments().getInt("param_selected_category_id", 0);
        }

        init();
        onRefresh();

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Online, it shows the spinner and starts the catalogs request, and the jump waits for
        // onOnlineCatalogsEvent; offline, it jumps at once with whatever ids the arguments gave.
        if (application.isConnected()) {
            progress.setVisibility(View.VISIBLE);
            ApiService.startCatalogsAction(getContext(), catalogId, categoryId);
        } else {
            openSelectedCategoryView();
        }
    }

    private void init() {
        // The Realm stays open while the adapter reads the results it was given, and is closed
        // in onDestroyView.
        realm = Realm.getDefaultInstance();
        RealmResults<Catalog> catalogs = realm.where(Catalog.class)
                .equalTo("active", true).sort("order").findAll();

        // The third argument is the catalog stored under param_selected_catalog, or 0 when none
        // has been stored.
        catalogsAdapter = new CatalogListAdapter(getActivity(), catalogs,
                appSharedPreferences.getInt("param_selected_catalog", 0));

        recyclerView.setAdapter(catalogsAdapter);
        // With no item animator, changes to the live results are shown without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
    }

    private void openSelectedCategoryView() {
        // Example: arguments with catalog 5 and category 12 lead to showCategoryPicker(5, 12);
        // without arguments catalogId stays 0 and the catalog list stays on screen.
        if (catalogId != 0) {
            showCategoryPicker(catalogId, categoryId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Subscribe
    public void onSelectedCatalogEvent(SelectedCatalogEvent event) {
        // Category id 0 opens the picker at the top of the chosen catalog, using the catalog's uid
        // as the catalog id.
        showCategoryPicker(event.getCatalog().getUid(), 0);
    }

    /**
     * Delivered on the main thread because it changes the progress view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineCatalogsEvent(CatalogsEvent catalogsEvent) {
        progress.setVisibility(View.GONE);
        openSelectedCategoryView();
    }
}
