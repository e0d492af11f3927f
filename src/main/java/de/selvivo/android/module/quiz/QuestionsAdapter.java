/*
 * Lists questions as a numbered vertical timeline. Each row shows the title, a status icon chosen
 * from the answer state, a one-based index, and connector lines above and below; these lines are
 * hidden on the first and last rows. Tapping a row starts QuizActivity with several extras: the
 * ids of all questions, a QuizOverview built from the tapped question, the row's position, and
 * QuizQuestion copies of the whole list.
 */
package de.selvivo.android.module.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuizQuestionViewHolder> {

    Context context;
    List<Question> questionList;
    /**
     * Holds the fragment's int lecture id widened to long; it is turned into a string before
     * Lecture.getLuid.
     */
    private final long lectureUid;

    public QuestionsAdapter(Context context, List<Question> questionList, long lectureUid) {
        this.context = context;
        this.questionList = questionList;
        this.lectureUid = lectureUid;
    }

    @Override
    public QuizQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_question, parent, false);
        return new QuizQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuizQuestionViewHolder holder, int position) {

        Question question = questionList.get(position);

        holder.headline.setText(question.getTitle());

        // Any state other than 1 or 0 shows the empty circle.
        switch (question.getUserAnswerState()) {
            case 1: // correct answer
                holder.imageView.setImageResource(R.drawable.ic_quiz_correct_24px);
                break;
            case 0: // wrong answer
                holder.imageView.setImageResource(R.drawable.ic_quiz_wrong_24px);
                break;
            default:
                holder.imageView.setImageResource(R.drawable.ic_quiz_empty_circle_24px);
        }

        // With 3 rows, row 0 hides its start line, row 2 hides its end line and row 1 shows both;
        // a single row hides both lines.
        if (position == 0) {
            holder.startLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.startLineView.setVisibility(View.VISIBLE);
        }

        if (position == (questionList.size() - 1)) {
            holder.endLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.endLineView.setVisibility(View.VISIBLE);
        }

        // The label is one-based, so position 4 shows "5.".
        holder.index.setText(String.format("%d.", position + 1));

        // The click listener is replaced on every bind, so a recycled row opens the question it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            QuizOverview overview = new QuizOverview();
            overview.update(question);
            Intent intent = new Intent(context, QuizActivity.class);
            // The id and copy lists are rebuilt from questionList on each tap, so they reflect the
            // list as it is at that moment.
            List<Integer> questionsIdList = new ArrayList<>();
            for (Question que : questionList) {
                questionsIdList.add(que.getQuestionId());
            }
            intent.putExtra("question_ids_lis", (Serializable)questionsIdList);
            intent.putExtra("quiz_overview", overview);
            intent.putExtra("param_quiz_single_question", true);
            intent.putExtra("question_position", holder.getAdapterPosition());
            // A count of 1 goes with the single-question flag set above.
            intent.putExtra("param_quiz_questions_count", 1);
            intent.putExtra("arg_lecture_uid", Lecture.getLuid(String.valueOf(lectureUid)));
            List<QuizQuestion> quizQuestionList = new ArrayList<>();
            for(Question que : questionList){
                quizQuestionList.add(new QuizQuestion(que));
            }
            intent.putExtra("lecture_question", (Serializable) quizQuestionList);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return questionList != null ? questionList.size() : 0;
    }
}
