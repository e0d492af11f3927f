/*
 * Connects a FreeTrialOnDemandFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in a fragment field, and attaches debounced click listeners that forward to
 * target.onClick for the back button and the refresh image. unbind reverses this: it clears the
 * fragment fields and detaches both listeners. A second unbind throws.
 */
package de.selvivo.android.module.freetrial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FreeTrialOnDemandFragment_ViewBinding implements Unbinder {
  private FreeTrialOnDemandFragment target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f0900cd;

  /**
   * Keeps the refresh image view only so unbind can remove its listener; no fragment field holds
   * this view.
   */
  private View view7f090065;

  public FreeTrialOnDemandFragment_ViewBinding(final FreeTrialOnDemandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change breaks binding right away.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'skipButton'", Button.class);
    target.mainView = Utils.findRequiredView(source, R.id.root_view, "field 'mainView'");
    // The progress view's id comes from another module's R class, not from this app's R.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = view;
    view7f0900cd = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click listener, so onClick has to tell it apart from the back button
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTrialOnDemandFragment target = this.target;
    // Nulling target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.headline = null;
    target.text = null;
    target.ctaButton = null;
    target.skipButton = null;
    target.mainView = null;
    target.progress = null;
    target.backButton = null;

    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
