/*
 * Drives the home screen's vertical list of cards, where each HomeItem in the backing list names
 * one card type and the adapter inflates and binds a matching layout for it. Callers push data
 * through the load, show and update methods, which store the payload in a field and then add,
 * refresh or remove the card for that type; binding later reads those fields, so a card always
 * shows whatever was stored last. New cards are appended, the list is sorted by HomeItem's own
 * ordering and fully redrawn, while existing cards get a single-item refresh. Most cards hold a
 * nested RecyclerView tied to an optional SwipeRefreshLayout, so pull-to-refresh only works while
 * that inner list sits at its top. Button handlers start activities, post EventBus events, call
 * the injected module mediator, or switch tabs on the hosting BottomTabBaseActivity.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.home.DownloadsActivity;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.home.RecentLectures;
import de.selvivo.android.dao.model.home.SchedulesResponse;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.UpdateHomeScreenEvent;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.model.Qotd;
import de.selvivo.android.module.spaced_repetition.ShowHomeSpacedQuizOverviewEvent;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Each card type appears at most once, because every path that adds a HomeItem first calls
 * getPositionForViewType and adds only when it returns -1.
 */
public class HomeCardsAdapter extends RecyclerView.Adapter<HomeCardViewHolder> {

    /**
     * These values serve both as RecyclerView view types returned by getItemViewType and as the
     * type stored in each HomeItem, so onCreateViewHolder and onBindViewHolder switch on the same
     * numbers.
     */
    public static final int VIEW_TYPE_RESOURCES = 0;
    public static final int VIEW_TYPE_WELCOME = 1;
    public static final int VIEW_TYPE_QOTD = 2;
    public static final int VIEW_TYPE_ASSIGNMENTS = 3;
    public static final int VIEW_TYPE_OFFLINE_CARD = 4;
    public static final int VIEW_TYPE_CURRICULUM = 5;
    public static final int VIEW_TYPE_LIBRARY = 6;
    public static final int VIEW_TYPE_RECOMMENDED_LECTURES = 8;
    public static final int VIEW_TYPE_QBANK = 9;
    public static final int VIEW_TYPE_SPACED_REPETITION = 10;
    public static final int VIEW_TYPE_SCHEDULES = 11;
    public static final int VIEW_TYPE_BOOKMARKS = 12;
    public static final int VIEW_TYPE_SUBSCRIBE = 14;

    /**
     * Static, so the question of the day is shared by every adapter instance and stays set when a
     * new adapter is created; setQuestionOfTheDay writes it through an instance reference.
     */
    protected static Qotd qotd;
    /**
     * Positions in this list are the adapter positions, so every add or remove must be followed by
     * the matching notify call or RecyclerView falls out of step.
     */
    private List<HomeItem> items = new ArrayList<>();
    /**
     * Live Realm results; the offline card attaches a change listener to this object so its
     * subtitle follows downloads as they change.
     */
    private RealmResults<Lecture> downloadedLectures;
    private RecentLectures recentLecturesResponse;
    /**
     * Read by both the curriculum and library cards, and written by both loadCurriculum and
     * loadLibrary, so whichever ran last supplies both cards.
     */
    private List<Item> curriculumResponse;
    private MetaDatas libraryMetaData;
    private List<Item> recommendedLecturesResponse;
    private List<Bookmark> bookmarks;
    private QbankCardResponseEvent qbankCardResponseEvent;
    /**
     * Null when the host has no pull-to-refresh; the scroll listener then changes nothing.
     */
    private @Nullable SwipeRefreshLayout swipeRefreshLayout;

    private QuizOverview spacedRepResponse;
    private AssignmentsResponse assignmentsResponse;
    private SchedulesResponse schedulesResponse;
    /**
     * Used for inflating nothing but for starting activities, reading resources and the casts to
     * BottomTabBaseActivity in the click handlers.
     */
    private final Context context;

