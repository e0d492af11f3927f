/*
 * Stores one patient note as a Realm object, keyed by a random UUID string, with a separate
 * integer id that can also be searched. Static helpers find a note by either key and delete one
 * using their own default Realm instance and transaction. toSimpleList turns stored records into
 * small PatientNote items, each holding the uid, a localized clerkship label, the integer id and a
 * reformatted date. toJSON writes every content field into a JSONObject under its field name,
 * leaving out uid and isSynchronized.
 */
package de.selvivo.android.app.core.data.patientnotes;

import android.content.Context;

import de.selvivo.android.R;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientNoteData extends RealmObject {

    /**
     * Primary key; the no-argument constructor fills it with a fresh random UUID string, so every
     * new instance has its own key. It is the only public field, and toJSON does not include it.
     */
    @PrimaryKey
    public String uid;
    /**
     * Integer identifier kept apart from uid; it stays 0 until setId is called, and getNote(Realm,
     * int) searches on it. Nothing in this class makes it unique.
     */
    private int id;
    private int age;
    private int clerkship;
    /**
     * Three numbered diagnosis slots follow, each with a name, history findings and physical exam
     * findings as free text; role_in_diagnosis_1 to _3 further down hold an int code for each
     * slot.
     */
    private String diagnosis_1;
    private String diagnosis_1_history_findings;
    private String diagnosis_1_physical_exam_findings;
    private String diagnosis_2;
    private String diagnosis_2_history_findings;
    private String diagnosis_2_physical_exam_findings;
    private String diagnosis_3;
    private String diagnosis_3_history_findings;
    private String diagnosis_3_physical_exam_findings;
    private String diagnostic_studies;
    private int gender;
    private String history;
    private boolean is_seen_before;
    /**
     * Kept as text; toNote reads it only in the yyyy-MM-dd pattern and leaves the date blank when
     * it does not match.
     */
    private String note_date;
    private String notes;
    private String physical_examination;
    /**
     * Three numbered procedure slots use the same layout as the diagnosis slots, plus an int level
     * of involvement for each.
     */
    private String procedure_1;
    private String procedure_1_history_findings;
    private int procedure_1_level_of_involvement;
    private String procedure_1_physical_exam_findings;
    private String procedure_2;
    private String procedure_2_history_findings;
    private int procedure_2_level_of_involvement;
    private String procedure_2_physical_exam_findings;
    private String procedure_3;
    private String procedure_3_history_findings;
    private int procedure_3_level_of_involvement;
    private String procedure_3_physical_exam_findings;
    /**
     * Race, gender, setting, type_of_visit and clerkship are stored as bare int codes; of these,
     * only clerkship is turned into text, in toNote.
     */
    private int race;
    private int role_in_diagnosis_1;
    private int role_in_diagnosis_2;
    private int role_in_diagnosis_3;
    private int setting;
    private String specific_location;
    private int type_of_visit;

    /**
     * Kept only in the database and read or changed only through isSynchronized and
     * setSynchronized; toJSON leaves it out.
     */
    private boolean isSynchronized;

    /**
     * Realm needs a public no-argument constructor on RealmObject subclasses; this one also gives
     * an unmanaged instance its primary key before it is copied into a Realm.
     */
    public PatientNoteData() {
        this.uid = UUID.randomUUID().toString();
    }

    /**
     * Searches the uid primary key and returns the managed object, or null if none matches; the
     * result is tied to the given Realm and its thread.
     */
    public static PatientNoteData getNote(Realm realm, String id) {
        return realm.where(PatientNoteData.class).equalTo("uid", id).findFirst();
    }

    /**
     * Searches the non-unique int id; if several notes share it, findFirst returns the first
     * match, and it returns null if there is none.
     */
    public static PatientNoteData getNote(Realm realm, int id) {
        return realm.where(PatientNoteData.class).equalTo("id", id).findFirst();
    }

    /**
     * Opens the default Realm and closes it through try-with-resources once the method ends, so
     * the caller needs no open instance. An unknown uid does nothing. The managed note is deleted
     * inside a synchronous transaction that runs before the Realm closes, while the object is
     * still valid.
     */
    public static void deleteNote(String uid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final PatientNoteData note = getNote(realm, uid);
            if (note != null) {
                realm.executeTransaction(realm1 -> note.deleteFromRealm());
            }
        }
    }

    /**
     * Converts each element in input order, so an empty input gives an empty list; the wildcard
     * type also accepts lists typed with subclasses of this class.
     */
    public static List<PatientNote> toSimpleList(List<? extends PatientNoteData> patientNotesForSync, Context context) {
        List<PatientNote> notes = new ArrayList<>();

        for (PatientNoteData noteData : patientNotesForSync) {
            final PatientNote note = noteData.toNote(context);
            notes.add(note);
        }

        return notes;
    }

    /**
     * Builds the short form used by toSimpleList, with the clerkship code turned into a localized
     * string and the date changed from yyyy-MM-dd to MM/dd/yyyy.
     */
    private PatientNote toNote(Context context) {
        // Stays empty for any clerkship code outside 1 to 8, including the unset default 0.
        String clerkShipName = "";

        // Code N selects string resource clerkship_N in the context's locale; for example
        // clerkship 3 gives the text of R.string.clerkship_3.
        switch (clerkship) {
            case 1: {
                clerkShipName = context.getString(R.string.clerkship_1);
                break;
            }
            case 2: {
                clerkShipName = context.getString(R.string.clerkship_2);
                break;
            }
            case 3: {
                clerkShipName = context.getString(R.string.clerkship_3);
                break;
            }
            case 4: {
                clerkShipName = context.getString(R.string.clerkship_4);
                break;
            }
            case 5: {
                clerkShipName = context.getString(R.string.clerkship_5);
                break;
            }
            case 6: {
                clerkShipName = context.getString(R.string.clerkship_6);
                break;
            }
            case 7: {
                clerkShipName = context.getString(R.string.clerkship_7);
                break;
            }
            case 8: {
                clerkShipName = context.getString(R.string.clerkship_8);
                break;
            }
        }

        // Stays null when note_date is null or cannot be parsed, and the result date is then an
        // empty string.
        Date date = null;

        try {
            if (this.note_date != null) {
                // A new formatter is made on each call. Its parse starts at the beginning of the
                // text and may stop before trailing characters, so a value that starts with a
                // valid year-month-day still parses.
                date = new SimpleDateFormat("yyyy-MM-dd").parse(this.note_date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Rearranges the same fields, so year Y, month M and day D in yyyy-MM-dd come out as M/D/Y
        // with two-digit month and day.
        SimpleDateFormat newFormat = new SimpleDateFormat("MM/dd/yyyy");
        String finalDateString = date != null ? newFormat.format(date) : "";

        // The PatientNote constructor takes its arguments in the order uid, label, integer id,
        // date text.
        return new PatientNote(uid, clerkShipName, id, finalDateString);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getClerkship() {
        return clerkship;
    }

    public void setClerkship(int clerkship) {
        this.clerkship = clerkship;
    }

    public String getDiagnosis_1() {
        return diagnosis_1;
    }

    public void setDiagnosis_1(String diagnosis_1) {
        this.diagnosis_1 = diagnosis_1;
    }

    public String getDiagnosis_1_history_findings() {
        return diagnosis_1_history_findings;
    }

    public void setDiagnosis_1_history_findings(String diagnosis_1_history_findings) {
        this.diagnosis_1_history_findings = diagnosis_1_history_findings;
    }

    public String getDiagnosis_1_physical_exam_findings() {
        return diagnosis_1_physical_exam_findings;
    }

    public void setDiagnosis_1_physical_exam_findings(String diagnosis_1_physical_exam_findings) {
        this.diagnosis_1_physical_exam_findings = diagnosis_1_physical_exam_findings;
    }

    public String getDiagnosis_2() {
        return diagnosis_2;
    }

    public void setDiagnosis_2(String diagnosis_2) {
        this.diagnosis_2 = diagnosis_2;
    }

    public String getDiagnosis_2_history_findings() {
        return diagnosis_2_history_findings;
    }

    public void setDiagnosis_2_history_findings(String diagnosis_2_history_findings) {
        this.diagnosis_2_history_findings = diagnosis_2_history_findings;
    }

    public String getDiagnosis_2_physical_exam_findings() {
        return diagnosis_2_physical_exam_findings;
    }

    public void setDiagnosis_2_physical_exam_findings(String diagnosis_2_physical_exam_findings) {
        this.diagnosis_2_physical_exam_findings = diagnosis_2_physical_exam_findings;
    }

    public String getDiagnosis_3() {
        return diagnosis_3;
    }

    public void setDiagnosis_3(String diagnosis_3) {
        this.diagnosis_3 = diagnosis_3;
    }

    public String getDiagnosis_3_history_findings() {
        return diagnosis_3_history_findings;
    }

    public void setDiagnosis_3_history_findings(String diagnosis_3_history_findings) {
        this.diagnosis_3_history_findings = diagnosis_3_history_findings;
    }

    public String getDiagnosis_3_physical_exam_findings() {
        return diagnosis_3_physical_exam_findings;
    }

    public void setDiagnosis_3_physical_exam_findings(String diagnosis_3_physical_exam_findings) {
        this.diagnosis_3_physical_exam_findings = diagnosis_3_physical_exam_findings;
    }

    public String getDiagnostic_studies() {
        return diagnostic_studies;
    }

    public void setDiagnostic_studies(String diagnostic_studies) {
        this.diagnostic_studies = diagnostic_studies;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    /**
     * Named with the "get" prefix instead of "is", and the name follows the is_seen_before field
     * exactly.
     */
    public boolean getIs_seen_before() {
        return is_seen_before;
    }

    public void setIs_seen_before(boolean is_seen_before) {
        this.is_seen_before = is_seen_before;
    }

    public String getNote_date() {
        return note_date;
    }

    public void setNote_date(String note_date) {
        this.note_date = note_date;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhysical_examination() {
        return physical_examination;
    }

    public void setPhysical_examination(String physical_examination) {
        this.physical_examination = physical_examination;
    }

    public String getProcedure_1() {
        return procedure_1;
    }

    public void setProcedure_1(String procedure_1) {
        this.procedure_1 = procedure_1;
    }

    public String getProcedure_1_history_findings() {
        return procedure_1_history_findings;
    }

    public void setProcedure_1_history_findings(String procedure_1_history_findings) {
        this.procedure_1_history_findings = procedure_1_history_findings;
    }

    public int getProcedure_1_level_of_involvement() {
        return procedure_1_level_of_involvement;
    }

    public void setProcedure_1_level_of_involvement(int procedure_1_level_of_involvement) {
        this.procedure_1_level_of_involvement = procedure_1_level_of_involvement;
    }

    public String getProcedure_1_physical_exam_findings() {
        return procedure_1_physical_exam_findings;
    }

    public void setProcedure_1_physical_exam_findings(String procedure_1_physical_exam_findings) {
        this.procedure_1_physical_exam_findings = procedure_1_physical_exam_findings;
    }

    public String getProcedure_2() {
        return procedure_2;
    }

    public void setProcedure_2(String procedure_2) {
        this.procedure_2 = procedure_2;
    }

    public String getProcedure_2_history_findings() {
        return procedure_2_history_findings;
    }

    public void setProcedure_2_history_findings(String procedure_2_history_findings) {
        this.procedure_2_history_findings = procedure_2_history_findings;
    }

    public int getProcedure_2_level_of_involvement() {
        return procedure_2_level_of_involvement;
    }

    public void setProcedure_2_level_of_involvement(int procedure_2_level_of_involvement) {
        this.procedure_2_level_of_involvement = procedure_2_level_of_involvement;
    }

    public String getProcedure_2_physical_exam_findings() {
        return procedure_2_physical_exam_findings;
    }

    public void setProcedure_2_physical_exam_findings(String procedure_2_physical_exam_findings) {
        this.procedure_2_physical_exam_findings = procedure_2_physical_exam_findings;
    }

    public String getProcedure_3() {
        return procedure_3;
    }

    public void setProcedure_3(String procedure_3) {
        this.procedure_3 = procedure_3;
    }

    public String getProcedure_3_history_findings() {
        return procedure_3_history_findings;
    }

    public void setProcedure_3_history_findings(String procedure_3_history_findings) {
        this.procedure_3_history_findings = procedure_3_history_findings;
    }

    public int getProcedure_3_level_of_involvement() {
        return procedure_3_level_of_involvement;
    }

    public void setProcedure_3_level_of_involvement(int procedure_3_level_of_involvement) {
        this.procedure_3_level_of_involvement = procedure_3_level_of_involvement;
    }

    public String getProcedure_3_physical_exam_findings() {
        return procedure_3_physical_exam_findings;
    }

    public void setProcedure_3_physical_exam_findings(String procedure_3_physical_exam_findings) {
        this.procedure_3_physical_exam_findings = procedure_3_physical_exam_findings;
    }

    public int getRace() {
        return race;
    }

    public void setRace(int race) {
        this.race = race;
    }

    public int getRole_in_diagnosis_1() {
        return role_in_diagnosis_1;
    }

    public void setRole_in_diagnosis_1(int role_in_diagnosis_1) {
        this.role_in_diagnosis_1 = role_in_diagnosis_1;
    }

    public int getRole_in_diagnosis_2() {
        return role_in_diagnosis_2;
    }

    public void setRole_in_diagnosis_2(int role_in_diagnosis_2) {
        this.role_in_diagnosis_2 = role_in_diagnosis_2;
    }

    public int getRole_in_diagnosis_3() {
        return role_in_diagnosis_3;
    }

    public void setRole_in_diagnosis_3(int role_in_diagnosis_3) {
        this.role_in_diagnosis_3 = role_in_diagnosis_3;
    }

    public int getSetting() {
        return setting;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }

    public String getSpecific_location() {
        return specific_location;
    }

    public void setSpecific_location(String specific_location) {
        this.specific_location = specific_location;
    }

    public int getType_of_visit() {
        return type_of_visit;
    }

    public void setType_of_visit(int type_of_visit) {
        this.type_of_visit = type_of_visit;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    /**
     * The parameter cannot be named synchronized because that is a Java keyword.
     */
    public void setSynchronized(boolean synchronized1) {
        isSynchronized = synchronized1;
    }

    /**
     * Keys match the field names exactly, with int, boolean and String values copied as they are.
     * With the Android org.json library, putting a null value removes the key, so String fields
     * that are null are left out of the object instead of appearing as JSON null.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        // If any put throws, the error is printed and the partly filled object is still returned,
        // so callers cannot tell a complete result from a cut-short one.
        try {
            jsonObject.put("id", id);
            jsonObject.put("age", age);
            jsonObject.put("clerkship", clerkship);
            jsonObject.put("diagnosis_1", diagnosis_1);
            jsonObject.put("diagnosis_1_history_findings", diagnosis_1_history_findings);
            jsonObject.put("diagnosis_1_physical_exam_findings", diagnosis_1_physical_exam_findings);
            jsonObject.put("diagnosis_2", diagnosis_2);
            jsonObject.put("diagnosis_2_history_findings", diagnosis_2_history_findings);
            jsonObject.put("diagnosis_2_physical_exam_findings", diagnosis_2_physical_exam_findings);
            jsonObject.put("diagnosis_3", diagnosis_3);
            jsonObject.put("diagnosis_3_history_findings", diagnosis_3_history_findings);
            jsonObject.put("diagnosis_3_physical_exam_findings", diagnosis_3_physical_exam_findings);
            jsonObject.put("diagnostic_studies", diagnostic_studies);
            jsonObject.put("gender", gender);
            jsonObject.put("history", history);
            jsonObject.put("is_seen_before", is_seen_before);
            // Sent as the stored yyyy-MM-dd text, not reformatted the way toNote does for display.
            jsonObject.put("note_date", note_date);
            jsonObject.put("notes", notes);
            jsonObject.put("physical_examination", physical_examination);
            jsonObject.put("procedure_1", procedure_1);
            jsonObject.put("procedure_1_history_findings", procedure_1_history_findings);
            jsonObject.put("procedure_1_level_of_involvement", procedure_1_level_of_involvement);
            jsonObject.put("procedure_1_physical_exam_findings", procedure_1_physical_exam_findings);
            jsonObject.put("procedure_2", procedure_2);
            jsonObject.put("procedure_2_history_findings", procedure_2_history_findings);
            jsonObject.put("procedure_2_level_of_involvement", procedure_2_level_of_involvement);
            jsonObject.put("procedure_2_physical_exam_findings", procedure_2_physical_exam_findings);
            jsonObject.put("procedure_3", procedure_3);
            jsonObject.put("procedure_3_history_findings", procedure_3_history_findings);
            jsonObject.put("procedure_3_level_of_involvement", procedure_3_level_of_involvement);
            jsonObject.put("procedure_3_physical_exam_findings", procedure_3_physical_exam_findings);
            jsonObject.put("race", race);
            jsonObject.put("role_in_diagnosis_1", role_in_diagnosis_1);
            jsonObject.put("role_in_diagnosis_2", role_in_diagnosis_2);
            jsonObject.put("role_in_diagnosis_3", role_in_diagnosis_3);
            jsonObject.put("setting", setting);
            jsonObject.put("specific_location", specific_location);
            jsonObject.put("type_of_visit", type_of_visit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
