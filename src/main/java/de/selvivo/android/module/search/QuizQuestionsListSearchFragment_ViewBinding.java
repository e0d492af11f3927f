/*
 * Looks up the three views that QuizQuestionsListSearchFragment declares with @BindView and
 * assigns them in the constructor. unbind sets them back to null. ButterKnife.bind in the
 * fragment's onCreateView creates the instance of this class.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QuizQuestionsListSearchFragment_ViewBinding implements Unbinder {
  private QuizQuestionsListSearchFragment target;

  public QuizQuestionsListSearchFragment_ViewBinding(QuizQuestionsListSearchFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has a different type, so the
    // layout must contain all three views.
    target.questionsRecycler = Utils.findRequiredViewAsType(source, R.id.questions_recycler, "field 'questionsRecycler'", RecyclerView.class);
    target.questionsListContainer = Utils.findRequiredViewAsType(source, R.id.questions_list_container, "field 'questionsListContainer'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuizQuestionsListSearchFragment target = this.target;
    // A null target means unbind has already run, so a second call throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsRecycler = null;
    target.questionsListContainer = null;
    target.progressView = null;
  }
}
