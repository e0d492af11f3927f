/*
 * Holds the noteId navigation argument for the note detail fragment in a map and converts it to
 * and from a Bundle. fromBundle and toBundle both fall back to 0 when the key is absent, so a
 * missing id and an explicit 0 look the same to the reader. Builder either starts empty or copies
 * an existing instance's map, and build() copies the builder's map into a new instance.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PatientNoteDataFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PatientNoteDataFragmentArgs() {
    }

    private PatientNoteDataFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PatientNoteDataFragmentArgs fromBundle(Bundle bundle) {
        PatientNoteDataFragmentArgs __result = new PatientNoteDataFragmentArgs();
        // The class loader is set before any read so the Bundle can unmarshal its contents with
        // this app's classes.
        bundle.setClassLoader(PatientNoteDataFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("noteId")) {
            int noteId;
            noteId = bundle.getInt("noteId");
            __result.arguments.put("noteId", noteId);
        } else {
            // Storing 0 here means an instance made by fromBundle always has the key, so getNoteId
            // can unbox it.
            __result.arguments.put("noteId", (int) 0);
        }
        return __result;
    }

    public int getNoteId() {
        // The key must be present: an instance from a Builder on which setNoteId was never called
        // unboxes null here and throws NullPointerException.
        return (int) arguments.get("noteId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("noteId")) {
            int noteId = (int) arguments.get("noteId");
            __result.putInt("noteId", noteId);
        } else {
            __result.putInt("noteId", (int) 0);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PatientNoteDataFragmentArgs that = (PatientNoteDataFragmentArgs) object;
        if (arguments.containsKey("noteId") != that.arguments.containsKey("noteId")) {
            return false;
        }
        if (getNoteId() != that.getNoteId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With noteId 5 the hash is 31 * 1 + 5 = 36; it depends only on the id, matching equals.
        result = 31 * result + getNoteId();
        return result;
    }

    @Override
    public String toString() {
        return "PatientNoteDataFragmentArgs{"
                + "noteId=" + getNoteId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(PatientNoteDataFragmentArgs original) {
            // Entries are copied, so later setNoteId calls on the builder leave the original
            // instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public PatientNoteDataFragmentArgs build() {
            PatientNoteDataFragmentArgs result = new PatientNoteDataFragmentArgs(arguments);
            return result;
        }

        public Builder setNoteId(int noteId) {
            this.arguments.put("noteId", noteId);
            return this;
        }

        public int getNoteId() {
            return (int) arguments.get("noteId");
        }
    }
}
