/*
 * Looks up the five views of a question row once per holder, so QuestionsAdapter can set the
 * title, status icon, index and connector lines without repeated lookups; a missing id leaves its
 * field null.
 */
package de.selvivo.android.module.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

class QuizQuestionViewHolder extends RecyclerView.ViewHolder {

    public TextView headline;
    public ImageView imageView;
    public View startLineView;
    public View endLineView;
    public TextView index;

    public QuizQuestionViewHolder(View itemView) {
        super(itemView);
        headline = itemView.findViewById(R.id.title);
        imageView = itemView.findViewById(R.id.icon_question_status);
        startLineView = itemView.findViewById(R.id.start);
        endLineView = itemView.findViewById(R.id.end);
        index = itemView.findViewById(R.id.index);
    }
}