    /**
     * The injected fields stay null until the constructor's inject call has run.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    ChartManager chartManager;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    AssignmentsFragment fragment;

    @Inject
    SelvivoApplication application;

    @Inject
    FirebaseAnalyticsTracker tracker;

    /**
     * The context must be the hosting BottomTabBaseActivity for the tab-switching and dialog
     * handlers, which cast it, and its application context must be a SelvivoApplication for the
     * component injection below.
     */
    public HomeCardsAdapter(Context context, @Nullable SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        this.swipeRefreshLayout = swipeRefreshLayout;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    /**
     * Joins the assignment count phrase and the self-assignment count phrase, each picked from a
     * plurals resource for its own count. With 2 assignments and 1 self-assignment the result is
     * the two-assignment phrase, a comma and space, then the one-task phrase; with only one count
     * above zero only that phrase appears, and with both at zero the result is an empty string.
     * Locale.US keeps number formatting fixed.
     */
    @NonNull
    public static String getAssignmentsSubtitle(AssignmentsResponse assignmentsResponse, Context context) {
        String subtitle = "";
        int quizCount = assignmentsResponse.getMeta().getSelfAssignmentsCount();
        int assignmentsCount = assignmentsResponse.getMeta().getAssignmentsCount();

        if (assignmentsCount > 0) {
            subtitle = subtitle.concat(
                    String.format(
                            Locale.US,
                            context.getResources().getQuantityString(R.plurals.assignments_subtitle, assignmentsCount),
                            assignmentsCount
                    )
            );
        }

        // The separator is added only when both parts are present, so no comma leads or trails a
        // single phrase.
        if (assignmentsCount > 0 && quizCount > 0) {
            subtitle = subtitle.concat(", ");
        }

        if (quizCount > 0) {
            subtitle = subtitle.concat(
                    String.format(
                            Locale.US,
                            context.getResources().getQuantityString(R.plurals.tasks_subtitle, quizCount),
                            quizCount
                    )
            );
        }

        return subtitle;
    }

    /**
     * Inflates one layout per view type without attaching it, since RecyclerView attaches the view
     * itself.
     */
    @Override
    public HomeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_WELCOME:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_welcome_card, parent, false);
                break;
            case VIEW_TYPE_ASSIGNMENTS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_assignments_card, parent, false);
                break;
            case VIEW_TYPE_QOTD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_question_of_the_day_card, parent, false);
                break;
            case VIEW_TYPE_OFFLINE_CARD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_download_lectures_card, parent, false);
                break;
            case VIEW_TYPE_CURRICULUM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_curriculum_card, parent, false);
                break;
            // The library card reuses the curriculum layout; onBindViewHolder retitles it and
            // hides the curriculum-only controls.
            case VIEW_TYPE_LIBRARY:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_curriculum_card, parent, false);
                break;
            case VIEW_TYPE_RECOMMENDED_LECTURES:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recommened_lectures_card, parent, false);
                break;
            case VIEW_TYPE_QBANK:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_qbank_card, parent, false);
                break;
            case VIEW_TYPE_SPACED_REPETITION:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_spaced_repetition_card, parent, false);
                break;
            case VIEW_TYPE_SCHEDULES:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_study_schedules_card, parent, false);
                break;
            case VIEW_TYPE_BOOKMARKS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bookmarks_card, parent, false);
                break;
            case VIEW_TYPE_SUBSCRIBE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subscribe_card, parent, false);
                break;
            case VIEW_TYPE_RESOURCES:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_resources_card, parent, false);
                break;
            default:
                view = null;
        }

        return new HomeCardViewHolder(view);
    }

    /**
     * Fills the card for the holder's view type from the fields set by the load methods. Holders
     * are recycled, so branches that toggle views set both the shown and the hidden state rather
     * than relying on layout defaults. Cards whose data field is still null keep whatever the
     * inflated layout or an earlier bind left in them.
     */
    @Override
    public void onBindViewHolder(final HomeCardViewHolder holder, int position) {
        List<Bookmark> bookmarksList;
        String subtitle;
        // Read once per bind and captured by the welcome card's close handler.
        User user = application.getLoggedInUser();

        // Switches on the holder's view type rather than the position so the branch always matches
        // the layout that was inflated for it.
        switch (holder.getItemViewType()) {
            // Opens a fixed web page in whichever app handles ACTION_VIEW for that URI.
            case VIEW_TYPE_RESOURCES:
                holder.actionResourcesButton.setOnClickListener(
                        view -> context.startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://www.learning-portal.example/covid-19-resources/?pc=mbl&utm_source=mobile&utm_medium=in-app&utm_campaign=free-covid-19-resources")
                                )
                        )
                );
                break;
            case VIEW_TYPE_WELCOME:
                // Closing stores a per-user preference through setShowWelcomeCard and then removes
                // the card; the position is looked up at click time because other cards may have
                // been added or removed since this bind.
                holder.welcomeCardCloseButton.setOnClickListener(
                        view -> {
                            preferences.setShowWelcomeCard(user.getUId(), true);
                            int welcomeCardPosition = getPositionForViewType(VIEW_TYPE_WELCOME);
                            if (welcomeCardPosition != -1) {
                                items.remove(welcomeCardPosition);
                                notifyItemRemoved(welcomeCardPosition);
                            }
                        }
                );

                // The image URL comes from a string resource and is loaded through the injected
                // Glide wrapper.
                imageWrapper.load(holder.welcomeCardImageView, context.getString(R.string.welcome_image_url));

                String welcomeMessage = "";

                // A user whose name equals the placeholder string gets just "Hi,"; anyone else
                // gets the name after a space, so a user named X sees "Hi X,".
                if (!TextUtils.equals(user.getName(), "Neuer Nutzer")) {
                    welcomeMessage = welcomeMessage.concat(" ").concat(user.getName());
                }

                holder.welcomeCardTextView.setText("Hi" + welcomeMessage + ",");
                holder.itemView.setOnClickListener(
                        view -> {
                            Intent intent = new Intent(context, FullscreenWelcomeVideoFragment.class);
                            context.startActivity(intent);
                        }
                );
                break;
            case VIEW_TYPE_QOTD:
                // The badge marks an unanswered question: it shows only when a user is logged in
                // and the preferences hold no answer for that user under today's date key; with no
                // user the question counts as answered and the badge is hidden.
                boolean haveAnsweredQuestion = user == null || preferences.getUserAnsweredQotd(
                        user.getUId(), HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT)
                );
                if (!haveAnsweredQuestion) {
                    holder.redBadgeTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.redBadgeTextView.setVisibility(View.GONE);
                }
                // qotd can still be null when the card was added through loadQotdCard, so the text
                // falls back to empty and the open button ignores taps until setQuestionOfTheDay
                // supplies data.
                holder.qotdTextView.setText(qotd != null ? qotd.getContent() : "");
                holder.questionOfTheDayOpenButton.setOnClickListener(
                        view -> {
                            if (qotd != null) {
                                tracker.trackQotdOpenEvent();
                                context.startActivity(
                                        QOTDWebviewActivity.createIntent(
                                                context, qotd.getUrl()
                                        )
                                );
                            }
                        }
                );
                // Switching tabs casts the context, so this works only when the adapter was built
                // with the bottom-tab activity.
                holder.questionOfTheDayShowMoreButton.setOnClickListener(
                        view -> ((BottomTabBaseActivity) context)
                                .selectItem(HomeMedActivity.BOTTOM_TAB_QBANK)
                );
                break;
            case VIEW_TYPE_ASSIGNMENTS:
                if (assignmentsResponse != null) {
                    // This local list named items shadows the card list field inside this branch
                    // only.
                    List<de.selvivo.android.dao.model.assignments.Item> items = assignmentsResponse.getItems();
                    AssignmentsAdapter adapter = new AssignmentsAdapter(context, items, 3, false);
                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.showMoreButton.setOnClickListener(
                            view -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS)
                    );
                    subtitle = getAssignmentsSubtitle(assignmentsResponse, context);
                    holder.headerSubtitleView.setText(subtitle);

                    setSwipeOnScrollListener(holder.itemsRecycler);
                }
                break;
            case VIEW_TYPE_OFFLINE_CARD:
                // The card is filled only when downloads exist; loadDownloads removes the card for
                // empty results, so this guard covers a bind that happens after the results
                // emptied.
                if (downloadedLectures != null && !downloadedLectures.isEmpty()) {

                    holder.itemsRecycler.setVisibility(View.VISIBLE);
                    Log.d("http", "downloadedLectures:" + downloadedLectures.size());

                    // Caps the preview at three lectures: with fewer than three the live results
                    // are used as they are, otherwise a new Realm query limited to three runs.
                    // With 5 downloads the card shows 3 rows while the subtitle still counts 5.
                    RealmResults<Lecture> limitedLectures = downloadedLectures.size() < 3 ?
                            downloadedLectures :
                            downloadedLectures.where().limit(3).findAll();
                    LecturesAdapter adapter = new LecturesAdapter(context, limitedLectures, 0);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setAdapter(adapter);

                    setSwipeOnScrollListener(holder.itemsRecycler);

                    holder.downloadLecturesBrowseButton.setOnClickListener(
                            view -> context.startActivity(new Intent(context, DownloadsActivity.class))
                    );

                    // The inner format fills the count into the plurals text; the outer format
                    // then runs on that finished text with no arguments.
                    holder.headerSubtitleView.setText(
                            String.format(
                                    Locale.US,
                                    String.format(
                                            Locale.US,
                                            context.getResources().getQuantityString(
                                                    R.plurals.number_of_lectures,
                                                    downloadedLectures != null ? downloadedLectures.size() : 0
                                            ),
                                            downloadedLectures != null ? downloadedLectures.size() : 0
                                    )
                            )
                    );

                    // Runs whenever the downloaded lectures change and rewrites the count from the
                    // new results. When the last download is gone it passes the empty results to
                    // loadDownloads, which removes this card, and posts UpdateHomeScreenEvent for
                    // subscribers to react.
                    downloadedLectures.addChangeListener(
                            (lectures, changeSet) -> {
                                holder.headerSubtitleView.setText(
                                        String.format(
                                                Locale.US,
                                                String.format(
                                                        Locale.US,
                                                        context.getResources().getQuantityString(
                                                                R.plurals.number_of_lectures,
                                                                lectures.size(),
                                                                lectures.size()
                                                        )
                                                )
                                        )
                                );
                                if (lectures.isEmpty()) {
                                    loadDownloads(lectures);
                                    EventBus.getDefault().post(new UpdateHomeScreenEvent());
                                }
                            }
                    );
                }
                break;
            case VIEW_TYPE_CURRICULUM:

                // The adapter starts capped at 6 items; the arrow below is shown only when the
                // list is longer than that cap.
                if (curriculumResponse != null) {
                    CurriculumContentCardAdapter adapter = new CurriculumContentCardAdapter(
                            context,
                            curriculumResponse,
                            6
                    );
                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setVisibility(View.VISIBLE);
                    holder.curriculumBrowseButton.setOnClickListener(
                            view -> ((BottomTabBaseActivity) context)
                                    .selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY)
                    );
                    holder.settingsImageView.setOnClickListener(
                            view -> {
                                // The curriculum picker dialog is shown through the activity's
                                // fragment manager, which again needs the context to be the
                                // bottom-tab activity.
                                FragmentManager fragmentManager = ((BottomTabBaseActivity) context).getSupportFragmentManager();
                                CurriculumPickerCourseFragment dialog = new CurriculumPickerCourseFragment();
                                dialog.show(fragmentManager, "tag");
                            }
                    );

                    // The subtitle comes from a stored preference rather than from the response,
                    // and is empty when nothing is stored under that key.
                    String title = preferences
                            .getString("param_selected_mission_main_title", "");

                    holder.headerSubtitleView.setText(title);

                    // hide or show arrow if need
                    holder.expandColapseImageView.setVisibility(
                            curriculumResponse.size() > adapter.getLimit()
                                    ? View.VISIBLE : View.GONE
                    );

                    // Toggles between the capped and the full list: a null limit means everything
                    // is shown, so a tap restores the cap of 6 and turns the arrow back to 0
                    // degrees, otherwise the cap is removed and the arrow turns 180. With 8 items
                    // one tap shows all 8 and a second tap returns to 6.
                    holder.expandColapseImageView.setOnClickListener(
                            view -> {
                                if (adapter.getLimit() == null) {
                                    holder.expandColapseImageView.setRotation(0);
                                    adapter.setLimit(6);
                                } else {
                                    holder.expandColapseImageView.setRotation(180);
                                    adapter.setLimit(null);
                                }
                            }
                    );

                    setSwipeOnScrollListener(holder.itemsRecycler);
                }
                break;
            case VIEW_TYPE_LIBRARY:
                // Reads curriculumResponse, which loadLibrary fills, and copies at most six items
                // into a fresh list so the adapter does not hold a subList view of the field. 10
                // items give 6 rows and 4 items give 4.
                if (curriculumResponse != null) {
                    // libraries response is long list
                    // we have to limit it

                    List<Item> limitedLibrariesResponse = new ArrayList<>();
                    if (curriculumResponse.size() < 6) {
                        limitedLibrariesResponse.addAll(
                                curriculumResponse.subList(0, curriculumResponse.size())
                        );
                    } else {
                        limitedLibrariesResponse.addAll(
                                curriculumResponse.subList(0, 6)
                        );
                    }

                    LibraryContentCardAdapter adapter = new LibraryContentCardAdapter(
                            context,
                            limitedLibrariesResponse
                    );

                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setVisibility(View.VISIBLE);

                    // Retitles the shared curriculum layout for the library and points its browse
                    // button at the library tab.
                    holder.headerTextView.setText(R.string.title_medical_career);
                    holder.curriculumBrowseButton.setText(R.string.label_browse_library);
                    holder.curriculumBrowseButton.setOnClickListener(
                            view -> ((BottomTabBaseActivity) context)
                                    .selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY)
                    );

                    // hide curriculum buttons
                    holder.settingsImageView.setVisibility(View.GONE);
                    holder.expandColapseImageView.setVisibility(View.GONE);

                    // The subtitle is the catalog title, then " - " and the category title when
                    // present; with only a category it begins with the separator, and with no
                    // metadata the subtitle view is left untouched.
                    subtitle = "";
                    if (libraryMetaData != null) {
                        if (libraryMetaData.getCatalog() != null) {
                            subtitle = libraryMetaData.getCatalog().getTitle();
                        }

                        if (libraryMetaData.getCategory() != null) {
                            subtitle = subtitle.concat(" - ")
                                    .concat(libraryMetaData.getCategory().getTitle());
                        }

                        holder.headerSubtitleView.setText(subtitle);
                    }

                    setSwipeOnScrollListener(holder.itemsRecycler);
                }
                break;
            case VIEW_TYPE_RECOMMENDED_LECTURES:
                // The list comes from loadRecommendedLectures while the continue button depends on
                // loadRecentLectures; both methods refresh this one card, so either may arrive
                // first and the other part fills in on a later bind.
                if (recommendedLecturesResponse != null) {
                    RecommendedLecturesAdapter adapter = new RecommendedLecturesAdapter(
                            context,
                            recommendedLecturesResponse
                    );
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setAdapter(adapter);
                }

                // The button appears only when the last playback position has a product id; the
                // click handler reads recentLecturesResponse at tap time, so a later
                // loadRecentLectures changes what opens.
                if (recentLecturesResponse != null
                        && recentLecturesResponse.getLastPosition() != null
                        && recentLecturesResponse.getLastPosition().getProductId() != null) {
                    holder.recommendedLecturesBrowseButton.setVisibility(View.VISIBLE);
                    holder.recommendedLecturesBrowseButton.setOnClickListener(
                            view -> {
                                Bundle args = new Bundle();
                                args.putString(
                                        "arg_lecture_uid",
                                        Lecture.getLuid(recentLecturesResponse.getLastPosition().getId())
                                );
                                args.putString(
                                        "normalized_title",
                                        recentLecturesResponse.getLastPosition().getNormalizedTitle()
                                );
                                args.putString("title", recentLecturesResponse.getLastPosition().getTitle());
                                // The stored position is in seconds and the player key takes
                                // milliseconds, so 95 seconds becomes 95000; intValue drops any
                                // fraction before the multiplication.
                                args.putInt("last_player_position", recentLecturesResponse.getLastPosition().getSeconds().intValue() * 1000);
                                moduleMediator.openLecture(args);
                            }
                    );
                } else {
                    holder.recommendedLecturesBrowseButton.setVisibility(View.GONE);
                }

                setSwipeOnScrollListener(holder.itemsRecycler);
                break;
            case VIEW_TYPE_QBANK:
                // With tests present the card lists them and offers to open the question bank;
                // otherwise the non-subscriber view replaces the list. Both branches switch to the
                // question bank tab and differ only in button text, and before any event arrives
                // the card is left as it is.
                if (qbankCardResponseEvent != null) {
                    if (qbankCardResponseEvent.getTests() != null && !qbankCardResponseEvent.getTests().isEmpty()) {
                        holder.qbankNonSubscriberView.setVisibility(View.GONE);
                        QbankAdapter adapter = new QbankAdapter(context, qbankCardResponseEvent.getTests(), true);
                        holder.itemsRecycler.setAdapter(adapter);
                        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                        holder.itemsRecycler.setVisibility(View.VISIBLE);
                        holder.showMoreButton.setText(context.getString(R.string.action_open_question_bank));
                        QbankItem qbankModuleItem = new QbankItem();
                        qbankModuleItem.setId(((Qbank) qbankCardResponseEvent.getTests().get(0)).getQbankId());
                        holder.showMoreButton.setOnClickListener(
                                view -> ((BottomTabBaseActivity) context)
                                        .selectItem(HomeMedActivity.BOTTOM_TAB_QBANK)
                        );
                    } else {
                        holder.qbankNonSubscriberView.setVisibility(View.VISIBLE);
                        holder.showMoreButton.setText(context.getString(R.string.qbank_open_tab_action));
                        holder.showMoreButton.setOnClickListener(
                                view -> ((BottomTabBaseActivity) context)
                                        .selectItem(HomeMedActivity.BOTTOM_TAB_QBANK)
                        );
                        holder.itemsRecycler.setVisibility(View.GONE);
                    }
                }

                setSwipeOnScrollListener(holder.itemsRecycler);
                break;
            case VIEW_TYPE_SPACED_REPETITION:

                // The three buttons are wired on every bind, even before data arrives; the review
                // button posts the current spacedRepResponse, which may still be null, for a
                // subscriber to open the quiz overview.
                holder.spacedBrowseButton.setOnClickListener(
                        view -> ((BottomTabBaseActivity) context)
                                .selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY)
                );
                holder.spacedSearchButton.setOnClickListener(
                        view -> {
                            Intent intent = new Intent(context, SearchActivity.class);
                            context.startActivity(intent);
                        }
                );
                holder.spacedReviewDueButton.setOnClickListener(
                        view -> EventBus.getDefault().post(
                                new ShowHomeSpacedQuizOverviewEvent(spacedRepResponse)
                        )
                );
                if (spacedRepResponse != null) {
                    // No correct and no wrong answers means nothing has been studied yet: the card
                    // shows an empty-state text with browse and search buttons and hides the stats
                    // and the review button.
                    if (spacedRepResponse.getWrong() == 0 && spacedRepResponse.getCorrect() == 0) {
                        holder.noQuestionsAnsweredTextView.setVisibility(View.VISIBLE);
                        holder.contentSpacedRep.setVisibility(View.GONE);

                        holder.spacedReviewDueButton.setVisibility(View.GONE);
                        holder.spacedBrowseButton.setVisibility(View.VISIBLE);
                        holder.spacedSearchButton.setVisibility(View.VISIBLE);

                        holder.answeredQuestionsTextView.setVisibility(View.GONE);
                        holder.memorizedCount.setVisibility(View.GONE);
                        holder.dueCount.setVisibility(View.GONE);
                    } else {
                        holder.noQuestionsAnsweredTextView.setVisibility(View.GONE);
                        holder.contentSpacedRep.setVisibility(View.VISIBLE);

                        holder.spacedReviewDueButton.setVisibility(View.VISIBLE);
                        holder.spacedBrowseButton.setVisibility(View.GONE);
                        holder.spacedSearchButton.setVisibility(View.GONE);

                        // populatePieGraph divides by correct plus wrong, and this branch is
                        // reached only when at least one of them is above zero.
                        populatePieGraph(spacedRepResponse, holder.pieChart);
                        // The headline percentage divides by the deck total from getAll rather
                        // than by correct plus wrong, so it can differ from the pie; 30 correct of
                        // 40 gives 75 before rounding.
                        final float percentMemorized = (float) spacedRepResponse.getCorrect() / (float) spacedRepResponse.getAll() * 100;
                        holder.percentMemorizedTextView.setText(SecondsUtils.round(percentMemorized) + "%");

                        holder.answeredQuestionsTextView.setText(
                                application.getResources().getQuantityString(
                                        R.plurals.label_questions_in_deck,
                                        spacedRepResponse.getAll(),
                                        spacedRepResponse.getAll()
                                )
                        );

                        // Memorized shows the correct count and due shows the wrong count, each
                        // filled into a format string resource.
                        holder.memorizedCount.setText(
                                String.format(
                                        Locale.US,
                                        context.getString(R.string.label_button_memorized),
                                        spacedRepResponse.getCorrect()
                                )
                        );

                        holder.dueCount.setText(
                                String.format(
                                        Locale.US,
                                        context.getString(R.string.label_button_due_today),
                                        spacedRepResponse.getWrong()
                                )
                        );

                        holder.answeredQuestionsTextView.setVisibility(View.VISIBLE);
                        holder.memorizedCount.setVisibility(View.VISIBLE);
                        holder.dueCount.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case VIEW_TYPE_SCHEDULES:
                // Schedule items go straight to SchedulesAdapter; loadSchedules removes the card
                // when there are none, so this guard only matters before the first response.
                if (schedulesResponse != null) {
                    SchedulesAdapter adapter = new SchedulesAdapter(
                            context,
                            schedulesResponse.getItems()
                    );
                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    setSwipeOnScrollListener(holder.itemsRecycler);
                }
                break;
            case VIEW_TYPE_SUBSCRIBE:
                // Opens the payment wall with an empty argument bundle.
                holder.subscribeCardButton.setOnClickListener(
                        view -> moduleMediator.openPaymentWall(new Bundle())
                );
                break;
            case VIEW_TYPE_BOOKMARKS:
                // Shows up to three bookmarks, copied out of the field so the adapter receives its
                // own list; an empty list swaps in the no-bookmarks view instead.
                if (bookmarks != null) {
                    if (bookmarks != null && !bookmarks.isEmpty()) {
                        holder.noBookmarksView.setVisibility(View.GONE);
                        holder.itemsRecycler.setVisibility(View.VISIBLE);
                        bookmarksList = new ArrayList<>();

                        if (bookmarks.size() < 3) {
                            bookmarksList.addAll(
                                    bookmarks.subList(0, bookmarks.size())
                            );
                        } else {
                            bookmarksList.addAll(
                                    bookmarks.subList(0, 3)
                            );
                        }

                        BookmarksAdapter adapter = new BookmarksAdapter(context, bookmarksList);
                        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                        holder.itemsRecycler.setAdapter(adapter);
                    } else {
                        holder.itemsRecycler.setVisibility(View.GONE);
                        holder.noBookmarksView.setVisibility(View.VISIBLE);
                    }
                }

                setSwipeOnScrollListener(holder.itemsRecycler);

                // Opens the bookmarks screen for users with access or with any saved bookmark;
                // everyone else gets the unlock flow with view state 0. The bookmarks field is
                // read at tap time, not at bind time.
                holder.bookmarksBrowseButton.setOnClickListener(
                        view -> {
                            if (preferences.hasUserAccess() || !bookmarks.isEmpty()) {
                                context.startActivity(new Intent(context, BookmarksActivity.class));
                            } else {
                                Bundle args = new Bundle();
                                args.putInt(
                                        "free_trial_on_demand_view_state",
                                        0
                                );
                                moduleMediator.unlockContent(args);
                            }
                        }
                );

                // The saved count falls back to 0 while no bookmarks have been loaded.
                subtitle = context.getString(R.string.subtitle_collections_saved);
                holder.headerSubtitleView.setText(
                        String.format(
                                Locale.US,
                                subtitle,
                                bookmarks != null ? bookmarks.size() : 0
                        )
                );
                break;
            default:
        }
    }

    /**
     * Lets the outer SwipeRefreshLayout start a refresh only while this inner list is at its top.
     * The list counts as on top when it has at least one child and cannot scroll further up, so an
     * empty list disables refresh. The state is updated only on scroll events, so it reflects the
     * last scroll that happened.
     */
    public void setSwipeOnScrollListener(final RecyclerView listView) {
        listView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        boolean isOnTop =
                                listView != null && listView.getChildCount() > 0
                                        ? !listView.canScrollVertically(-1)
                                        : false;

                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setEnabled(isOnTop);
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                }
        );
    }

    /**
     * Splits answered questions into memorized and wrong shares as whole percents using integer
     * division, so 2 correct and 1 wrong give 66 and 33, whose sum can fall below 100. Both counts
     * at zero would divide by zero; onBindViewHolder calls this only when at least one is above
     * zero.
     */
    private void populatePieGraph(QuizOverview data, PieChart chart) {
        int questionsCount = data.getWrong() + data.getCorrect();

        int memorizedPercent = (data.getCorrect() * 100) / questionsCount;
        int wrongPercent = (data.getWrong() * 100) / questionsCount;

        float percentages[] = {memorizedPercent, wrongPercent};

        chartManager.populatePieChart(chart, percentages, null, true);
    }

    /**
     * The card type stored in the HomeItem at this position doubles as the view type.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, though the field is set only at declaration and is cleared
        // rather than replaced.
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the question in the shared static field, then adds the card if it is missing or
     * refreshes it otherwise.
     */
    public void setQuestionOfTheDay(final Qotd data) {
        this.qotd = data;
        loadCardByType(VIEW_TYPE_QOTD);
    }

    /**
     * Only redraws an existing card, for example after the answered state changed; it never adds
     * one.
     */
    public void updateQuestionOfTheDay() {
        int position = getPositionForViewType(VIEW_TYPE_QOTD);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * True when the held question's slug equals the slug prefix plus today's date in the compact
     * date format, letting callers skip a reload on the same day; false when there is no question
     * or no slug.
     */
    public boolean isQotdLoadedForCurrentDay() {
        String qotdSlug = HomeContentFragment.getCurrentQotdDate(DateUtils.YYMMDD_DATE_FORMAT);

        return qotd != null
                && qotd.getSlug() != null
                && qotd.getSlug().equals(HomeContentFragment.QOTD_SLUG.concat(qotdSlug));
    }

    /**
     * Central add-or-refresh step: an existing card of this type gets a single-item refresh that
     * rebinds from the updated fields, otherwise a new HomeItem is appended, the list is sorted by
     * HomeItem's ordering and the whole list is redrawn, because the sort can move any position.
     */
    private void loadCardByType(int cardType) {
        int position = getPositionForViewType(cardType);

        if (position != -1) {
            notifyItemChanged(position);
        } else {
            items.add(new HomeItem(cardType));
            Collections.sort(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Drops every card but keeps the stored data fields, so a later load call re-adds a card that
     * still sees the other fields' earlier data.
     */
    public void clearCards() {
        items.clear();
        notifyDataSetChanged();
    }

    public void loadWelcomeCard() {
        loadCardByType(VIEW_TYPE_WELCOME);
    }

    public void loadResourcesCard() {
        loadCardByType(VIEW_TYPE_RESOURCES);
    }

    public void loadQotdCard() {
        loadCardByType(VIEW_TYPE_QOTD);
    }

    public void loadSubscribeCard() {
        loadCardByType(VIEW_TYPE_SUBSCRIBE);
    }

    /**
     * Stores the recent-lecture position used by the recommended card's continue button and
     * refreshes that same card.
     */
    public void loadRecentLectures(RecentLectures recommendedLecturesResponse) {
        this.recentLecturesResponse = recommendedLecturesResponse;
        loadCardByType(VIEW_TYPE_RECOMMENDED_LECTURES);
    }

    /**
     * Stores the list for the recommended card; shares the card type with loadRecentLectures, so
     * both only add the card once.
     */
    public void loadRecommendedLectures(List<Item> recommendedLecturesResponse) {
        this.recommendedLecturesResponse = recommendedLecturesResponse;
        loadCardByType(VIEW_TYPE_RECOMMENDED_LECTURES);
    }

    /**
     * A null list leaves the card with no list view changes, while an empty one shows the
     * no-bookmarks view.
     */
    public void loadBookmarks(List<Bookmark> response) {
        this.bookmarks = response;
        loadCardByType(VIEW_TYPE_BOOKMARKS);
    }

    /**
     * Adds the subscribe card for a logged-in user without access, refreshing it when already
     * present; otherwise removes it if present, as after access is granted or on logout.
     */
    public void showSubscribeCardIfNeeded() {
        User user = application.getLoggedInUser();
        final int position = getPositionForViewType(VIEW_TYPE_SUBSCRIBE);

        if (user != null && !preferences.hasUserAccess()) {
            if (position == -1) {
                items.add(new HomeItem(VIEW_TYPE_SUBSCRIBE));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        } else if (position != -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The event is kept whole because the bind reads its tests list directly.
     */
    public void showQbankCard(QbankCardResponseEvent data) {
        this.qbankCardResponseEvent = data;
        loadCardByType(VIEW_TYPE_QBANK);
    }

    /**
     * Only a response with items keeps the card; a null or empty response removes it but leaves
     * the previous response in the field.
     */
    public void updateAssignmentsCard(AssignmentsResponse response) {
        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
            this.assignmentsResponse = response;
            loadCardByType(VIEW_TYPE_ASSIGNMENTS);
        } else {
            removeAssignmentsCard();
        }
    }

    /**
     * No-op when the card is absent.
     */
    public void removeAssignmentsCard() {
        int position = getPositionForViewType(VIEW_TYPE_ASSIGNMENTS);
        if (position != -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Null responses are ignored, leaving any existing card and its data as they were.
     */
    public void updateSpacedRepetitionCard(QuizOverview response) {
        if (response != null) {
            this.spacedRepResponse = response;
            loadCardByType(VIEW_TYPE_SPACED_REPETITION);
        }
    }

    /**
     * Linear scan that returns -1 when no card of this type exists; callers use -1 to decide
     * between adding and refreshing.
     */
    public int getPositionForViewType(int viewType) {
        int position = -1;

        // keeps the last match, so the bottom-most position is returned
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType == viewType) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Stores the response first, even when it is empty, then adds, refreshes or removes the
     * schedules card depending on whether it has items.
     */
    public void loadSchedules(SchedulesResponse response) {
        this.schedulesResponse = response;
        int position = getPositionForViewType(VIEW_TYPE_SCHEDULES);

        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
            if (position == -1) {
                items.add(new HomeItem(VIEW_TYPE_SCHEDULES));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        } else {
            if (position != -1) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Writes the field the library card also reads, so this changes what a library card would show
     * on its next bind.
     */
    public void loadCurriculum(List<Item> response) {
        this.curriculumResponse = response;
        loadCardByType(VIEW_TYPE_CURRICULUM);
    }

    /**
     * Overwrites the list the curriculum card reads as well, then stores the metadata used for the
     * library subtitle and adds or refreshes the library card.
     */
    public void loadLibrary(List<Item> response, MetaDatas metadata) {
        this.curriculumResponse = response; // re use as same kind of model
        this.libraryMetaData = metadata;
        loadCardByType(VIEW_TYPE_LIBRARY);
    }

    /**
     * Same add, refresh or remove pattern as loadSchedules; the offline card's change listener
     * calls this with the emptied results to take the card away.
     */
    public void loadDownloads(RealmResults<Lecture> response) {
        this.downloadedLectures = response;
        int position = getPositionForViewType(VIEW_TYPE_OFFLINE_CARD);

        if (response != null && !response.isEmpty()) {
            if (position == -1) {
                items.add(new HomeItem(VIEW_TYPE_OFFLINE_CARD));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        } else {
            if (position != -1) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }
}
