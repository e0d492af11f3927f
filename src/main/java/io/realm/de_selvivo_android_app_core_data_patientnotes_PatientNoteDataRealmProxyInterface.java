/*
 * Declares one realmGet$/realmSet$ pair per persisted field of a patient note, and a Realm-managed
 * object reads and writes its stored values through them instead of through plain Java fields. The
 * fields fall into five groups: identity and date, three numbered diagnosis slots and three
 * numbered procedure slots with their history and physical exam findings, numeric visit and
 * patient codes, free-text sections, and a synchronization flag.
 */
package io.realm;

public interface de_selvivo_android_app_core_data_patientnotes_PatientNoteDataRealmProxyInterface {
    /**
     * id is an int and uid a String, so a note carries two separate identifiers, and nothing here
     * ties one to the other.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public boolean realmGet$is_seen_before();
    public void realmSet$is_seen_before(boolean value);
    /**
     * note_date is held as a String, so Realm sorts and compares it as text, not as a date.
     */
    public String realmGet$note_date();
    public void realmSet$note_date(String value);
    /**
     * The diagnosis_N and procedure_N groups repeat the same shape for N = 1, 2 and 3, so a note
     * holds at most three of each; adding a fourth means adding every accessor of the group.
     */
    public String realmGet$diagnosis_1();
    public void realmSet$diagnosis_1(String value);
    public String realmGet$diagnosis_1_history_findings();
    public void realmSet$diagnosis_1_history_findings(String value);
    public String realmGet$diagnosis_1_physical_exam_findings();
    public void realmSet$diagnosis_1_physical_exam_findings(String value);
    public String realmGet$diagnosis_2();
    public void realmSet$diagnosis_2(String value);
    public String realmGet$diagnosis_2_history_findings();
    public void realmSet$diagnosis_2_history_findings(String value);
    public String realmGet$diagnosis_2_physical_exam_findings();
    public void realmSet$diagnosis_2_physical_exam_findings(String value);
    public String realmGet$diagnosis_3();
    public void realmSet$diagnosis_3(String value);
    public String realmGet$diagnosis_3_history_findings();
    public void realmSet$diagnosis_3_history_findings(String value);
    public String realmGet$diagnosis_3_physical_exam_findings();
    public void realmSet$diagnosis_3_physical_exam_findings(String value);
    public String realmGet$procedure_1();
    public void realmSet$procedure_1(String value);
    public String realmGet$procedure_1_history_findings();
    public void realmSet$procedure_1_history_findings(String value);
    public String realmGet$procedure_1_physical_exam_findings();
    public void realmSet$procedure_1_physical_exam_findings(String value);
    /**
     * Each procedure's level_of_involvement is a plain int, and a Java primitive reads 0 when
     * never set, so a stored 0 and an unset value look the same.
     */
    public int realmGet$procedure_1_level_of_involvement();
    public void realmSet$procedure_1_level_of_involvement(int value);
    public String realmGet$procedure_2();
    public void realmSet$procedure_2(String value);
    public String realmGet$procedure_2_history_findings();
    public void realmSet$procedure_2_history_findings(String value);
    public String realmGet$procedure_2_physical_exam_findings();
    public void realmSet$procedure_2_physical_exam_findings(String value);
    public int realmGet$procedure_2_level_of_involvement();
    public void realmSet$procedure_2_level_of_involvement(int value);
    public String realmGet$procedure_3();
    public void realmSet$procedure_3(String value);
    public String realmGet$procedure_3_history_findings();
    public void realmSet$procedure_3_history_findings(String value);
    public String realmGet$procedure_3_physical_exam_findings();
    public void realmSet$procedure_3_physical_exam_findings(String value);
    public int realmGet$procedure_3_level_of_involvement();
    public void realmSet$procedure_3_level_of_involvement(int value);
    /**
     * role_in_diagnosis_N is matched to diagnosis_N only by its number, not by any stored
     * reference.
     */
    public int realmGet$role_in_diagnosis_1();
    public void realmSet$role_in_diagnosis_1(int value);
    public int realmGet$role_in_diagnosis_2();
    public void realmSet$role_in_diagnosis_2(int value);
    public int realmGet$role_in_diagnosis_3();
    public void realmSet$role_in_diagnosis_3(int value);
    /**
     * setting, type_of_visit, age, gender, race and clerkship are stored as ints, and the meaning
     * of each code is not defined in this interface.
     */
    public int realmGet$setting();
    public void realmSet$setting(int value);
    public int realmGet$type_of_visit();
    public void realmSet$type_of_visit(int value);
    public String realmGet$specific_location();
    public void realmSet$specific_location(String value);
    public int realmGet$age();
    public void realmSet$age(int value);
    public int realmGet$gender();
    public void realmSet$gender(int value);
    public int realmGet$race();
    public void realmSet$race(int value);
    public int realmGet$clerkship();
    public void realmSet$clerkship(int value);
    public String realmGet$history();
    public void realmSet$history(String value);
    public String realmGet$physical_examination();
    public void realmSet$physical_examination(String value);
    public String realmGet$diagnostic_studies();
    public void realmSet$diagnostic_studies(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * isSynchronized is a boolean, so it starts false on a new object and the note counts as
     * unsynchronized until something sets it.
     */
    public boolean realmGet$isSynchronized();
    public void realmSet$isSynchronized(boolean value);
}
