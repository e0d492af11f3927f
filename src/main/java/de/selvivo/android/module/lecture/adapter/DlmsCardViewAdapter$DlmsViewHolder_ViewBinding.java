/*
 * Looks up each view of one Dlms row by its id in the source view and stores it in the matching
 * public field of the holder. Each lookup throws if the layout lacks that id, so a missing view
 * shows up when the holder is built rather than later in binding. unbind reverses this by clearing
 * every field.
 */
package de.selvivo.android.module.lecture.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class DlmsCardViewAdapter$DlmsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and that null marks the binding as
   * cleared.
   */
  private DlmsCardViewAdapter.DlmsViewHolder target;

  public DlmsCardViewAdapter$DlmsViewHolder_ViewBinding(DlmsCardViewAdapter.DlmsViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fileExtension = Utils.findRequiredViewAsType(source, R.id.file_extension, "field 'fileExtension'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The plain View fields are found without a cast, because the adapter calls only View methods
    // on them, such as setVisibility and setLayoutParams.
    target.disabledStateView = Utils.findRequiredView(source, R.id.diasabled, "field 'disabledStateView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.download_image_view, "field 'imageView'", ImageView.class);
    target.downloadProgressbar = Utils.findRequiredView(source, R.id.download_progressbar, "field 'downloadProgressbar'");
    target.overflowButton = Utils.findRequiredView(source, R.id.card_header_button_overflow, "field 'overflowButton'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DlmsCardViewAdapter.DlmsViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop referring to the row's views.
    target.title = null;
    target.fileExtension = null;
    target.status = null;
    target.disabledStateView = null;
    target.imageView = null;
    target.downloadProgressbar = null;
    target.overflowButton = null;
    target.divider = null;
  }
}
