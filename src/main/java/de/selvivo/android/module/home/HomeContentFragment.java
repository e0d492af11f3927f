/*
 * Shows the home screen as a list of cards held by a HomeCardsAdapter and keeps them current. On
 * resume it registers with the EventBus and refreshes. When online, init adds fixed cards and
 * starts background API requests; their results come back as events to the subscriber methods,
 * each of which hands its data to the adapter or shows a toast on error. When offline, only
 * downloaded lectures read from Realm are shown, with a no-connection view if nothing is left;
 * event delivery stops in onPause, and the Realm opened in onCreateView is closed in onDestroy.
 */
package de.selvivo.android.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.home.adapter.DeletedLectureEvent;
import de.selvivo.android.module.home.events.AssignmentsResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardResponseEvent;
import de.selvivo.android.module.home.events.LibraryCardResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.RecommendedLecturesCardResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardResponseEvent;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.home.events.UpdateHomeScreenEvent;
import de.selvivo.android.module.structure.SelectedPhaseEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.AssignmetsErrorEvent;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.RecommendedLecturesErrorEvent;
import de.selvivo.android.service.api.events.SelectLibraryTab;
import de.selvivo.android.service.api.events.SpacedRepCardQuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.SubscriptionCardEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContentFragment extends BaseAppFragment {
    public static final String LOG_TAG = "HomeContentFragment";
    public static String QOTD_SLUG = "qotd_";

    /**
     * These fields are filled by the component injection at the start of onCreateView, so none of
     * them may be used before that point.
     */
    @Inject SelvivoApplication application;
    @Inject @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject AppSharedPreferences preferences;
    @Inject UserFreeTrialFragment userFreeTrialFragment;

    @BindView(R.id.home_content_recycler) RecyclerView homeContentRecycler;
    @BindView(de.selvivo.android.ul.R.id.no_internet_connection) View noInternetConnectionView;
    private HomeCardsAdapter adapter;
    private View rootView;
    private User user;
    private Realm realm;

    /**
     * Static query parameters for the assignments request in init. Because they are static, every
     * instance of this fragment shares them and they keep their values across fragment recreation.
     */
    public static String sort = "status",
            sortOrder = "",
            type = "",
            status = "";

    @Inject
    public HomeContentFragment() {
    }

    /**
     * The "Hmm" pattern gives the hour without padding followed by two-digit minutes, so one
     * integer compare stands in for a time compare: 7:45 gives 745 and 13:05 gives 1305. At 7:45,
     * 745 is not greater than 745, so the date steps back a day; at 7:46, 746 returns today's
     * date.
     */
    public static String getCurrentQotdDate(String pattern) {
        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the formatted digits and names independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("Hmm", Locale.US);

        // Until 7:45 the previous day's question is still the current one
        int hourMinute = Integer.parseInt(simpleDateformat.format(cal.getTime()));
        if (hourMinute > 745){
            return format.format(cal.getTime());
        }
        // Calendar.add rolls across month and year bounds, so March 1 steps back to the last day
        // of February.
        cal.add(Calendar.DATE, -1);
        return format.format(cal.getTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order is inflate, inject, then bind: ButterKnife needs rootView, and the injected
        // application is read a few lines below.
        rootView = inflater.inflate(R.layout.fragment_home_content, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // Kept open for the fragment's life and closed in onDestroy, because
        // loadDownloadedLectures queries through it.
        realm = Realm.getDefaultInstance();

        user = application.getLoggedInUser();

        RecyclerView.LayoutManager layoutManager;
        // Tablets lay the cards out in two staggered vertical columns; phones use a single list.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }

        getSwipeLayout(rootView);
        // The adapter must exist before onResume runs, since the refresh and every event handler
        // write to it.
        adapter = new HomeCardsAdapter(getContext(), getSwipeRefreshLayout(rootView));


        homeContentRecycler.setAdapter(adapter);
        homeContentRecycler.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)homeContentRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (application.isConnected()) {
            startSwipeRefreshing(rootView);
            init();
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            stopSwipeRefreshing(rootView);
            loadOfflineCards();
            if (adapter != null && adapter.getItemCount() == 0) {
                noInternetConnectionView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // realm stays null if onCreateView never ran, and this guard covers that case.
        if (realm != null) {
            realm.close();
        }
    }

    @Subscribe
    public void onUpdateHomeScreenEvent(UpdateHomeScreenEvent event) {
        if (adapter != null && adapter.getItemCount() == 0) {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    private void loadOfflineCards() {
        // Clearing first keeps online cards from lingering beside the downloads after the
        // connection drops.
        adapter.clearCards();
        loadDownloadedLectures(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so events reach this fragment only while it is
        // resumed.
        EventBus.getDefault().unregister(this);
    }

    /* adds all mandatory cards that should be displayed in any case to adapter.
        */
    private void initMandatoryCards() {
        if (TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android.nursing")) addWelcomeCard();
        addResourcesCard();
        adapter.loadQotdCard();
        // The subscribe card is offered only to a logged-in user.
        if (user != null) {
            if (!hasUserSubscription) adapter.loadSubscribeCard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration has to come before onRefresh so that the responses to the requests started
        // by init can reach the subscribers.
        EventBus.getDefault().register(this);
        onRefresh();

        user = application.getLoggedInUser();
        if (user != null) {
            // Writes false to the stored payment flag unless the flag is already true and the user
            // has access; only when both hold does it stay true.
            boolean hasUserAccess = preferences.hasUserAccess();
            if (!preferences.getBoolean("has_successful_payment", false) || !hasUserAccess) {
                preferences.writePreference("has_successful_payment", false);
            }
        }
    }

    private void addResourcesCard() {
    }

    private void addWelcomeCard() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds the fixed cards first. It checks the connection again itself, so a direct call while
     * offline starts no requests. Each ApiService call answers through an event handled below.
     */
    public void init() {
        initMandatoryCards();
        if (application.isConnected()) {
            // The question of the day is fetched only when the adapter has none for the current
            // day; otherwise the loaded one is only updated.
            if (!adapter.isQotdLoadedForCurrentDay()) {
                ApiService.startActionGetQotd(getContext());
            } else {
                adapter.updateQuestionOfTheDay();
            }
            ApiService.startActionQbank(getContext());
            ApiService.startActionGetSchedulesCard(getContext());
            ApiService.startActionCurriculumContent(getContext());
            ApiService.startActionGetRecommendedLectures(getContext());
            // The assignments request needs a user id, so without one there is no request and no
            // assignments card update.
            if (user != null && user.getUId() != null) {
                ApiService.startActionGetAssignments(getContext(), user.getUId(), sort, type, status, sortOrder);
            }
            // Requests the spaced-repetition overview, whose answer arrives in
            // onSpacedRepetitionReceived.
            ApiService.startActionGetQuizOverview(getContext(), "spaced-repetition", 0L);
            ApiService.startActionGetBookmarks(getContext());
            showFreeTrialBanner();
            loadDownloadedLectures(null);
            adapter.showSubscribeCardIfNeeded();
        }
    }

    @Subscribe
    public void loadDownloadedLectures(DeletedLectureEvent deletedLectureEvent) {
        RealmResults<Lecture> downloadedLecturesResults = realm.where(Lecture.class)
                .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode())
                .findAll();
        adapter.loadDownloads(downloadedLecturesResults);
    }

    // Assignments card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsError(AssignmetsErrorEvent ev) {
        // The error handlers below only show a toast and leave the related card as it is.
        Toast.makeText(getContext(), "Couldn't load assignments.", Toast.LENGTH_LONG).show();
    }

    // Recommended lectures card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesError(RecommendedLecturesErrorEvent ev) {
        Toast.makeText(getContext(), "Couldn't load recommended lectures.", Toast.LENGTH_LONG).show();
    }

    // Schedules card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchedulesCardError(SchedulesCardErrorResponseEvent ev) {
        Toast.makeText(getContext(), "Couldn't load schedules card.", Toast.LENGTH_LONG).show();
    }

    // Spaced repetition card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionError(SpacedRepCardQuizOverviewErrorEvent ev) {
        Toast.makeText(getContext(), "Couldn't load spaced repetition.", Toast.LENGTH_LONG).show();
    }

    // Qbank card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankError(QbankCardErrorResponseEvent ev) {
        Toast.makeText(getContext(), "Couldn't load qbank tests.", Toast.LENGTH_LONG).show();
    }

    // Curriculum card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumError(CurriculumCardErrorResponseEvent ev) {
        Toast.makeText(getContext(), "Couldn't load curriculum card.", Toast.LENGTH_LONG).show();
    }

    // Render recommended lectures card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesReceived(RecommendedLecturesCardResponseEvent ev) {
        adapter.loadRecommendedLectures(ev.getItems());
    }

    // Get Schedule card content
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchedulesCardReceived(SchedulesCardResponseEvent ev) {
        adapter.loadSchedules(ev.getResponse());
    }

    // Result Event for question of the day
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QotdResultEvent(QotdResultEvent ev) {
        adapter.setQuestionOfTheDay(ev.getQOTD());
    }

    // Hook in API ASSIGNMENTS  CALL
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeAssignmentsReceived(AssignmentsResponseEvent ev) {

        // Only a LOAD result updates the card and stops the spinner; any other resolver value
        // changes nothing here.
        switch (ev.getContentResolver()) {

            case LOAD: {
                adapter.updateAssignmentsCard(ev.getResponse());
                stopSwipeRefreshing(rootView);
                break;
            }

            default: {

            }
        }

        // Runs after the switch for every resolver value, so a null response, a null item list or
        // an empty list removes the assignments card, even right after a LOAD update.
        if (ev.getResponse() == null || ev.getResponse().getItems() == null || ev.getResponse().getItems().isEmpty()) {
           adapter.removeAssignmentsCard();
        }
    }

    // Hook in API SPACED-REPETITION CALL
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionReceived(QuizOverviewResponseEvent ev) {
        // An overview with a total count of zero is announced to other subscribers as a reset. The
        // card is updated either way.
        if (ev.getQuizOverview().getAll() == 0) {
            EventBus.getDefault().post(new SpacedRepetitionSuccessfullyResetEvent());
        }
        adapter.updateSpacedRepetitionCard(ev.getQuizOverview());
    }

    public void showFreeTrialBanner() {
        // Replaces whatever sits in the banner container. Allowing state loss means no exception
        // if this runs after the activity has saved its state, but the change may be lost on
        // restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_user_free_trial_banner, userFreeTrialFragment)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionCardEvent(SubscriptionCardEvent ev) {
        if (adapter != null) {
            adapter.showSubscribeCardIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumReceivedEvent(CurriculumCardResponseEvent ev) {
        if (adapter != null) {
            adapter.loadCurriculum(ev.getItems());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLibraryCardResponseEvent(LibraryCardResponseEvent ev) {
        // Missing or empty library data is ignored, so an existing library card is not replaced by
        // an empty one.
        if (adapter != null && ev.getItems() != null && !ev.getItems().isEmpty()) {
            adapter.loadLibrary(ev.getItems(), ev.getMetaData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent ev) {
        adapter.loadBookmarks(ev.getResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankEvent(QbankCardResponseEvent ev) {
        if (adapter != null) {
            adapter.showQbankCard(ev);
        }
        // Stops the spinner even when the adapter is null, because the qbank answer is one of the
        // two responses that end a refresh.
        stopSwipeRefreshing(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurricullumChanged(SelectedPhaseEvent ev) {
        // A phase change only re-requests the curriculum content; the new data arrives in
        // onCurriculumReceivedEvent.
        ApiService.startActionCurriculumContent(getContext());
    }

    /**
     * Casts the host activity, so this fragment has to sit in a BottomTabBaseActivity. With no
     * thread mode set, the handler runs on the thread that posts the event.
     */
    @Subscribe
    public void onSelectLibraryTab(SelectLibraryTab ev) {
        ((BottomTabBaseActivity)getActivity()).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent ev) {
        onRefresh();
    }

    @OnClick(R.id.button_no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        onRefresh();
    }
}
