/*
 * Builds the navigation action from the patient notes list to the note detail screen. The static
 * factory returns an action whose noteId is kept in a map until getArguments packs it into a
 * Bundle, and getActionId supplies the resource id of the action. The Bundle key is the same
 * "noteId" that PatientNoteDataFragmentArgs reads, so the detail screen receives the value set
 * here.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.selvivo.android.R;

import java.util.HashMap;

public class PatientNotesFragmentDirections {
    private PatientNotesFragmentDirections() {
    }

    public static ActionPatientNotesFragmentToPatientNoteDataFragment actionPatientNotesFragmentToPatientNoteDataFragment() {
        // A new action has no noteId entry yet; call setNoteId before getNoteId.
        return new ActionPatientNotesFragmentToPatientNoteDataFragment();
    }

    public static class ActionPatientNotesFragmentToPatientNoteDataFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPatientNotesFragmentToPatientNoteDataFragment() {
        }

        @SuppressWarnings("unchecked")
        public ActionPatientNotesFragmentToPatientNoteDataFragment setNoteId(int noteId) {
            this.arguments.put("noteId", noteId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("noteId")) {
                int noteId = (int) arguments.get("noteId");
                __result.putInt("noteId", noteId);
            } else {
                // An unset id is sent as 0, the same default fromBundle uses on the receiving
                // side, so the destination reads 0 either way.
                __result.putInt("noteId", (int) 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_patientNotesFragment_to_patientNoteDataFragment;
        }

        @SuppressWarnings("unchecked")
        public int getNoteId() {
            // Unboxes the stored Integer, so calling this before setNoteId throws
            // NullPointerException.
            return (int) arguments.get("noteId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPatientNotesFragmentToPatientNoteDataFragment that = (ActionPatientNotesFragmentToPatientNoteDataFragment) object;
            if (arguments.containsKey("noteId") != that.arguments.containsKey("noteId")) {
                return false;
            }
            if (getNoteId() != that.getNoteId()) {
                return false;
            }
            // getActionId returns the same resource constant for every instance, so two actions
            // with equal ids always pass this check.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For noteId 5 this gives 31 * 1 + 5 = 36, and the next line yields 36 * 31 + actionId
            // = 1116 + actionId.
            result = 31 * result + getNoteId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPatientNotesFragmentToPatientNoteDataFragment(actionId=" + getActionId() + "){"
                    + "noteId=" + getNoteId()
                    + "}";
        }
    }
}
