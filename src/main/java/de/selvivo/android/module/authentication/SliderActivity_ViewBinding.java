package de.selvivo.android.module.authentication;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import de.selvivo.android.ul.R;

/**
 * Binds the page indicator and the pager of SliderActivity. Both are required, so a missing id
 * throws while binding.
 */
public class SliderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks the bindings as cleared.
   */
  private SliderActivity target;

  /**
   * Searches the decor view, so the content view must be set before this runs.
   */
  public SliderActivity_ViewBinding(SliderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SliderActivity_ViewBinding(SliderActivity target, View source) {
    this.target = target;

    // The field descriptions only appear in the exception message when a view is missing or has
    // another type.
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SliderActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.circlePageIndicator = null;
    target.viewPager = null;
  }
}
