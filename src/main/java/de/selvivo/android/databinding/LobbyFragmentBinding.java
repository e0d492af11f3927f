/*
 * Binding base class for the lobby_fragment layout. It holds final references to the layout's
 * views and a bindable LobbyViewModel, while the subclass supplies the binding logic. The static
 * inflate and bind methods name the layout resource and delegate to ViewDataBinding, which builds
 * the concrete implementation. Callers inflate or bind first and then pass a view model through
 * setLobbyviewmodel, which fills the title, question count and assigner texts.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.selvivo.android.R;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel;

public abstract class LobbyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView assigner;

  @NonNull
  public final TextView assignmentStatus;

  @NonNull
  public final ImageView assignmentStatusImgResource;

  @NonNull
  public final TextView assignmentStatusText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView errorTextView;

  /**
   * headerView, noInternetConnectionView and progressBarView are typed as plain View, so code that
   * needs a more specific type must cast.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView hiddenResults;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final View noInternetConnectionView;

  @NonNull
  public final TextView pausedAllowed;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressBarView;

  @NonNull
  public final TextView questions;

  @NonNull
  public final TextView startDate;

  /**
   * LobbyFragmentBindingImpl fills this from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout testAssignment;

  @NonNull
  public final TextView timeLimits;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tutorMode;

  @NonNull
  public final TextView warningTextView;

  /**
   * The subclass's executeBindings reads this field. Set it only through setLobbyviewmodel, which
   * also schedules a rebind; assigning the field directly would not refresh the views.
   */
  @Bindable
  protected LobbyViewModel mLobbyviewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 1, for the assignment LiveData.
   */
  protected LobbyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assigner, TextView assignmentStatus, ImageView assignmentStatusImgResource,
      TextView assignmentStatusText, TextView date, TextView endDate, TextView errorTextView,
      View headerView, TextView hiddenResults, TextView infoTextView,
      View noInternetConnectionView, TextView pausedAllowed, Button primaryButton,
      ProgressBar progressBar, View progressBarView, TextView questions, TextView startDate,
      ConstraintLayout testAssignment, TextView timeLimits, TextView title, TextView tutorMode,
      TextView warningTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assigner = assigner;
    this.assignmentStatus = assignmentStatus;
    this.assignmentStatusImgResource = assignmentStatusImgResource;
    this.assignmentStatusText = assignmentStatusText;
    this.date = date;
    this.endDate = endDate;
    this.errorTextView = errorTextView;
    this.headerView = headerView;
    this.hiddenResults = hiddenResults;
    this.infoTextView = infoTextView;
    this.noInternetConnectionView = noInternetConnectionView;
    this.pausedAllowed = pausedAllowed;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.progressBarView = progressBarView;
    this.questions = questions;
    this.startDate = startDate;
    this.testAssignment = testAssignment;
    this.timeLimits = timeLimits;
    this.title = title;
    this.tutorMode = tutorMode;
    this.warningTextView = warningTextView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted and
   * leaves the texts computed from an absent assignment.
   */
  public abstract void setLobbyviewmodel(@Nullable LobbyViewModel lobbyviewmodel);

  @Nullable
  public LobbyViewModel getLobbyviewmodel() {
    return mLobbyviewmodel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
   * root.
   */
  @NonNull
  public static LobbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static LobbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates lobby_fragment and returns the binding created for it.
    return ViewDataBinding.<LobbyFragmentBinding>inflateInternal(inflater, R.layout.lobby_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the views are not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static LobbyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LobbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LobbyFragmentBinding>inflateInternal(inflater, R.layout.lobby_fragment, null, false, bindingComponent);
  }

  /**
   * The view passed in must already hold the lobby_fragment layout.
   */
  @NonNull
  public static LobbyFragmentBinding bind(@NonNull View view) {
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
  public static LobbyFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on this layout ID resolving to a LobbyFragmentBinding implementation.
    return (LobbyFragmentBinding)bind(bindingComponent, view, R.layout.lobby_fragment);
  }
}
