/*
 * Declares the views of the patient notes list layout as final fields and offers static ways to
 * obtain a binding for that layout. The constructor stores the views a subclass supplies and
 * passes the component, root and local field count up to ViewDataBinding. Inflate overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * inflate patient_notes_fragment. The bind pair does the same for a view that is already inflated.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PatientNotesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button addNoteEmptyView;

    @NonNull
    public final ConstraintLayout listview;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout noPatientNotesView;

    @NonNull
    public final TextView patientNoteSubtitle;

    @NonNull
    public final TextView patientNoteTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses must pass views in parameter order. patientNoteSubtitle precedes patientNoteTitle
     * and both are TextViews, so swapping them still compiles but binds each field to the other
     * view.
     */
    protected PatientNotesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addNoteEmptyView, ConstraintLayout listview, NestedScrollView nestedScrollView,
        LinearLayout noPatientNotesView, TextView patientNoteSubtitle, TextView patientNoteTitle,
        ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNoteEmptyView = addNoteEmptyView;
        this.listview = listview;
        this.nestedScrollView = nestedScrollView;
        this.noPatientNotesView = noPatientNotesView;
        this.patientNoteSubtitle = patientNoteSubtitle;
        this.patientNoteTitle = patientNoteTitle;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static PatientNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PatientNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PatientNotesFragmentBinding>inflateInternal(inflater, de.selvivo.android.R.layout.patient_notes_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PatientNotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PatientNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the layout is inflated without a parent and returned
        // detached.
        return ViewDataBinding.<PatientNotesFragmentBinding>inflateInternal(inflater, de.selvivo.android.R.layout.patient_notes_fragment, null, false, component);
    }

    public static PatientNotesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PatientNotesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an already-inflated view as the root of patient_notes_fragment and narrows the
        // returned ViewDataBinding to this type.
        return (PatientNotesFragmentBinding)bind(component, view, de.selvivo.android.R.layout.patient_notes_fragment);
    }
}
