/*
 * Builds the view binding for the patient note data layout. A static table maps each view id to a
 * slot. The public constructor has mapBindings fill a 48-slot array from the root view, and the
 * private constructor casts each slot to its widget type and hands the views to the superclass. A
 * single viewmodel variable can be set through setVariable or setViewmodel. Dirty flags, guarded
 * by the instance lock, record whether a rebind is pending: invalidateAll sets them and requests a
 * rebind, and executeBindings clears them without updating any view.
 */
package de.selvivo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.selvivo.android.ul.R;

public class PatientNoteDataFragmentBindingSw600dpImpl extends PatientNoteDataFragmentBinding {

    /**
     * Null because this layout maps no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the indices run from 1 to 47 without
     * gaps, and slot 0 is left for the root view, which the constructor reads as a RelativeLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids resolve through the imported R, while the few written as de.selvivo.android.R
        // resolve through the other R class; both must name views in this layout for the slot to
        // be filled.
        sViewsWithIds.put(R.id.noInternetConnectionView, 1);
        sViewsWithIds.put(R.id.card_view_basic_infomation, 2);
        sViewsWithIds.put(R.id.date_layout, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.clerkship_layout, 5);
        sViewsWithIds.put(R.id.clerkship, 6);
        sViewsWithIds.put(R.id.type_of_visit, 7);
        sViewsWithIds.put(R.id.settings, 8);
        sViewsWithIds.put(R.id.location, 9);
        sViewsWithIds.put(R.id.patient_seen_before, 10);
        sViewsWithIds.put(de.selvivo.android.R.id.card_view, 11);
        sViewsWithIds.put(R.id.patient_age, 12);
        sViewsWithIds.put(R.id.patient_gender, 13);
        sViewsWithIds.put(R.id.patient_race, 14);
        sViewsWithIds.put(R.id.history, 15);
        sViewsWithIds.put(R.id.physical_examination, 16);
        sViewsWithIds.put(R.id.diagnosis_1, 17);
        sViewsWithIds.put(R.id.diagnosis_1_history_findings, 18);
        sViewsWithIds.put(R.id.diagnosis_1_physical_exam_findings, 19);
        sViewsWithIds.put(R.id.role_in_diagnosis_1, 20);
        sViewsWithIds.put(de.selvivo.android.R.id.diagnosis_2_view, 21);
        sViewsWithIds.put(R.id.diagnosis_2, 22);
        sViewsWithIds.put(R.id.diagnosis_2_history_findings, 23);
        sViewsWithIds.put(R.id.diagnosis_2_physical_exam_findings, 24);
        sViewsWithIds.put(R.id.role_in_diagnosis_2, 25);
        sViewsWithIds.put(de.selvivo.android.R.id.diagnosis_3_view, 26);
        sViewsWithIds.put(R.id.diagnosis_3, 27);
        sViewsWithIds.put(R.id.diagnosis_3_history_findings, 28);
        sViewsWithIds.put(R.id.diagnosis_3_physical_exam_findings, 29);
        sViewsWithIds.put(R.id.role_in_diagnosis_3, 30);
        sViewsWithIds.put(R.id.diagnostic_studies, 31);
        sViewsWithIds.put(R.id.procedure_1, 32);
        sViewsWithIds.put(R.id.procedure_1_history_findings, 33);
        sViewsWithIds.put(R.id.procedure_1_physical_exam_findings, 34);
        sViewsWithIds.put(R.id.procedure_1_level_of_involvement, 35);
        sViewsWithIds.put(de.selvivo.android.R.id.procedure_2_view, 36);
        sViewsWithIds.put(R.id.procedure_2, 37);
        sViewsWithIds.put(R.id.procedure_2_history_findings, 38);
        sViewsWithIds.put(R.id.procedure_2_physical_exam_findings, 39);
        sViewsWithIds.put(R.id.procedure_2_level_of_involvement, 40);
        sViewsWithIds.put(de.selvivo.android.R.id.procedure_3_view, 41);
        sViewsWithIds.put(R.id.procedure_3, 42);
        sViewsWithIds.put(R.id.procedure_3_history_findings, 43);
        sViewsWithIds.put(R.id.procedure_3_physical_exam_findings, 44);
        sViewsWithIds.put(R.id.procedure_3_level_of_involvement, 45);
        sViewsWithIds.put(R.id.notes, 46);
        sViewsWithIds.put(R.id.progressBar, 47);
    }

    /**
     * mapBindings walks the view tree and puts each view whose id is in sViewsWithIds at its
     * mapped index; a slot whose view is not found stays null. The size 48 is the 47 table entries
     * plus slot 0.
     */
    public PatientNoteDataFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type the superclass expects, so a view of another type under
     * a mapped id throws ClassCastException here.
     */
    private PatientNoteDataFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange returning
        // false; the lone null fills a superclass parameter for which this layout supplies no
        // view, so that field is null in this binding.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.CheckBox) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (android.widget.AutoCompleteTextView) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (android.widget.AutoCompleteTextView) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (android.widget.AutoCompleteTextView) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ProgressBar) bindings[47]
            , null
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (android.widget.AutoCompleteTextView) bindings[25]
            , (android.widget.AutoCompleteTextView) bindings[30]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[7]
            );
        this.mainContainer.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this object instead of mapping the tree again.
        setRootTag(root);
        // Runs last, after every view field is assigned, to mark the binding dirty and schedule
        // its first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards mDirtyFlags in hasPendingBindings and executeBindings.
        synchronized(this) {
                // Replaces the flags rather than adding a bit; any nonzero value is all that
                // hasPendingBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending; with sIncludes null there are no nested bindings to
        // consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result tells the caller whether this layout declares variableId; every other id
        // returns false and the value is ignored.
        boolean variableSet = true;
        // 2 is the generated id of the viewmodel variable
        if (2 == variableId) {
            // A non-null value of another type throws ClassCastException, while null passes the
            // cast and clears the view model.
            setViewmodel((de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel Viewmodel) {
        // Only stores the reference in the inherited field; it sets no dirty bit and requests no
        // rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        // Updates no views, so after it runs hasPendingBindings returns false until invalidateAll
        // is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Instance initializers run after the superclass constructor returns, so this all-ones value
     * lasts only until the constructor's invalidateAll replaces it with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
