/*
 * Wires the keypad's ten digit buttons and its delete container to the matching NumericKeyboard
 * handlers, and can undo that wiring. The constructor finds each view by id under a source view
 * and stores it. It then installs a debounced click listener on that view which calls the handler
 * on the target. unbind clears the target, removes every listener and drops the stored views, and
 * it may be called only once.
 */
package de.selvivo.android.module.bookmatcher.numpad;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NumericKeyboard_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings were cleared.
   */
  private NumericKeyboard target;

  /**
   * Each view field is kept only so that unbind can later remove the listener it was given.
   */
  private View button0View;

  private View button1View;

  private View button2View;

  private View button3View;

  private View button4View;

  private View button5View;

  private View button6View;

  private View button7View;

  private View button8View;

  private View button9View;

  private View deleteContainerView;

  /**
   * Uses the keyboard itself as the root to search, which fits the keypad being inflated as its
   * child.
   */
  public NumericKeyboard_ViewBinding(NumericKeyboard target) {
    this(target, target);
  }

  public NumericKeyboard_ViewBinding(final NumericKeyboard target, View source) {
    this.target = target;

    View view;
    // Each view looked up here is required; the description names the handler that needs it so a
    // missing view can be reported against that method.
    view = Utils.findRequiredView(source, R.id.button0, "method 'onButton0Click'");
    button0View = view;
    // The listener forwards each accepted click to the handler on the target; the debouncing base
    // class may drop clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton0Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'onButton1Click'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onButton2Click'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onButton3Click'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'onButton4Click'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'onButton5Click'");
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "method 'onButton6Click'");
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton6Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button7, "method 'onButton7Click'");
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton7Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "method 'onButton8Click'");
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton8Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "method 'onButton9Click'");
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton9Click();
      }
    });
    // The delete container is bound the same way as the digits and makes the eleventh required
    // view.
    view = Utils.findRequiredView(source, R.id.delete_container, "method 'onDelete'");
    deleteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the stored views would already be null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing each listener is what stops clicks from reaching the keyboard, since each listener
    // holds the keyboard directly; nulling the field then drops this binding's reference to the
    // view.
    button0View.setOnClickListener(null);
    button0View = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    // The delete container is cleared last, in the same order the views were bound.
    deleteContainerView.setOnClickListener(null);
    deleteContainerView = null;
  }
}
