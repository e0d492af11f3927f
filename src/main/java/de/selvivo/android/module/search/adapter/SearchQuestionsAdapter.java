/*
 * Shows search-result questions in an EndlessAdapter list, which supplies the list, context and
 * loading listener used here. Each row gets a status icon, the title, a 1-based index, and
 * connector lines above and below that are hidden at the ends of the list. Tapping a locked
 * question asks the injected ModuleMediator to unlock content. Tapping any other question starts
 * QuizActivity with a Bundle that describes a quiz of exactly that one question. Injection runs
 * after the super constructor, so moduleMediator is only set once construction finishes.
 */
package de.selvivo.android.module.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.quiz.EndlessAdapter;
import de.selvivo.android.module.quiz.OnMoreDataRequired;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchQuestionsAdapter extends EndlessAdapter<Question, SearchQuestionsViewHolder> {

    /**
     * Set by the component's inject call in the constructor, using the "medicalwl" binding.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    public SearchQuestionsAdapter(final Context context, final List<Question> questions, LinearLayoutManager manager,
                                  OnMoreDataRequired onMoreDataRequired) {
        // super must come first in Java, so the mediator is still null while the base constructor
        // runs.
        super(context, manager, onMoreDataRequired, questions);
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    protected SearchQuestionsViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_question, parent, false);
        return new SearchQuestionsViewHolder(view);
    }

    @Override
    protected void onBindItemHolder(SearchQuestionsViewHolder holder, final int position) {
        // A null entry is allowed: the row then skips icon, title and index, but still sets its
        // lines and click handler.
        final Question question = list.get(position);

        if (question != null) {
            // Answer state: -2 locked, 1 correct, 0 wrong, anything else not answered yet
            switch (question.getUserAnswerState()) {
                case -2:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_lock_24px);
                    break;
                case 1:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_correct_24px);
                    break;
                case 0:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_wrong_24px);
                    break;
                default:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_empty_circle_24px);
                    break;
            }
            holder.headline.setText(question.getTitle());
            // Index is 1-based: position 0 shows "1.", position 4 shows "5.".
            holder.index.setText(String.format("%d.", position + 1));
        }

        // The first row hides its upper connector so no line sticks out above the list.
        if (position == 0) {
            holder.startLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.startLineView.setVisibility(View.VISIBLE);
        }

        // The lower connector is hidden only on the last row and only once loading has finished.
        // Example: with 5 items, position 4 hides it if hasFinishedLoadingData is true; while more
        // may load it stays visible.
        if ((position == list.size() -1) && (listener.hasFinishedLoadingData)) {
            holder.endLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.endLineView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            // Null entries ignore taps.
            if (question == null) {
                return;
            }
            List<Question> dummy = new ArrayList<>();
            dummy.add(question);
            // A locked question never opens the quiz; it goes to the mediator's unlock flow.
            if (question.getUserAnswerState() == -2) {
                // In subscription mode the unlock call gets a Bundle with the
                // free_trial_on_demand_view_state key; otherwise the no-argument overload is used.
                if (WSConfig.isInSubscriptionMode()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 6);
                    moduleMediator.unlockContent(bundle);
                } else {
                    moduleMediator.unlockContent();
                }
            } else {
                Intent intent = new Intent(context, QuizActivity.class);
                Bundle bundle = new Bundle();
                final QuizOverview quizOverview = new QuizOverview();
                // The overview is filled from this one question before it is put into the bundle.
                quizOverview.update(question);
                final List<Integer> ids = new ArrayList<>();
                ids.add(question.getQuestionId());
                // The key strings must match exactly what QuizActivity reads, including
                // "question_ids_lis" as spelled.
                bundle.putSerializable("question_ids_lis", (Serializable) ids);
                bundle.putSerializable("quiz_overview", quizOverview);
                // Stored with putSerializable as a boxed Boolean, not with putBoolean.
                bundle.putSerializable("use_old_quiz", false);
                final List<QuizQuestion> quizQuestionList = new ArrayList<>();
                // Wraps the question in a QuizQuestion so the quiz gets the question itself as
                // well as its id.
                quizQuestionList.add(new QuizQuestion(question));
                bundle.putSerializable("lecture_question", (Serializable) quizQuestionList);
                bundle.putBoolean("param_quiz_overview_available", true);
                // The count of 1 matches the single entries in the id and question lists above.
                bundle.putInt("param_quiz_questions_count", 1);
                bundle.putBoolean("param_quiz_single_question", true);
                bundle.putBoolean("answered_online", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * No per-row resources are held, so a recycled holder needs no cleanup.
     */
    @Override
    protected void onItemRecycled(SearchQuestionsViewHolder holder) {
    }
}
