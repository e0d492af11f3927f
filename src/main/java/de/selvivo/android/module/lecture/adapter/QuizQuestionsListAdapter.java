/*
 * Adapts a list of quiz questions to rows for an AdapterView, each row showing the question's
 * title and an icon for whether the user answered it correctly. setQuestions replaces the list and
 * notifies observers so the view asks for rows again. getCount treats a null list as empty.
 * getView inflates a new row on every call and fills it from the question at that position.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Question;

import java.util.List;

public class QuizQuestionsListAdapter extends BaseAdapter {

    /**
     * Looks up a row's title, status icon, start and end line views and index by id when it is
     * built, and exposes them through getters.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        protected TextView headline;
        private ImageView imageView;
        private View startLineView;
        private View endLineView;
        private TextView index;

        public QuestionViewHolder(View v) {
            super(v);
            headline = (TextView) v.findViewById(R.id.title);
            imageView = (ImageView) v.findViewById(R.id.icon_question_status);
            startLineView = (View) v.findViewById(R.id.start);
            endLineView = (View) v.findViewById(R.id.end);
            index = (TextView) v.findViewById(R.id.index);
        }

        public TextView getHeadline() {
            return headline;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public View getStartLineView() {
            return startLineView;
        }

        public View getEndLineView() {
            return endLineView;
        }

        public TextView getIndex() {
            return index;
        }
    }

    private final Context context;
    /**
     * Null until setQuestions is called; getCount then reports no rows.
     */
    private List<Question> questions;
    private LayoutInflater layoutInflater;

    public QuizQuestionsListAdapter(final Context context) {
        this.context = context;
    }

    public void setQuestions(final List<Question> questionsFragments) {
        this.questions = questionsFragments;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions != null ? questions.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        // Unlike getCount, this needs the list to be set and the position in range.
        return questions.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position serves as the id, so an id can refer to a different question after
        // setQuestions.
        return position;
    }

    /**
     * Describes the question view.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View v = layoutInflater.inflate(R.layout.listitem_question, parent, false);

        final Question q = questions.get(position);

        final ImageView iconView = (ImageView) v.findViewById(R.id.icon_question_status);
        // 0: answered incorrectly, 1: answered correctly
        switch (q.getUserAnswerState()) {
            // Each case sets drawable and tint together; any other state value matches neither
            // case and keeps the icon from the layout.
            case 0:
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp));
                iconView.setImageTintList(ContextCompat.getColorStateList(context, R.color.cosmopolitan_600));
                break;
            case 1:
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_done_24px));
                iconView.setImageTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
                break;
        }

        final TextView t = (TextView) v.findViewById(R.id.title);
        t.setText(q.getTitle());

        return v;
    }
}
