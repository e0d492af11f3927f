/*
 * Looks up each view of CourseItemViewHolder by id and assigns it to the matching field, then
 * clears those fields on unbind.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Holds the bound holder until unbind so that unbind can clear its view fields.
 */
public class CourseItemViewHolder_ViewBinding implements Unbinder {
  private CourseItemViewHolder target;

  public CourseItemViewHolder_ViewBinding(CourseItemViewHolder target, View source) {
    this.target = target;

    // An optional lookup returns null instead of throwing when the layout lacks the id, so rows
    // built from a layout without a given view simply leave that field null.
    target.courseTitleTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'courseTitleTextView'", TextView.class);
    target.courseSubtitleTextView = Utils.findOptionalViewAsType(source, R.id.duration, "field 'courseSubtitleTextView'", TextView.class);
    target.itemHolder = Utils.findOptionalViewAsType(source, R.id.course_item_holder, "field 'itemHolder'", RelativeLayout.class);
    target.iconImageView = Utils.findOptionalViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.downloadedIconView = Utils.findOptionalViewAsType(source, R.id.downloaded_icon_view, "field 'downloadedIconView'", ImageView.class);
    // Fields typed as plain View need no cast, so they are read with findViewById directly.
    target.offlineModeView = source.findViewById(R.id.disabled_overlay_view);
    target.freeBadgeTextView = Utils.findOptionalViewAsType(source, R.id.label_free_badge, "field 'freeBadgeTextView'", TextView.class);
    target.bookmarkView = Utils.findOptionalViewAsType(source, R.id.bookmark_icon_view, "field 'bookmarkView'", ImageView.class);
    target.linearProgressBar = Utils.findOptionalViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
    target.lectureSizeView = Utils.findOptionalViewAsType(source, R.id.lectureSizeView, "field 'lectureSizeView'", TextView.class);
    target.progressView = Utils.findOptionalViewAsType(source, R.id.progressView, "field 'progressView'", TextView.class);
    target.inQueueView = source.findViewById(R.id.inQueueView);
    target.downloadProgressBar = Utils.findOptionalViewAsType(source, R.id.download_progressbar, "field 'downloadProgressBar'", ProgressBar.class);
    target.videoProgressView = source.findViewById(R.id.video_progress_view);
    target.downloadPausedView = source.findViewById(R.id.download_paused);
    target.downloadButtonView = Utils.findOptionalViewAsType(source, R.id.offline_on_off, "field 'downloadButtonView'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    CourseItemViewHolder target = this.target;
    // A second unbind call throws, because the reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the holder afterwards.
    this.target = null;

    target.courseTitleTextView = null;
    target.courseSubtitleTextView = null;
    target.itemHolder = null;
    target.iconImageView = null;
    target.downloadedIconView = null;
    target.offlineModeView = null;
    target.freeBadgeTextView = null;
    target.bookmarkView = null;
    target.linearProgressBar = null;
    target.lectureSizeView = null;
    target.progressView = null;
    target.inQueueView = null;
    target.downloadProgressBar = null;
    target.videoProgressView = null;
    target.downloadPausedView = null;
    target.downloadButtonView = null;
  }
}
