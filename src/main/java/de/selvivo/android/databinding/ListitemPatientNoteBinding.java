package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.selvivo.android.R;

/**
 * Abstract data-binding class for the patient note list item layout. Fields are the views with ids
 * in listitem_patient_note, set once in the constructor.
 */
public abstract class ListitemPatientNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardHeaderButtonOverflow;

  @NonNull
  public final TextView clerkship;

  @NonNull
  public final TextView date;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ImageView synchImg;

  /**
   * _localFieldCount sizes the observable slots the base class tracks for this layout.
   */
  protected ListitemPatientNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardHeaderButtonOverflow, TextView clerkship, TextView date, View lineDivider,
      ImageView synchImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeaderButtonOverflow = cardHeaderButtonOverflow;
    this.clerkship = clerkship;
    this.date = date;
    this.lineDivider = lineDivider;
    this.synchImg = synchImg;
  }

  @NonNull
  public static ListitemPatientNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so custom adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Pass DataBindingUtil.getDefaultComponent() as bindingComponent parameter
   * to match the signature of the
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
   */
  @Deprecated
  @NonNull
  public static ListitemPatientNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates listitem_patient_note and returns its binding. When attachToRoot is true the view
    // is added to root.
    return ViewDataBinding.<ListitemPatientNoteBinding>inflateInternal(inflater, R.layout.listitem_patient_note, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListitemPatientNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Pass DataBindingUtil.getDefaultComponent() as bindingComponent parameter
   * to match the signature of the
   * {@link #inflate(LayoutInflater)} method.
   */
  @Deprecated
  @NonNull
  public static ListitemPatientNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so layout params come from defaults until the view is attached.
    return ViewDataBinding.<ListitemPatientNoteBinding>inflateInternal(inflater, R.layout.listitem_patient_note, null, false, bindingComponent);
  }

  @NonNull
  public static ListitemPatientNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Pass DataBindingUtil.getDefaultComponent() as bindingComponent parameter
   * to match the signature of the
   * {@link #bind(View)} method.
   */
  @Deprecated
  @NonNull
  public static ListitemPatientNoteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from listitem_patient_note.
    return (ListitemPatientNoteBinding) bind(bindingComponent, view, R.layout.listitem_patient_note);
  }
}
