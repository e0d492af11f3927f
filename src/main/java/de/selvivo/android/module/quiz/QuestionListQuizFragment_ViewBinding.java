/*
 * ButterKnife binding for QuestionListQuizFragment. The constructor finds the RecyclerView and the
 * CardView by id and assigns them to the fragment, failing when either is absent or has the wrong
 * type. unbind clears both fields.
 */
package de.selvivo.android.module.quiz;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QuestionListQuizFragment_ViewBinding implements Unbinder {
  private QuestionListQuizFragment target;

  public QuestionListQuizFragment_ViewBinding(QuestionListQuizFragment target, View source) {
    this.target = target;

    target.questionsListRecycler = Utils.findRequiredViewAsType(source, R.id.questions_list_recycler, "field 'questionsListRecycler'", RecyclerView.class);
    target.cardViewListContainer = Utils.findRequiredViewAsType(source, R.id.card_view_list_container, "field 'cardViewListContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    QuestionListQuizFragment target = this.target;
    // target is nulled by the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsListRecycler = null;
    target.cardViewListContainer = null;
  }
}
