/*
 * Holds the views of one list row together with that row's position in a plain mutable object,
 * with a getter and setter per field and no other logic. The class fills in nothing by itself:
 * every view reference stays null and position stays 0 until a caller uses the matching setter, so
 * getters return nothing useful before the row has been set up.
 */
package de.selvivo.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AdapterViewHolder {

    private TextView titleView;
    private TextView freeLabelView;
    private ImageView imageView;
    private ImageView offlineView;
    private View overlay;
    private ProgressBar progress;
    /**
     * Index of the row this holder currently describes; it is only as current as the last
     * setPosition call.
     */
    private int position;
    private ImageView selectableImageView;

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getFreeLabelView() {
        return freeLabelView;
    }

    public void setFreeLabelView(TextView freeLabelView) {
        this.freeLabelView = freeLabelView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public ProgressBar getProgress() {
        return progress;
    }

    public void setProgress(ProgressBar progress) {
        this.progress = progress;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImageView getOfflineView() {
        return offlineView;
    }

    public void setOfflineView(ImageView offlineView) {
        this.offlineView = offlineView;
    }

    public View getOverlay() {
        return overlay;
    }

    public void setOverlay(View overlay) {
        this.overlay = overlay;
    }

  public ImageView getSelectableImageView() {
      return selectableImageView;
  }

  public void setSelectableImageView(ImageView selectableImageView) {
      this.selectableImageView = selectableImageView;
  }
}
