/*
 * Shows the categories of one catalog at one level and handles the user's choice. onCreateView
 * binds and injects, opens a Realm, reads the catalog and category ids from the arguments and asks
 * the server for categories. When a CategoriesEvent arrives, the catalog and category are looked
 * up in Realm and handed to the adapter; if the event carries no categories, the screen is
 * replaced by the catalog picker. Choosing a leaf stores the catalog and category ids in shared
 * preferences and finishes the activity, while a category with children opens a picker one level
 * down. Events reach it only between onResume and onPause, and the Realm stays open until
 * onDestroy.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.service.api.events.OnAllCatalogsPressedEvent;
import de.selvivo.android.service.api.events.SelectedCategoryEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoryPickerFragment extends BaseAppFragment {

    private final String LOG_TAG = CategoryPickerFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Intent intent;

    @Inject
    Bundle bundle;

    @BindView(R.id.curriculum_recycler_view)
    RecyclerView listView;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progress;

    private View rootView;

    private CategoryListAdapter categoryAdapter;

    /**
     * Both stay 0 when no arguments were given.
     */
    private int catalogId, categoryId;

    private Realm realm;


    /**
     * @param inflater           inflater object to create a view
     * @param container          container
     * @param savedInstanceState savedInstanceState object
     * @return view object
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_picker, container, false);
        ButterKnife.bind(this, rootView);

        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        app.component().inject(this);

        // Opened here because init queries it each time categories arrive; it is closed in
        // onDestroy.
        realm = Realm.getDefaultInstance();

        if (getArguments() != null) {
            catalogId = getArguments().getInt("param_selected_catalog_id", 0);
            categoryId = getArguments().getInt("param_selected_category_id", 0);
        }

        categoryAdapter = new CategoryListAdapter(getActivity());

        listView.setAdapter(categoryAdapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        onRefresh();

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Offline, no request is made and init is not called, so nothing is handed to the adapter.
        if (application.isConnected()) {
            ApiService.startCategoriesAction(getContext(), catalogId, categoryId);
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
    public void onDestroy() {
        super.onDestroy();

        if (realm != null) {
            realm.close();
        }
    }

    private void init() {
        // findFirst returns null when no row has the uid, for example when categoryId is 0 and no
        // category has uid 0, and that null is passed on to setCategory.
        Catalog catalog = realm
                .where(Catalog.class).equalTo("uid", catalogId).findFirst();

        Category category = realm
                .where(Category.class).equalTo("uid", categoryId).findFirst();

        categoryAdapter.setCategory(catalog, category);
    }

    @Subscribe
    public void onSelectedCategoryEvent(SelectedCategoryEvent categoryEvent) {
        Log.d("http", "Select :" + catalogId + "-" + categoryEvent.getCategory().getUid());

        // Example: a child category without children stores catalogId and its uid under
        // param_selected_catalog and param_selected_category and finishes the activity, while a
        // child category with children stores nothing here. A plain category item is stored and
        // finishes the activity every time. Any other item type reaches only the children check
        // below.
        switch (categoryEvent.getCategory().getItemType()) {
            case Constants.VIEW_TYPE_CHILD_CATEGORY:
                if (!categoryEvent.getCategory().isHasChildren()) {
                    appSharedPreferences.writePreference(
                            "param_selected_catalog", catalogId);
                    appSharedPreferences.writePreference(
                            "param_selected_category", categoryEvent.getCategory().getUid());
                    getActivity().finish();
                }
                break;
            case Constants.VIEW_TYPE_CATEGORY:
                appSharedPreferences.writePreference(
                        "param_selected_catalog", catalogId);
                appSharedPreferences.writePreference(
                        "param_selected_category", categoryEvent.getCategory().getUid());
                getActivity().finish();
                break;
        }

        // Passes the chosen category's uid as the new parent level and keeps the same catalog.
        if (categoryEvent.getCategory().isHasChildren()) {
            showCategoryPicker(catalogId, categoryEvent.getCategory().getUid());
        }
    }

    @Subscribe
    public void onCategoriesRetrievedEvent(CategoriesEvent categoriesEvent) {
        progress.setVisibility(View.GONE);

        // Only a null list, not an empty one, sends the user back to the catalog list.
        if (categoriesEvent.getCategories() == null) {
            showCatalogsPicker();
        } else {
            init();
        }
    }

    @Subscribe
    public void onAllCatalogsPressedEvent(OnAllCatalogsPressedEvent onAllCatalogsPressedEvent) {
        showCatalogsPicker();
    }

    private void showCatalogsPicker() {
        // Unregistering before the replace stops this fragment from handling further events while
        // it leaves; the isRegistered check makes this a no-op when it is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The new catalog picker gets no arguments, so its catalogId is 0 and it does not jump
        // back into a category picker by itself.
        CatalogsPickerFragment fragment = new CatalogsPickerFragment();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Replaces whatever sits in R.id.container, under the tag fragment_course.
        transaction.replace(R.id.container, fragment, "fragment_course");
        transaction.commit();
    }
}
