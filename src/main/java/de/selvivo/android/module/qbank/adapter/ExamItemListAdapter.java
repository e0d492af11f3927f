/*
 * Binds a list of category items into a RecyclerView, choosing one of three row layouts from each
 * item's type value and filling that row according to the type. getItemViewType reads the type
 * from the list, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * shared holder fields and wires the click actions. Course rows save a course record through Realm
 * and ask the injected mediator to open it. Test rows start, resume, show results for or review an
 * attempt in a web view activity, or route to the payment wall when the test is paid and the
 * preferences report no access. The start, continue and resume handlers post an
 * AssignTheParentCategoryEvent before navigating; the results, review and payment handlers do not.
 */
package de.selvivo.android.module.qbank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.events.AssignTheParentCategoryEvent;
import de.selvivo.android.module.qbank.model.CategoryItem;
import de.selvivo.android.module.qbank.model.ProgressDetails;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the list exactly as it was passed in, so later changes to it only appear once the owner
 * notifies the adapter.
 */
public class ExamItemListAdapter extends RecyclerView.Adapter<ExamItemViewHolder> {
    /**
     * These values are compared with CategoryItem.getType(), which getItemViewType returns. Any
     * other value gets the test layout in onCreateViewHolder and the default case when binding.
     */
    public static final int VIEW_TYPE_COURSE = 1;
    public static final int VIEW_TYPE_TEST = 2;
    public static final int VIEW_TYPE_INSTRUCTION = 3;
    private final List<CategoryItem> list;
    private final Context context;

    /**
     * The mediator bound under the "medicalwl" qualifier is used here to open a course and to open
     * the payment wall.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    /**
     * Only hasUserAccess() is read from the preferences, and only to decide whether a paid test
     * row is locked.
     */
    @Inject
    AppSharedPreferences preferences;

