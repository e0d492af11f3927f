/*
 * Assigns each bound field of NextLectureView by looking up its view id in a source view,
 * requiring the view to exist and have the expected type. unbind sets all those fields back to
 * null and can be called only once.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NextLectureView_ViewBinding implements Unbinder {
  private NextLectureView target;

  /**
   * Uses the target itself as the view to search, which works because the target inflates its
   * layout into itself.
   */
  public NextLectureView_ViewBinding(NextLectureView target) {
    this(target, target);
  }

  public NextLectureView_ViewBinding(NextLectureView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected type,
    // and the quoted field name appears in the error message.
    target.replayButton = Utils.findRequiredViewAsType(source, R.id.action_replay, "field 'replayButton'", ImageView.class);
    target.replayActionButton = Utils.findRequiredViewAsType(source, R.id.action_replay_no_timer, "field 'replayActionButton'", ImageView.class);
    target.skipPreviousButton = Utils.findRequiredViewAsType(source, R.id.skip_previous, "field 'skipPreviousButton'", ImageView.class);
    target.skipNextButton = Utils.findRequiredViewAsType(source, R.id.skip_next, "field 'skipNextButton'", ImageView.class);
    target.playActionButton = Utils.findRequiredViewAsType(source, R.id.play_next_lecture, "field 'playActionButton'", ImageView.class);
    target.pauseActionButton = Utils.findRequiredViewAsType(source, R.id.pause_timer, "field 'pauseActionButton'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.view_image_background, "field 'backgroundImageView'", ImageView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerView'", TimerView.class);
  }

  @Override
  public void unbind() {
    NextLectureView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replayButton = null;
    target.replayActionButton = null;
    target.skipPreviousButton = null;
    target.skipNextButton = null;
    target.playActionButton = null;
    target.pauseActionButton = null;
    target.backgroundImageView = null;
    target.timerView = null;
  }
}
