/*
 * Connects eight views of a LectureActivity to its fields and later clears them. The constructor
 * looks up each view by id under a root view, casts it to the field's type and assigns it. unbind
 * sets every one of those fields back to null and can only be called once.
 */
package de.selvivo.android.module.lecture;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;

public class LectureActivity_ViewBinding implements Unbinder {
  private LectureActivity target;

  public LectureActivity_ViewBinding(LectureActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LectureActivity_ViewBinding(LectureActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different class, and the quoted field name appears in that error.
    target.playerViewProgressBar = Utils.findRequiredViewAsType(source, R.id.view_video_progress, "field 'playerViewProgressBar'", RelativeLayout.class);
    target.videoSurfaceView = Utils.findRequiredViewAsType(source, R.id.view_video_surface, "field 'videoSurfaceView'", SurfaceView.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.container_video_surface, "field 'frameContainer'", RelativeLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'videoContainer'", FrameLayout.class);
    // This id comes from a different R class, and the view is kept as a plain View with no cast.
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.nextLectureView = Utils.findRequiredViewAsType(source, R.id.view_next_lecture, "field 'nextLectureView'", NextLectureView.class);
    target.noteActionView = Utils.findRequiredViewAsType(source, R.id.add_note_action_view, "field 'noteActionView'", NoteActionModeView.class);
    target.commentActionModeView = Utils.findRequiredViewAsType(source, R.id.add_comment_action_view, "field 'commentActionModeView'", CommentActionModeView.class);
  }

  @Override
  public void unbind() {
    LectureActivity target = this.target;
    // Clearing target first lets a second unbind be detected and rejected instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerViewProgressBar = null;
    target.videoSurfaceView = null;
    target.frameContainer = null;
    target.videoContainer = null;
    target.noInternetConnectionView = null;
    target.nextLectureView = null;
    target.noteActionView = null;
    target.commentActionModeView = null;
  }
}