    /**
     * Injection runs before the fields are assigned, so the mediator and preferences are ready
     * once construction returns. The context must belong to a SelvivoApplication or the cast
     * fails.
     */
    public ExamItemListAdapter(Context context, List<CategoryItem> list) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ExamItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The test layout is inflated first, so a view type outside the three cases still gets a
        // view; each case then replaces it with its own layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_item, parent, false);
        switch (viewType) {
            case VIEW_TYPE_COURSE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_course, parent, false);
                break;
            case VIEW_TYPE_TEST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_item, parent, false);
                break;
            case VIEW_TYPE_INSTRUCTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_instruction, parent, false);
                break;
        }
        return new ExamItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ExamItemViewHolder holder, final int position) {
        // The position indexes straight into the list. When the list is null, getItemCount returns
        // 0, so this method is never reached.
        final CategoryItem item = list.get(position);
        final CategoryItem.Content content = item.getContent();
        // The header text is set for every view type before the switch branches.
        holder.headerTextView.setText(content.getName());
        final ProgressDetails progress = item.getProgress();
        // The switch uses the holder's view type, which is the value getItemViewType gave when
        // this holder was created, so the layout and the branch always match.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_COURSE:
                holder.headerIcon.setImageResource(R.drawable.ic_playlist_video_24px);
                // The subtitle formats three values from the content details: lecture count,
                // lecture duration converted by CourseDetailsFragment.convertSecondsToHMmSs, and
                // question count. Details are dereferenced here without the null check that the
                // instruction branch makes.
                holder.subTitleTextView.setText(String.format(context.getString(R.string.subtitle_course), content.getDetails().getLecturesCount(), CourseDetailsFragment.convertSecondsToHMmSs(content.getDetails().getLecturesDuration()), content.getDetails().getQuestionsCount()));

                // The status icon is the green check at exactly 100 percent, the in-progress icon
                // for any value above 0 (for example 40), and the not-attempted icon otherwise.
                // Without progress the icon is not touched.
                if (progress != null) {
                    if (progress.getPercent() == 100) {
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_check_circle_24px);
                        holder.statusImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
                    } else if (progress.getPercent() > 0) {
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
                    } else {
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                    }
                }

                holder.articlesLearnedCountTextView.setText(item.getArticlesLearnedFormatted(context));
                holder.videosWatchedCountTextView.setText(item.getVideosWatchedFormatted(context));
                // The course bar shows the plain percent, or 0 when the item has no progress.
                holder.courseProgressBar.setProgress(item.getProgress() != null ? item.getProgress().getPercent() : 0);
                holder.questionsAnsweredCountTextView.setVisibility(View.VISIBLE);
                holder.questionsAnsweredCountTextView.setText(item.getQuestionsAnsweredFormatted(context));

                holder.percentView.setText((progress != null ? progress.getPercent() : 0) + "%");
                // The label reads Continue once progress is above 0, and Start at 0 or with no
                // progress.
                holder.actionButton.setText(progress != null && progress.getPercent() > 0 ? context.getString(R.string.action_continue) :
                        context.getString(R.string.action_start));
                // The click builds a Course with only a title and a uid, saves it through
                // Course.updateCourse, and then hands the uid to the mediator under
                // "arg_course_uid".
                holder.actionButton.setOnClickListener(v -> {
                    EventBus.getDefault().post(new AssignTheParentCategoryEvent());
                    Bundle args = new Bundle();

                    Course course = new Course();
                    course.setTitle(content.getName());
                    course.setUId(String.valueOf(content.getUid()));
                    // Realm's executeTransaction runs synchronously on this thread, so the course
                    // is saved before openCourse is called. The try-with-resources block closes
                    // the default instance afterwards.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(transactionRealm -> Course.updateCourse(course));
                    }

                    args.putString("arg_course_uid", course.getUId());
                    moduleMediator.openCourse(args);
                });
                break;
            // Tests use percent answered for the status icon and percent text, while courses use
            // plain percent. A test item without progress shows 0 of 0 answered and empty bars.
            case VIEW_TYPE_TEST:
                holder.headerIcon.setImageResource(R.drawable.ic_qbank_24px);
                if (progress != null) {
                    if (progress.getPercentAnswered() == 100) {
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_check_circle_24px);
                        holder.statusImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
                    } else if (progress.getPercentAnswered() > 0) {
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
                    } else {
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                    }
                }

                // Test rows show the answered percent, for example 45%, or 0% without progress.
                holder.percentView.setText((progress != null ? progress.getPercentAnswered() : 0) + "%");
                // Only the "test" and "tutor" modes set a subtitle; any other mode leaves whatever
                // text the view already had.
                switch (content.getMode()) {
                    case "test":
                        holder.subTitleTextView.setText(context.getString(R.string.label_test_mode_timer));
                        break;
                    case "tutor":
                        holder.subTitleTextView.setText(context.getString(R.string.label_test_mode_tutor));
                        break;
                }

                // A nonzero last attempt id shows the last-attempt label and adds percent correct
                // to the info line. For example, 7 correct, 3 wrong and 20 total gives 10 of 20
                // answered. Locale.US keeps number formatting the same on every device.
                if (content.getLastAttemptId() != 0) {
                    holder.lastAttemptTextView.setVisibility(View.VISIBLE);
                    holder.lastAttemptTextView.setText(context.getString(R.string.label_last_attempt));
                    holder.progressInfoTextView.setText(String.format(Locale.US, context.getString(R.string.label_answered_progress), (progress != null ? progress.getCorrect() + progress.getWrong() : 0), progress != null ? progress.getAll() : 0, progress != null ? progress.getPercentCorrect() : 0));
                } else {
                    holder.lastAttemptTextView.setVisibility(View.GONE);
                    holder.progressInfoTextView.setText(String.format(Locale.US, context.getString(R.string.label_answered), (progress != null ? progress.getCorrect() + progress.getWrong() : 0), progress != null ? progress.getAll() : 0));
                }

                // References are joined as bullet lines with a newline between entries but not
                // after the last one, so ["A", "B"] becomes "• A\n• B". An empty list shows the
                // view with empty text.
                if (content.getBookReferences() != null) {
                    holder.booksReferenceTextView.setVisibility(View.VISIBLE);
                    String booksReference = "";
                    for (int i = 0; i < content.getBookReferences().size(); i++) {
                        booksReference = booksReference.concat("• ").concat(content.getBookReferences().get(i));
                        if (i != content.getBookReferences().size() - 1) {
                            booksReference = booksReference.concat("\n");
                        }
                    }
                    holder.booksReferenceTextView.setText(booksReference);
                } else {
                    holder.booksReferenceTextView.setVisibility(View.GONE);
                }

                // The primary bar is percent correct and the secondary bar is correct plus wrong,
                // so wrong answers appear as the band between them. For example, 60 and 20 give a
                // primary of 60 and a secondary of 80.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(progress != null ? progress.getPercentCorrect() : 0);
                holder.progressBar.setSecondaryProgress(progress != null ? progress.getPercentCorrect() + progress.getPercentWrong() : 0);

                // The label is Start when there is no attempt. With an attempt it is Resume if the
                // attempt can be resumed, otherwise Restart.
                String buttonText = context.getString(R.string.action_start);
                if (content.getLastAttemptId() > 0) {
                    buttonText = content.isCanResume() ? context.getString(R.string.action_resume) : context.getString(R.string.action_restart);
                    holder.actionButton.setText(context.getString(R.string.action_resume));
                    holder.actionResultsButton.setText(R.string.action_results);
                    holder.actionReviewButton.setText(R.string.action_review);
                }
                holder.actionButton.setText(buttonText);
                // Both extra buttons are hidden first, because the branches below show them again
                // only where they apply and the holder may be reused from another row.
                holder.actionResultsButton.setVisibility(View.GONE);
                holder.actionReviewButton.setVisibility(View.GONE);

                // The paid check comes before the resume check, so a paid test without access
                // stays locked even when its attempt could be resumed.
                if (content.isPaid() && !preferences.hasUserAccess()) {
                    // Paid test without access: lock the start button and offer the payment wall
                    holder.actionButton.setEnabled(false);
                    holder.actionButton.setBackgroundColor(context.getResources().getColor(R.color.raccoon_300));
                    holder.actionButton.setTextColor(context.getResources().getColor(R.color.raccoon_500));
                    holder.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_24px, 0, 0, 0);

                    holder.actionReviewButton.setText(R.string.action_get_premium_to_start_test);
                    holder.actionReviewButton.setVisibility(View.VISIBLE);

                    holder.actionReviewButton.setOnClickListener(v -> moduleMediator.openPaymentWall(new Bundle()));
                } else if (content.isCanResume()) {
                    holder.actionButton.setOnClickListener(v -> {
                        EventBus.getDefault().post(new AssignTheParentCategoryEvent());

                        QbankItem qbankItem = new QbankItem();
                        qbankItem.setId(content.getLastAttemptId());
                        context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.RESUME_TEST));
                    });
                } else {
                    // With a finished attempt (id above 0 and not resumable), the main button
                    // creates a new attempt from the slug, which is carried in the item's title
                    // field. Results and review open the last attempt by its id.
                    if (content.getLastAttemptId() > 0) {
                        holder.actionButton.setOnClickListener(v -> {
                            EventBus.getDefault().post(new AssignTheParentCategoryEvent());
                            QbankItem qbankItem = new QbankItem();
                            qbankItem.setTitle(content.getSlug());
                            context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.CREATE_ATTEMPT_SLUG));
                        });

                        holder.actionResultsButton.setVisibility(View.VISIBLE);
                        holder.actionResultsButton.setOnClickListener(v -> {
                            QbankItem qbankItem = new QbankItem();
                            qbankItem.setId(content.getLastAttemptId());
                            context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.SHOW_RESULTS));
                        });

                        holder.actionReviewButton.setVisibility(View.VISIBLE);
                        holder.actionReviewButton.setOnClickListener(v -> {
                            QbankItem qbankItem = new QbankItem();
                            qbankItem.setId(content.getLastAttemptId());
                            context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.REVIEW_TEST));
                        });
                    } else {
                        // With no attempt, the main button creates an attempt from the slug, and
                        // results and review stay hidden.
                        holder.actionButton.setOnClickListener(v -> {
                            EventBus.getDefault().post(new AssignTheParentCategoryEvent());
                            QbankItem qbankItem = new QbankItem();
                            qbankItem.setTitle(content.getSlug());
                            context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.CREATE_ATTEMPT_SLUG));
                        });
                    }
                }
                break;
            case VIEW_TYPE_INSTRUCTION:
                holder.headerIcon.setImageResource(R.drawable.ic_notes_24px);
                // When details are null, the subtitle and the nested list are left as they were.
                CategoryItem.Details details = item.getContent().getDetails();
                if (details != null) {
                    holder.subTitleTextView.setText(details.getInstructionalText());

                    // A new nested adapter and layout manager are created on every bind of an
                    // instruction row.
                    holder.itemsRecycler.setAdapter(new InstructionalLinksListAdapter(context, details.getLinks()));
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setVisibility(View.VISIBLE);
                }
                break;
            // This case is reached only for type values other than the three constants; those rows
            // use the test layout.
            default:
                holder.headerIcon.setImageResource(R.drawable.ic_notes_24px);
                holder.actionButton.setText(context.getString(R.string.action_start));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type value both selects the layout in onCreateViewHolder and selects the branch in
        // onBindViewHolder.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemViewType and onBindViewHolder are never
        // called against it.
        return list != null ? list.size() : 0;
    }
}
