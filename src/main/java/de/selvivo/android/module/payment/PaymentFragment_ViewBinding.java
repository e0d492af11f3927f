/*
 * Binds five PaymentFragment view fields to views looked up by id under a root view, and nulls
 * them again on unbind. All lookups happen in the constructor, so it needs the inflated layout as
 * source.
 */
package de.selvivo.android.module.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name is what appears in that error.
    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.tabsViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'tabsViewPager'", ViewPager.class);
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.coursePriceButton = Utils.findRequiredViewAsType(source, R.id.action_buy, "field 'coursePriceButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // A binding can be cleared once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTitleView = null;
    target.tabsViewPager = null;
    target.tabHostView = null;
    target.ctaButton = null;
    target.coursePriceButton = null;
  }
}
