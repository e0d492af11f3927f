/*
 * ButterKnife binding for MedicalVideoLectureActivity: the constructor looks up ten views under a
 * root view and stores each into a field of the activity, and unbind nulls the same fields. The
 * single-argument constructor uses the window's decor view as that root, so the activity's content
 * must already be set when binding happens.
 */
package de.selvivo.android.module.medicallecture;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;

public class MedicalVideoLectureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses this to detect a second call.
   */
  private MedicalVideoLectureActivity target;

  public MedicalVideoLectureActivity_ViewBinding(MedicalVideoLectureActivity target) {
    // getDecorView is the window's top view, so every id below is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalVideoLectureActivity_ViewBinding(MedicalVideoLectureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another class, so a layout missing any of these ids fails at bind time.
    target.playerViewProgressBar = Utils.findRequiredViewAsType(source, R.id.view_video_progress, "field 'playerViewProgressBar'", RelativeLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.container_video_surface, "field 'frameContainer'", RelativeLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'videoContainer'", FrameLayout.class);
    // This id comes from the de.selvivo.android.ul R class, not the app's R, and is kept as a
    // plain View with no cast.
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.nextLectureView = Utils.findRequiredViewAsType(source, R.id.view_next_lecture, "field 'nextLectureView'", NextLectureView.class);
    target.noteActionView = Utils.findRequiredViewAsType(source, R.id.add_note_action_view, "field 'noteActionView'", NoteActionModeView.class);
    target.assignmentsItemsRecycler = Utils.findRequiredViewAsType(source, R.id.assignments_items_recycler, "field 'assignmentsItemsRecycler'", RecyclerView.class);
    target.paymentContainer = Utils.findRequiredView(source, R.id.payment_container, "field 'paymentContainer'");
    target.commentActionModeView = Utils.findRequiredViewAsType(source, R.id.add_comment_action_view, "field 'commentActionModeView'", CommentActionModeView.class);
    target.actionAssignButton = Utils.findRequiredViewAsType(source, R.id.action_assign, "field 'actionAssignButton'", Button.class);
  }

  @Override
  public void unbind() {
    MedicalVideoLectureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected after the activity's layout is torn down.
    target.playerViewProgressBar = null;
    target.frameContainer = null;
    target.videoContainer = null;
    target.noInternetConnectionView = null;
    target.nextLectureView = null;
    target.noteActionView = null;
    target.assignmentsItemsRecycler = null;
    target.paymentContainer = null;
    target.commentActionModeView = null;
    target.actionAssignButton = null;
  }
}
