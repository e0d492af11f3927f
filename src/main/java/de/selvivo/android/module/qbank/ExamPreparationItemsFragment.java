/*
 * Loads the items of one category through ApiService and shows them from events on the default
 * EventBus. The fragment is registered only between onResume and onPause. The category id, its
 * title and the parent id travel only in the arguments built by newInstance, and onCreateView
 * copies them into fields each time the view is created. parentCategoryId is the one value that
 * changes: it is used once and then set to 0 in both the field and the arguments. init is the
 * shared load path for resume, the retry tap and connection changes.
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
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.events.AssignTheParentCategoryEvent;
import de.selvivo.android.module.qbank.events.ExamItemsByCategoryIdEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the items (courses, tests and instructions) of one exam preparation category with their
 * progress. When the category was opened from a parent category that is not assigned yet, the
 * parent id is kept, and starting any item assigns that parent category to the user once.
 */
public class ExamPreparationItemsFragment extends BaseAppFragment {

    public static final String TAG = "ExamPreparationItemsFragment";

    /**
     * The Bundle keys that newInstance writes and onCreateView reads.
     */
    static final String ARG_CATEGORY_ID = "arg_category_id";
    static final String ARG_CATEGORY_TITLE = "arg_category_title";
    static final String ARG_PARENT_CATEGORY_ID = "arg_parent_category_id";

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

    private int categoryId;
    private String categoryTitle;
    /**
     * A nonzero value means the parent category still has to be assigned when the user starts an
     * item.
     */
    private int parentCategoryId;

    /**
     * parentCategoryId is 0 when the parent category already has an assignment.
     */
    public static ExamPreparationItemsFragment newInstance(int categoryId, String categoryTitle,
                                                           int parentCategoryId) {
        // Example: newInstance(42, title, 7) stores 42, the title and 7. After the first
        // AssignTheParentCategoryEvent, the stored 7 becomes 0.
        ExamPreparationItemsFragment fragment = new ExamPreparationItemsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_TITLE, categoryTitle);
        args.putInt(ARG_PARENT_CATEGORY_ID, parentCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        final View view = inflater.inflate(R.layout.fragment_exam_preparation_items, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, view);

        // Without arguments, both ids stay 0 and the title stays null. The title is then left
        // unchanged, and the request is sent for category 0.
        if (getArguments() != null) {
            categoryId = getArguments().getInt(ARG_CATEGORY_ID);
            categoryTitle = getArguments().getString(ARG_CATEGORY_TITLE);
            parentCategoryId = getArguments().getInt(ARG_PARENT_CATEGORY_ID);
        }

        // No adapter is set here. The list stays empty until the first ExamItemsByCategoryIdEvent
        // brings one.
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    private void init() {
        // The title is set on every init because the action bar is shared with the categories
        // fragment, which writes its own title when its category arrives.
        if (getActionBar() != null && categoryTitle != null) {
            getActionBar().setTitle(categoryTitle);
        }

        if (application.isConnected()) {
            progressView.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);
            // The answer comes as an ExamItemsByCategoryIdEvent, or on failure as a
            // CategoriesEvent without categories.
            ApiService.startItemsByCategoryIdProgressAction(getContext(), categoryId);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onExamItemsByCategoryIdEvent(ExamItemsByCategoryIdEvent event) {
        progressView.setVisibility(View.GONE);
        // Each response replaces the list shown before.
        itemsRecycler.setAdapter(new ExamItemListAdapter(getContext(), event.getCategoryItems()));
    }

    /**
     * A failed items request is reported as a CategoriesEvent without categories.
     */
    @Subscribe
    public void onCategoriesEvent(CategoriesEvent event) {
        if (event.getCategories() == null) {
            progressView.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted when the user starts an item. The parent category is assigned only the first time;
     * afterwards it has an assignment and the id is cleared.
     */
    @Subscribe
    public void onAssignTheParentCategoryEvent(AssignTheParentCategoryEvent event) {
        // Zero means there is nothing to assign, either from the start or because the assignment
        // has already been sent.
        if (parentCategoryId != 0) {
            // The user id is read from the preferences at the time of the event.
            ApiService.startAssignmentActivationAction(getContext(), parentCategoryId,
                    appSharedPreferences.getUserUidLong());
            // The field is cleared at once, so a second item started in this view does not send a
            // second assignment.
            parentCategoryId = 0;
            // The argument is cleared too, because onCreateView rereads the arguments whenever the
            // view is recreated and would otherwise restore the old id. This relies on the
            // arguments being present, which newInstance ensures.
            getArguments().putInt(ARG_PARENT_CATEGORY_ID, 0);
        }
    }

    @Subscribe
    public void onNotDeliveredErrorEvent(NotDeliveredErrorEvent event) {
        progressView.setVisibility(View.GONE);
        // Only the progress view is hidden and a toast is shown. The no-connection view keeps its
        // current visibility.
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
        // Pairs with register in onResume. EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(de.selvivo.android.ul.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Any connectivity change runs init. When the connection is lost, init only shows the
        // no-connection view.
        init();
    }
}
