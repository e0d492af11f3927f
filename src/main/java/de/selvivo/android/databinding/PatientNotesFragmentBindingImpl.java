/*
 * Maps the patient notes list layout's views into a binding. The id table places seven views at
 * slots 1 to 7, and mapBindings fills an eight-slot array from the root. The private constructor
 * casts each slot and hands it to PatientNotesFragmentBinding, with slot 0 becoming listview.
 * executeBindings updates no view and only clears the dirty flag that invalidateAll sets.
 */
package de.selvivo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.selvivo.android.R;

public class PatientNotesFragmentBindingImpl extends PatientNotesFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids come from both de.selvivo.android.R and de.selvivo.android.ul.R; a slot whose id is
        // absent from the inflated layout stays null, and so does the field it feeds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(de.selvivo.android.ul.R.id.recyclerView, 2);
        sViewsWithIds.put(de.selvivo.android.ul.R.id.progressBar, 3);
        sViewsWithIds.put(de.selvivo.android.ul.R.id.no_patient_notes_view, 4);
        sViewsWithIds.put(de.selvivo.android.ul.R.id.patient_note_title, 5);
        sViewsWithIds.put(de.selvivo.android.ul.R.id.patient_note_subtitle, 6);
        sViewsWithIds.put(de.selvivo.android.ul.R.id.add_note_empty_view, 7);
    }

    public PatientNotesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the seven table entries plus slot 0, which holds the root and becomes listview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PatientNotesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.listview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and discards the value, since this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Set after the superclass constructor returns, then overwritten with 0x1L by invalidateAll
     * before the constructor ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
