/*
 * Shows one bookmark list as three tabs: videos, questions and topic reviews. Each tab is a child
 * fragment in a ViewPager, kept in step with a TabHost. onCreateView binds the views, injects the
 * dependencies, reads the list id from the arguments, loads a detached copy of the list from
 * Realm, and then builds the tabs. Rename and delete first check the connection, then confirm in a
 * dialog and start an ApiService action. EventBus events, handled only between onResume and
 * onPause, then update the toolbar title or close the activity. Every onResume also asks
 * ApiService for the list again.
 */
package de.selvivo.android.module.bookmarks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.events.DeleteBookmarkListEvent;
import de.selvivo.android.module.bookmarks.events.ShowBookmarkListEvent;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.module.structure.adapter.ViewPagerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookmarkListFragment extends BaseAppFragment implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    private static final String LOG_TAG = BookmarkListFragment.class.getSimpleName();

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @Inject
    PagerUtils pagerUtils;

    /**
     * Id of the shown list, read from the "bookmark" argument. It drives the Realm lookup, every
     * ApiService call and each tab's fragment, so it must be set before setupTabs runs.
     */
    private int bookmarkId;
    /**
     * Detached copy of the list. It stays null when Realm has no row for the id, until a
     * ShowBookmarkListEvent supplies one. Every reader except onShowBookmarkList checks for null.
     */
    private Bookmark bookmark;

    @BindView(R.id.search_in_app_text_view)
    TextView searchInAppTextView;

    @BindView(R.id.pager_tabs_search)
    ViewPager pager;

    @BindView(R.id.no_search_results_view)
    View noResultsView;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    @BindView(de.selvivo.android.ul.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Child fragments in tab order, so index i here is also tab i and pager page i.
     */
    List<Fragment> fragments;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    Bundle bundle;

    public BookmarkListFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters here: views must be bound before setupTabs touches pager and tabHostView, and
     * injection must happen before createTabs uses tabImages, titles and pagerUtils.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_search, container, false);
        ButterKnife.bind(this, view);

        SelvivoApplication applicationGraph = (SelvivoApplication) getActivity().getApplication();
        applicationGraph.component().inject(this);

        // The arguments must be set. If the "bookmark" key is missing, getInt returns 0, and that
        // id is then used everywhere.
        bookmarkId = getArguments().getInt("bookmark");

        // The try-with-resources closes the Realm instance at the end of the block. copyFromRealm
        // gives an unmanaged object that stays readable after the close, which is why the bookmark
        // is copied instead of kept.
        try (Realm realm = Realm.getDefaultInstance()) {
            Bookmark bookmarkRealm = Bookmark.getBookmark(realm, bookmarkId);

            if (bookmarkRealm != null) {
                bookmark = realm.copyFromRealm(bookmarkRealm);
            }
        }

        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected would
        // not be called.
        setHasOptionsMenu(true);

        getSwipeLayout(view);

        setupTabs();

        noResultsView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The items are put straight into the fragment's own toolbar, not into the menu argument.
        toolbar.inflateMenu(R.menu.context_bookmarks);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Both actions need a connection. When offline, either one shows the same no-connection
        // dialog and sends nothing.
        switch (item.getItemId()) {

            case R.id.delete:

                if (application.isConnected()) {

                    AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getContext());
                    deleteDialog
                            .setTitle(getString(R.string.action_context_delete))
                            .setMessage(getString(R.string.message_delete_bookmark));
                    deleteDialog.setPositiveButton(getString(R.string.response_ok), (dialog, which) ->
                    {
                        // The id given in the arguments is used, so the bookmark need not be loaded.
                        // The result comes back as a DeleteBookmarkListEvent, which closes the
                        // activity.
                        ApiService.startActionDeleteBookmarkList(getContext(), bookmarkId);
                    })
                            .setNegativeButton(getResources().getString(R.string.response_cancel), (d, which) ->
                            {
                                d.dismiss();
                            }).show();

                } else {

                    showNoInternetConnectionDialog();

                }

                // The break falls through to return true, so the item counts as handled even when
                // only the offline dialog was shown.
                break;

            case R.id.rename:
                if (application.isConnected()) {

                    InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    AlertDialog.Builder renameDialog = new AlertDialog.Builder(getContext());
                    renameDialog.setTitle(getString(R.string.action_rename_bookmark_list));

                    LinearLayout layoutRenameBookmark = new LinearLayout(getContext(), null, R.style.MeDefaultEditView);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                    params.gravity = Gravity.CENTER;

                    final AppCompatEditText editText = new AppCompatEditText(getContext());
                    // Falls back to an empty field when no bookmark has been loaded yet, for
                    // example when Realm had no row for the id.
                    final String currentTitle = bookmark != null ? bookmark.getTitle() : "";
                    editText.setText(currentTitle);
                    editText.setTextColor(getResources().getColor(R.color.raccoon_900));
                    // Puts the cursor after the current title; it needs the title to be non-null.
                    editText.setSelection(currentTitle.length());
                    editText.setHint(R.string.action_rename_bookmark_list_hint);
                    editText.requestFocus();
                    editText.setLayoutParams(params);
                    layoutRenameBookmark.addView(editText);
                    // setPadding takes pixels, so the side inset of 60 changes in visual size with
                    // screen density.
                    layoutRenameBookmark.setPadding(60, 0, 60, 0);
                    renameDialog.setView(layoutRenameBookmark);

                    // The text is trimmed before the check. A title of only spaces, such as "   ",
                    // becomes "" and opens the empty-name dialog instead of calling the API. The
                    // rename dialog itself closes either way.
                    renameDialog.setPositiveButton(getString(R.string.response_ok), (dialog, which) ->
                    {
                        String newTitle = editText.getEditableText().toString().trim();

                        if ((newTitle.isEmpty())) {
                            AlertDialog.Builder emptyTitle = new AlertDialog.Builder(getContext());
                            emptyTitle.setTitle(getString(R.string.title_empty_bookmark_list_name))
                                    .setMessage(getString(R.string.content_missing_bookmark_list_name));

                            emptyTitle.setNegativeButton(getString(R.string.response_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            // Sends the trimmed title. In this fragment, the toolbar title changes
                            // only when a ShowBookmarkListEvent sets it.
                            ApiService.startActionRenameBookmarkList(getContext(), bookmarkId, newTitle);
                        }
                    });

                    renameDialog.setNegativeButton(getString(R.string.response_cancel), (dialog, whichButton) ->
                    {
                        dialog.cancel();
                    });

                    AlertDialog alert = renameDialog.create();
                    // Forces the soft keyboard open so the user can type into the focused field at
                    // once.
                    mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    alert.show();

                } else {
                    showNoInternetConnectionDialog();
                }

                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * The OK button has an empty listener; pressing it just closes the dialog.
     */
    private void showNoInternetConnectionDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.message_no_internet_connection))
                .setMessage(getString(R.string.content_no_bookmarks_while_offline))
                .setPositiveButton(getString(R.string.response_ok), (dialog, which) -> {
                })
                .show();
    }

    @Override
    public void onPause() {
        // Pairs with the register call in onResume, so events are handled only while the fragment
        // is resumed. An event posted while the fragment is paused is not handled here.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onShowBookmarkList(final ShowBookmarkListEvent event) {
        // Replaces the cached bookmark with the event's copy, so a later rename dialog or setTitle
        // uses the new title. The event must carry a non-null bookmark.
        bookmark = event.getBookmark();
        toolbar.setTitle(bookmark.getTitle());
    }

    @Subscribe
    public void onDeleteBookmarkList(final DeleteBookmarkListEvent event) {
        uiMessagesHandler.showToastMessage(getContext(), getString(R.string.message_bookmark_deleted));
        // After the toast, the hosting activity is closed, leaving this screen.
        getActivity().finish();
    }

    /**
     * Appends to the injected titles and tabImages lists and builds the fragments in the same
     * order. Across all three lists, index 0 is videos, 1 is questions and 2 is topic reviews.
     * pagerUtils fills the TabHost from those lists, and each fragment is tied to the list by
     * "bookmarks" and bookmarkId.
     */
    public List<Fragment> createTabs(final TabHost tabHost) {
        List<Fragment> fragments = new ArrayList<>();

        tabImages.add(R.drawable.ic_play_circle_outline_24px);
        titles.add(getString(R.string.title_tab_videos));
        fragments.add(VideoResultFragment.createInstance("contentTypeVideo", false, "bookmarks", bookmarkId));

        tabImages.add(R.drawable.ic_quiz_circle_24px);
        titles.add(getString(R.string.title_tab_questions));
        fragments.add(QuizBookmarksFragment.createInstance("bookmarks", bookmarkId));

        tabImages.add(R.drawable.ic_article_circle_24px);
        titles.add(getString(R.string.title_tab_topic_reviews));
        fragments.add(VideoResultFragment.createInstance("contentTypeArticle", false, "bookmarks", bookmarkId));

        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, R.layout.layout_trinity_tab, tabImages, titles);

        return fragments;
    }

    protected void setupTabs() {
        fragments = createTabs(tabHostView);

        // setup viewPager
        final ViewPagerAdapter adapter = new ViewPagerAdapter(fragments, titles, getChildFragmentManager());

        // With three pages, a limit of 3 keeps every tab fragment alive once it has been created.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);

        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);
        // Calls the listener once by hand so the first tab's pager page, saved index and colours
        // are applied before any tap.
        onTabChanged(null);
    }

    @Override
    public void onTabChanged(final String tabId) {

        final int currentTab = tabHostView.getCurrentTab();
        setPagerItem(currentTab);

        // Saves the index of the current tab under "selected_tab" on every change, including the
        // first call from setupTabs.
        appSharedPreferences.writePreference("selected_tab", currentTab);

        // the questions tab
        if (currentTab == 1) {
            // The refresh event goes out only for index 1. That includes the first call from
            // setupTabs when the TabHost starts on that tab.
            EventBus.getDefault().post(new QuizOverviewRefreshEvent());
        }

        final TabWidget tabWidget = tabHostView.getTabWidget();

        ImageView icon;
        TextView label;

        if (tabWidget != null) {
            // Every tab is reset to the inactive colour first, and then the current tab is
            // recoloured, so exactly one tab shows the application colour.
            for (int i = 0; i < tabWidget.getTabCount(); i++) {
                icon = tabWidget.getChildTabViewAt(i).findViewById(R.id.image);
                icon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.raccoon_600));

                label = tabWidget.getChildTabViewAt(i).findViewById(R.id.title);
                label.setTextColor(ContextCompat.getColor(getActivity(), R.color.raccoon_600));
            }

            icon = tabHostView.getCurrentTabView().findViewById(R.id.image);
            icon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.application));

            label = tabHostView.getCurrentTabView().findViewById(R.id.title);
            label.setTextColor(ContextCompat.getColor(getActivity(), R.color.application));
        }
    }

    private void setPagerItem(int position) {
        // Skips a position past the last page. For example, with 3 pages a position of 3 fails the
        // check 2 >= 3 and is ignored.
        if (pager != null && pager.getAdapter().getCount() - 1 >= position) {
            pager.setCurrentItem(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isRegistered check keeps registration single, because EventBus refuses to register
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs on every resume, so the toolbar is installed as the action bar again each time the
        // fragment returns.
        setTitle();

        // Update bookmark
        ApiService.startActionGetBookmarkList(getContext(), bookmarkId);
    }

    /**
     * Makes the toolbar the activity's support action bar and shows the cached title when one is
     * loaded. The navigation icon is routed to the activity's back handling. The activity must be
     * an AppCompatActivity.
     */
    private void setTitle() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        if (bookmark != null) {
            toolbar.setTitle(bookmark.getTitle());
        }

        toolbar.setNavigationOnClickListener(v ->
        {
            getActivity().onBackPressed();
        });
    }

    @Override
    public void onPageSelected(final int position) {
        // The page and tab listeners call each other, but the loop stops once both show the same
        // index, because setting the tab or page that is already current does nothing.
        tabHostView.setCurrentTab(position);
    }

    /**
     * Only the settled page matters, so scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    /**
     * Drag and settle states are not needed here.
     */
    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
