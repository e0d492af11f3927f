/*
 * Holds typed references to the views of the patient note form in the patient_note_data_fragment
 * layout, along with one bindable PatientNotesViewModel, so a fragment can reach each input
 * without looking views up by id. The static inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that was already inflated. All of them hand the work
 * to ViewDataBinding, which returns the concrete implementation for this layout. Callers first
 * obtain a binding this way, then pass the view model through setViewmodel, and getViewmodel reads
 * back whatever was last stored.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.selvivo.android.R;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;

/**
 * Abstract because setViewmodel and the rebinding logic live in the subclass. Every view field is
 * final and set once in the constructor, so one binding instance stays tied to one view tree for
 * its whole life.
 */
public abstract class PatientNoteDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewBasicInfomation;

  @NonNull
  public final AutoCompleteTextView clerkship;

  @NonNull
  public final TextInputLayout clerkshipLayout;

  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputEditText diagnosis1;

  @NonNull
  public final TextInputEditText diagnosis1HistoryFindings;

  @NonNull
  public final TextInputEditText diagnosis1PhysicalExamFindings;

  @NonNull
  public final TextInputEditText diagnosis2;

  @NonNull
  public final TextInputEditText diagnosis2HistoryFindings;

  @NonNull
  public final TextInputEditText diagnosis2PhysicalExamFindings;

  /**
   * This is a container view, separate from the diagnosis2 input field. The diagnosis 3 group and
   * the procedure 2 and 3 groups follow the same pattern of a LinearLayout holding that item's
   * fields.
   */
  @NonNull
  public final LinearLayout diagnosis2View;

  @NonNull
  public final TextInputEditText diagnosis3;

  @NonNull
  public final TextInputEditText diagnosis3HistoryFindings;

  @NonNull
  public final TextInputEditText diagnosis3PhysicalExamFindings;

  @NonNull
  public final LinearLayout diagnosis3View;

  @NonNull
  public final TextInputEditText diagnosticStudies;

  @NonNull
  public final TextInputEditText history;

  @NonNull
  public final TextInputEditText location;

  /**
   * The subclass fills this from slot 0 of its bindings array, which is the root of the inflated
   * layout, so it is the top-level view of the form.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final View noInternetConnectionView;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final AutoCompleteTextView patientAge;

  @NonNull
  public final AutoCompleteTextView patientGender;

  @NonNull
  public final AutoCompleteTextView patientRace;

  @NonNull
  public final CheckBox patientSeenBefore;

  @NonNull
  public final TextInputEditText physicalExamination;

  @NonNull
  public final TextInputEditText procedure1;

  @NonNull
  public final TextInputEditText procedure1HistoryFindings;

  @NonNull
  public final AutoCompleteTextView procedure1LevelOfInvolvement;

  @NonNull
  public final TextInputEditText procedure1PhysicalExamFindings;

  @NonNull
  public final TextInputEditText procedure2;

  @NonNull
  public final TextInputEditText procedure2HistoryFindings;

  @NonNull
  public final AutoCompleteTextView procedure2LevelOfInvolvement;

  @NonNull
  public final TextInputEditText procedure2PhysicalExamFindings;

  @NonNull
  public final LinearLayout procedure2View;

  @NonNull
  public final TextInputEditText procedure3;

  @NonNull
  public final TextInputEditText procedure3HistoryFindings;

  @NonNull
  public final AutoCompleteTextView procedure3LevelOfInvolvement;

  @NonNull
  public final TextInputEditText procedure3PhysicalExamFindings;

  @NonNull
  public final LinearLayout procedure3View;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AutoCompleteTextView roleInDiagnosis1;

  @NonNull
  public final AutoCompleteTextView roleInDiagnosis2;

  @NonNull
  public final AutoCompleteTextView roleInDiagnosis3;

  @NonNull
  public final AutoCompleteTextView settings;

  @NonNull
  public final AutoCompleteTextView typeOfVisit;

  @Bindable
  protected PatientNotesViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable objects the layout expressions watch, and it is
   * passed straight to the base class. The views arrive already resolved, in a fixed parameter
   * order that the subclass constructor matches argument by argument, so any reordering here must
   * be mirrored there.
   */
  protected PatientNoteDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewBasicInfomation, AutoCompleteTextView clerkship,
      TextInputLayout clerkshipLayout, TextInputEditText date, TextInputLayout dateLayout,
      TextInputEditText diagnosis1, TextInputEditText diagnosis1HistoryFindings,
      TextInputEditText diagnosis1PhysicalExamFindings, TextInputEditText diagnosis2,
      TextInputEditText diagnosis2HistoryFindings, TextInputEditText diagnosis2PhysicalExamFindings,
      LinearLayout diagnosis2View, TextInputEditText diagnosis3,
      TextInputEditText diagnosis3HistoryFindings, TextInputEditText diagnosis3PhysicalExamFindings,
      LinearLayout diagnosis3View, TextInputEditText diagnosticStudies, TextInputEditText history,
      TextInputEditText location, RelativeLayout mainContainer, View noInternetConnectionView,
      TextInputEditText notes, AutoCompleteTextView patientAge, AutoCompleteTextView patientGender,
      AutoCompleteTextView patientRace, CheckBox patientSeenBefore,
      TextInputEditText physicalExamination, TextInputEditText procedure1,
      TextInputEditText procedure1HistoryFindings, AutoCompleteTextView procedure1LevelOfInvolvement,
      TextInputEditText procedure1PhysicalExamFindings, TextInputEditText procedure2,
      TextInputEditText procedure2HistoryFindings, AutoCompleteTextView procedure2LevelOfInvolvement,
      TextInputEditText procedure2PhysicalExamFindings, LinearLayout procedure2View,
      TextInputEditText procedure3, TextInputEditText procedure3HistoryFindings,
      AutoCompleteTextView procedure3LevelOfInvolvement,
      TextInputEditText procedure3PhysicalExamFindings, LinearLayout procedure3View,
      ProgressBar progressBar, ProgressBar progressBar1, AutoCompleteTextView roleInDiagnosis1,
      AutoCompleteTextView roleInDiagnosis2, AutoCompleteTextView roleInDiagnosis3,
      AutoCompleteTextView settings, AutoCompleteTextView typeOfVisit) {
    // The base class receives the binding component and root before any view field is assigned, as
    // Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewBasicInfomation = cardViewBasicInfomation;
    this.clerkship = clerkship;
    this.clerkshipLayout = clerkshipLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.diagnosis1 = diagnosis1;
    this.diagnosis1HistoryFindings = diagnosis1HistoryFindings;
    this.diagnosis1PhysicalExamFindings = diagnosis1PhysicalExamFindings;
    this.diagnosis2 = diagnosis2;
    this.diagnosis2HistoryFindings = diagnosis2HistoryFindings;
    this.diagnosis2PhysicalExamFindings = diagnosis2PhysicalExamFindings;
    this.diagnosis2View = diagnosis2View;
    this.diagnosis3 = diagnosis3;
    this.diagnosis3HistoryFindings = diagnosis3HistoryFindings;
    this.diagnosis3PhysicalExamFindings = diagnosis3PhysicalExamFindings;
    this.diagnosis3View = diagnosis3View;
    this.diagnosticStudies = diagnosticStudies;
    this.history = history;
    this.location = location;
    this.mainContainer = mainContainer;
    this.noInternetConnectionView = noInternetConnectionView;
    this.notes = notes;
    this.patientAge = patientAge;
    this.patientGender = patientGender;
    this.patientRace = patientRace;
    this.patientSeenBefore = patientSeenBefore;
    this.physicalExamination = physicalExamination;
    this.procedure1 = procedure1;
    this.procedure1HistoryFindings = procedure1HistoryFindings;
    this.procedure1LevelOfInvolvement = procedure1LevelOfInvolvement;
    this.procedure1PhysicalExamFindings = procedure1PhysicalExamFindings;
    this.procedure2 = procedure2;
    this.procedure2HistoryFindings = procedure2HistoryFindings;
    this.procedure2LevelOfInvolvement = procedure2LevelOfInvolvement;
    this.procedure2PhysicalExamFindings = procedure2PhysicalExamFindings;
    this.procedure2View = procedure2View;
    this.procedure3 = procedure3;
    this.procedure3HistoryFindings = procedure3HistoryFindings;
    this.procedure3LevelOfInvolvement = procedure3LevelOfInvolvement;
    this.procedure3PhysicalExamFindings = procedure3PhysicalExamFindings;
    this.procedure3View = procedure3View;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.roleInDiagnosis1 = roleInDiagnosis1;
    this.roleInDiagnosis2 = roleInDiagnosis2;
    this.roleInDiagnosis3 = roleInDiagnosis3;
    this.settings = settings;
    this.typeOfVisit = typeOfVisit;
  }

  /**
   * The implementation decides whether storing a new view model also refreshes the views. Null is
   * accepted, which clears the stored model.
   */
  public abstract void setViewmodel(@Nullable PatientNotesViewModel viewmodel);

  /**
   * Returns the value last passed to setViewmodel, or null if none has been set yet.
   */
  @Nullable
  public PatientNotesViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Convenience overload that supplies the app-wide default binding component. Following
   * LayoutInflater's contract, root provides layout params for the new tree and receives it as a
   * child only when attachToRoot is true.
   */
  @NonNull
  public static PatientNoteDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. inflateInternal both inflates the layout and
   * maps its views into a binding, so the type argument must match the layout id passed with it.
   */
  @NonNull
  @Deprecated
  public static PatientNoteDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatientNoteDataFragmentBinding>inflateInternal(inflater, R.layout.patient_note_data_fragment, root, attachToRoot, component);
  }

  /**
   * Parentless overload with the default component. The delegate passes null and false, so the
   * tree is created detached and gets no layout params from a container.
   */
  @NonNull
  public static PatientNoteDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatientNoteDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the caller must add the returned binding's root view
    // to a parent itself.
    return ViewDataBinding.<PatientNoteDataFragmentBinding>inflateInternal(inflater, R.layout.patient_note_data_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from patient_note_data_fragment, using the default
   * component. The view has to come from that layout, because the layout id is what selects the
   * binding class.
   */
  public static PatientNoteDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatientNoteDataFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the implementation by layout id. The cast holds only if that lookup
    // yields this layout's binding class.
    return (PatientNoteDataFragmentBinding)bind(component, view, R.layout.patient_note_data_fragment);
  }
}
