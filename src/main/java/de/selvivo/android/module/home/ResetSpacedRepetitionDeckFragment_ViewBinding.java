/*
 * Connects a ResetSpacedRepetitionDeckFragment to the views of its inflated layout and later
 * undoes that link. The constructor looks up the progress view, the notifications layout and the
 * two buttons, failing if any required view is missing. It routes the button clicks to the
 * fragment's handlers. unbind clears those fields and listeners and may run only once.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class ResetSpacedRepetitionDeckFragment_ViewBinding implements Unbinder {
  private ResetSpacedRepetitionDeckFragment target;

  private View resetButtonView;

  private View manageNotificationsButtonView;

  public ResetSpacedRepetitionDeckFragment_ViewBinding(final ResetSpacedRepetitionDeckFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent and names the field in the message, so a layout
    // without these ids fails at bind time rather than on first use.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.manageNotifications = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.manage_notifications, "field 'manageNotifications'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, de.selvivo.android.R.id.action_reset_desk, "method 'onResetButtonClicked'");
    resetButtonView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, de.selvivo.android.R.id.action_open_settings, "method 'onManageNotificationsButtonClicked'");
    manageNotificationsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageNotificationsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetSpacedRepetitionDeckFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.manageNotifications = null;

    // Listeners are removed before the references are dropped, so a later tap on a view that still
    // exists cannot reach the fragment.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    manageNotificationsButtonView.setOnClickListener(null);
    manageNotificationsButtonView = null;
  }
}
