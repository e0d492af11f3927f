/*
 * Concrete lobby binding that finds the lobby_fragment views once and observes the view model's
 * assignment LiveData. It writes the assignment's title, an assigner text and a question count
 * text into three TextViews. Setting the view model, a LiveData update and a full invalidation
 * each set one bit in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * then takes and clears those bits, registers the LiveData observer again and recomputes the
 * texts. Until a view model is set, the texts come from an absent assignment: no title and a count
 * of 0.
 */
package de.selvivo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.selvivo.android.ul.R;

public class LobbyFragmentBindingImpl extends LobbyFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 4 to 21 of the bindings array. Slots 0 to 3 belong to the views
        // with binding expressions, which mapBindings finds by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noInternetConnectionView, 4);
        sViewsWithIds.put(de.selvivo.android.R.id.headerView, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.tutorMode, 7);
        sViewsWithIds.put(R.id.hiddenResults, 8);
        sViewsWithIds.put(R.id.timeLimits, 9);
        sViewsWithIds.put(R.id.pausedAllowed, 10);
        sViewsWithIds.put(R.id.errorTextView, 11);
        sViewsWithIds.put(R.id.infoTextView, 12);
        sViewsWithIds.put(R.id.warningTextView, 13);
        sViewsWithIds.put(R.id.startDate, 14);
        sViewsWithIds.put(R.id.endDate, 15);
        sViewsWithIds.put(R.id.primaryButton, 16);
        sViewsWithIds.put(R.id.assignmentStatusText, 17);
        sViewsWithIds.put(R.id.assignmentStatusImgResource, 18);
        sViewsWithIds.put(R.id.assignmentStatus, 19);
        sViewsWithIds.put(R.id.progressBarView, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
    }

    public LobbyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one slot for each view the binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LobbyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 covers the single observed LiveData. The array slots are passed
        // in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.ProgressBar) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, then marks the root as bound.
        // invalidateAll makes the first executeBindings run even without a view model.
        this.assigner.setTag(null);
        this.questions.setTag(null);
        this.testAssignment.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with the invalidate-all bit, instead of OR-ing it in, is
                // enough because executeBindings recomputes everything for any of the three bits.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // ID 1 is the view model variable, the same ID passed to notifyPropertyChanged; any other
        // ID is rejected with false.
        if (1 == variableId) {
            setLobbyviewmodel((de.selvivo.android.app.presentation.lobby.LobbyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLobbyviewmodel(@Nullable de.selvivo.android.app.presentation.lobby.LobbyViewModel Lobbyviewmodel) {
        // The field is written before the flag so the rebind sees the new model. The old model's
        // LiveData observer is replaced only during executeBindings.
        this.mLobbyviewmodel = Lobbyviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData that executeBindings registers with
                // updateLiveDataRegistration(0, ...).
                return onChangeLobbyviewmodelAssignment((androidx.lifecycle.MutableLiveData<de.selvivo.android.app.core.data.lobby.ExamAssignment>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLobbyviewmodelAssignment(androidx.lifecycle.MutableLiveData<de.selvivo.android.app.core.data.lobby.ExamAssignment> LobbyviewmodelAssignment, int fieldId) {
        // Only a whole-object change marks the assignment dirty; returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == de.selvivo.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives while the views
            // are updating sets them again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.selvivo.android.app.presentation.lobby.LobbyViewModel Lobbyviewmodel = mLobbyviewmodel;
        java.lang.String lobbyviewmodelAssignmentGetTitle = null;
        java.lang.String lobbyviewmodelAssignmentGetAssignerName = null;
        java.lang.String assignerAndroidStringLabelTestAssignmentAssignerLobbyviewmodelAssignmentGetAssignerName = null;
        androidx.lifecycle.MutableLiveData<de.selvivo.android.app.core.data.lobby.ExamAssignment> lobbyviewmodelAssignment = null;
        java.lang.String javaLangStringQuestions = null;
        int lobbyviewmodelAssignmentGetQuestionsCount = 0;
        de.selvivo.android.app.core.data.lobby.ExamAssignment lobbyviewmodelAssignmentGetValue = null;
        java.lang.Integer testAssignmentGetQuestionsCountJavaLangObjectNull = null;

        // The 0x7 mask covers all three flags, so any change recomputes all three texts.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Lobbyviewmodel != null) {
                    // read Lobbyviewmodel.assignment
                    lobbyviewmodelAssignment = Lobbyviewmodel.getAssignment();
                }
                // When there is no view model this registers null, which drops the observer of any
                // previous assignment LiveData.
                updateLiveDataRegistration(0, lobbyviewmodelAssignment);


                if (lobbyviewmodelAssignment != null) {
                    // read Lobbyviewmodel.assignment.getValue()
                    lobbyviewmodelAssignmentGetValue = lobbyviewmodelAssignment.getValue();
                }


                // Without an assignment value, the title and assigner name stay null and the count
                // stays 0.
                if (lobbyviewmodelAssignmentGetValue != null) {
                    // read Lobbyviewmodel.assignment.getValue().getQuestionsCount()
                    lobbyviewmodelAssignmentGetQuestionsCount = lobbyviewmodelAssignmentGetValue.getQuestionsCount();
                    // read Lobbyviewmodel.assignment.getValue().getTitle()
                    lobbyviewmodelAssignmentGetTitle = lobbyviewmodelAssignmentGetValue.getTitle();
                    // read Lobbyviewmodel.assignment.getValue().getAssignerName()
                    lobbyviewmodelAssignmentGetAssignerName = lobbyviewmodelAssignmentGetValue.getAssignerName();
                }
                testAssignmentGetQuestionsCountJavaLangObjectNull = java.lang.Integer.valueOf(lobbyviewmodelAssignmentGetQuestionsCount);


                // Example: an assignment with 12 questions formats
                // label_test_assignment_questions_count with 12. The assigner label gets the
                // assigner's name, or null when there is no assignment.
                javaLangStringQuestions = questions.getResources().getString(de.selvivo.android.R.string.label_test_assignment_questions_count, testAssignmentGetQuestionsCountJavaLangObjectNull);
                assignerAndroidStringLabelTestAssignmentAssignerLobbyviewmodelAssignmentGetAssignerName = assigner.getResources().getString(de.selvivo.android.R.string.label_test_assignment_assigner, lobbyviewmodelAssignmentGetAssignerName);
        }
        // This block repeats the earlier mask test and only writes the values computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assigner, assignerAndroidStringLabelTestAssignmentAssignerLobbyviewmodelAssignmentGetAssignerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questions, javaLangStringQuestions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, lobbyviewmodelAssignmentGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lobbyviewmodel.assignment
        flag 1 (0x2L): lobbyviewmodel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
