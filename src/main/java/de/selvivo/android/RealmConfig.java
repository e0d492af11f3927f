/*
 * Builds the Realm configuration for the signed-in user's database file and makes it the default
 * one. getRealmConfiguration sets the schema version, a compaction rule, the file name and a
 * migration callback. That callback passes the stored version through eight migrate steps in a
 * fixed order. Each step checks the version it receives, changes the schema if that version is in
 * its range, and returns the raised version, so one call walks an old file forward to
 * SCHEMA_VERSION. Steps check hasField before adding a field, so a field already present is left
 * as it is.
 */
package de.selvivo.android;

import android.text.TextUtils;
import android.util.Log;

import de.selvivo.android.realm.migration.SelvivoMigration;

import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class RealmConfig {

    /**
     * Version stamped on files opened with this configuration; the migrate chain ends at
     * migrate8_9, which lifts anything at or below 8 to 9, so an older stored file reaches this
     * number once the callback has run.
     */
    public static final int SCHEMA_VERSION = 9;

    /**
     * Log tag shared by the migration callback and the migrate steps.
     */
    private static String LOG = "RealmConfig";

    /**
     * Switches the default configuration so that later Realm.getDefaultInstance() calls open this
     * user's file. The per-user SelvivoMigration runs only for a real id: not null, not empty and
     * not "0".
     */
    public static void setDefaultRealmForUser(String uId) {

        // The default configuration is replaced before the per-user migration runs, and later
        // default instances open the file chosen for uId.
        Realm.setDefaultConfiguration(getRealmConfiguration(uId));

        if (uId != null && !uId.isEmpty() && !TextUtils.equals(uId, "0")) {
            new SelvivoMigration().migrateForUserWithId(uId);
        }
    }

    /**
     * A non-empty id names the file "<uId>.realm"; for example, "42" gives "42.realm". A null or
     * empty id keeps Realm's default file name, so every such call shares one file. The id "0"
     * still gets "0.realm" here, although setDefaultRealmForUser skips the per-user migration for
     * it.
     */
    private static RealmConfiguration getRealmConfiguration(String uId) {

        // The compaction rule works like this: a 200 MB file with 80 MB in use gives 0.4, below
        // 0.5, so it is compacted at launch. A file of exactly 100 MB is never compacted, because
        // the size test is strict.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .compactOnLaunch((totalBytes, usedBytes) -> {
                    // Check if the file is larger than 100 MB and the realms user data occupies less than half of the file size
                    return ((totalBytes > 100 * 1024 * 1024) && ((double) usedBytes / totalBytes < 0.5)) ;
                })
                .migration((realm, oldVersion, newVersion) -> {

                    // All steps edit this same RealmSchema in place, within the single migration
                    // call.
                    RealmSchema schema = realm.getSchema();
                    Log.d(LOG, "Old version:" + oldVersion + " to newVersion:" + newVersion);
                    // Order matters because each step reads the version the previous one returned.
                    // For example, stored 0 goes into migrate1_2, which adds the User dates and
                    // returns 2. migrate2_3 then sees exactly 2 and builds Catalog, and each later
                    // step adds one until migrate8_9 returns 9. Stored 6 skips every step up to
                    // migrate5_6, and the last three lift it to 9.
                    oldVersion = migrate1_2(oldVersion, schema);
                    oldVersion = migrate2_3(oldVersion, schema);
                    oldVersion = migrate3_4(oldVersion, schema);
                    oldVersion = migrate4_5(oldVersion, schema);
                    oldVersion = migrate5_6(oldVersion, schema);
                    oldVersion = migrate6_7(oldVersion, schema);
                    oldVersion = migrate7_8(oldVersion, schema);
                    oldVersion = migrate8_9(oldVersion, schema);

                    Log.d(LOG, "Old version increased to " + oldVersion);


                });
        // A null or empty id leaves the name unset; for example, getLoggedInUser passes "" when no
        // user_uid is stored.
        if (uId != null && !uId.isEmpty()) {
            builder.name(String.format("%s.realm", uId));
        }

        return builder.build();

    }

    /**
     * Adds two Date fields to User, which must already exist in the stored schema, since the
     * result of get is used directly. Inputs 0 and 1 both return 2, and 2 or higher passes through
     * unchanged.
     */
    private static long migrate1_2(long oldVersion, RealmSchema schema) {
        if (oldVersion <= 1) {
            RealmObjectSchema personSchema = schema.get("User");
            if (!personSchema.hasField("deletionMarkDate")) {
                personSchema.addField("deletionMarkDate", Date.class);
            }

            if (!personSchema.hasField("lastServerLoginDate")) {
                personSchema.addField("lastServerLoginDate", Date.class);
            }

            // A file at 0 gets one extra step here: 0 becomes 1, then 2 below, the same result as
            // starting at 1. This is what lets migrate2_3, which needs exactly 2, run for it.
            if (oldVersion == 0) {
                oldVersion += 1;
            }
            oldVersion++;
        }
        return oldVersion;
    }

    /**
     * Runs only for exactly 2, which migrate1_2 produces for any file that started at 0, 1 or 2;
     * higher versions pass through unchanged. Creates Catalog and Category together and links both
     * to the existing Course class.
     */
    private static long migrate2_3(long oldVersion, RealmSchema schema) {
        //can be done only for migraion from version  2 TODO
        if (oldVersion == 2) {
            RealmObjectSchema catalogSchema = schema.get("Catalog");
            // Catalog and Category are built only when Catalog is missing. If Catalog already
            // exists, nothing is changed, but the version is still raised below.
            if (catalogSchema == null) {
                catalogSchema = schema.create("Catalog");

                RealmObjectSchema categorySchema = schema.create("Category");

                if (!catalogSchema.hasField("uid")) {
                    catalogSchema.addField("uid", int.class, FieldAttribute.PRIMARY_KEY);
                }

                if (!catalogSchema.hasField("title")) {
                    catalogSchema.addField("title", String.class);
                }

                if (!catalogSchema.hasField("hasChildren")) {
                    catalogSchema.addField("hasChildren", boolean.class);
                }

                if (!catalogSchema.hasField("order")) {
                    catalogSchema.addField("order", int.class);
                }

                if (!catalogSchema.hasField("categories")) {
                    catalogSchema.addRealmListField("categories", categorySchema);
                }

                if (!catalogSchema.hasField("courses")) {
                    catalogSchema.addRealmListField("courses", schema.get("Course"));
                }

                if (!catalogSchema.hasField("active")) {
                    catalogSchema.addField("active", boolean.class);
                }

                if (!categorySchema.hasField("uid")) {
                    categorySchema.addField("uid", int.class, FieldAttribute.PRIMARY_KEY);
                }

                if (!categorySchema.hasField("title")) {
                    categorySchema.addField("title", String.class);
                }

                if (!categorySchema.hasField("hasChildren")) {
                    categorySchema.addField("hasChildren", boolean.class);
                }

                if (!categorySchema.hasField("order")) {
                    categorySchema.addField("order", int.class);
                }

                if (!categorySchema.hasField("categories")) {
                    // Category holds a list of Category objects, so categories can nest to any
                    // depth under a Catalog.
                    categorySchema.addRealmListField("categories", categorySchema);
                }

                if (!categorySchema.hasField("courses")) {
                    categorySchema.addRealmListField("courses", schema.get("Course"));
                }
            }

            oldVersion++;
        }
        return oldVersion;
    }

    /**
     * Adds eight int counters to the existing Progress class. It then creates FinishDefinition,
     * with a String primary key id and a correctOnly flag, and gives each Progress one
     * finishDefinition link.
     */
    private static long migrate3_4(long oldVersion, RealmSchema schema) {
        if (oldVersion <= 3) {
            RealmObjectSchema progressSchema = schema.get("Progress");
            if (!progressSchema.hasField("total")) {
                progressSchema.addField("total", int.class);
            }

            if (!progressSchema.hasField("lecturesCount")) {
                progressSchema.addField("lecturesCount", int.class);
            }

            if (!progressSchema.hasField("finishedCount")) {
                progressSchema.addField("finishedCount", int.class);
            }

            if (!progressSchema.hasField("videosCount")) {
                progressSchema.addField("videosCount", int.class);
            }

            if (!progressSchema.hasField("questionsCount")) {
                progressSchema.addField("questionsCount", int.class);
            }

            if (!progressSchema.hasField("answersCount")) {
                progressSchema.addField("answersCount", int.class);
            }

            if (!progressSchema.hasField("correctAnswersCount")) {
                progressSchema.addField("correctAnswersCount", int.class);
            }

            if (!progressSchema.hasField("watchedCount")) {
                progressSchema.addField("watchedCount", int.class);
            }

            RealmObjectSchema finishDefinitionSchema = schema.create("FinishDefinition");
            if (!finishDefinitionSchema.hasField("id")) {
                finishDefinitionSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            }

            if (!finishDefinitionSchema.hasField("correctOnly")) {
                finishDefinitionSchema.addField("correctOnly", boolean.class);
            }

            // FinishDefinition is created above before this link, because addRealmObjectField
            // takes its schema.
            if (!progressSchema.hasField("finishDefinition")) {
                progressSchema.addRealmObjectField("finishDefinition", finishDefinitionSchema);
            }

            oldVersion++;
        }
        return oldVersion;
    }

    /**
     * Adds hasVideo to Lecture only when the field is new. The transform sets it to true on every
     * Lecture row already in the file, so existing lectures read as having video rather than the
     * boolean default false. The version is logged whether or not the step ran.
     */
    public static long migrate4_5(long oldVersion, RealmSchema schema) {
        if (oldVersion <= 4) {
            RealmObjectSchema lectureSchema = schema.get("Lecture");
            if (!lectureSchema.hasField("hasVideo")) {

                lectureSchema.addField("hasVideo", boolean.class)
                        .transform(obj -> obj.setBoolean("hasVideo", true));

            }

            oldVersion++;
        }
        Log.d(LOG, "Old version increased to " + oldVersion);
        return oldVersion;
    }

    /**
     * Creates the Assignment class and gives Course and Lecture each a single assignment link to
     * it. Assignment has to exist before those two links are added further down.
     */
    public static long migrate5_6(long oldVersion, RealmSchema schema) {
        // Changes for the de.selvivo.assignments.
        if (oldVersion <= 5) {
            // create Assignments
            RealmObjectSchema assignmentSchema = schema.create("Assignment");

            if (!assignmentSchema.hasField("id")) {
                assignmentSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            }

            if (!assignmentSchema.hasField("course_id")) {
                assignmentSchema.addField("courseId", int.class);
            }

            if (!assignmentSchema.hasField("hasAssignment")) {
                assignmentSchema.addField("hasAssignment", boolean.class);
            }

            if (!assignmentSchema.hasField("status")) {
                assignmentSchema.addField("status", String.class);
            }

            if (!assignmentSchema.hasField("title")) {
                assignmentSchema.addField("title", String.class);
            }

            if (!assignmentSchema.hasField("dueDate")) {
                assignmentSchema.addField("dueDate", String.class);
            }

            if (!assignmentSchema.hasField("canAssignToOthers")) {
                assignmentSchema.addField("canAssignToOthers", boolean.class);
            }

            if (!assignmentSchema.hasField("selfAssigned")) {
                assignmentSchema.addField("selfAssigned", boolean.class);
            }

            if (!assignmentSchema.hasField("parentAssignments")) {
                // parentAssignments is a list of Assignment objects inside Assignment, so one
                // assignment can point to others.
                assignmentSchema.addRealmListField("parentAssignments", assignmentSchema);
            }

            //Add assignments for the classes.
            RealmObjectSchema courseSchema = schema.get("Course");
            if (!courseSchema.hasField("assignment")) {
                courseSchema.addRealmObjectField("assignment", assignmentSchema);
            }

            RealmObjectSchema lectureSchema = schema.get("Lecture");
            if (!lectureSchema.hasField("assignment")) {
                lectureSchema.addRealmObjectField("assignment", assignmentSchema);
            }

            oldVersion++;
        }

        Log.d(LOG, "Old version increased to " + oldVersion);
        return oldVersion;
    }

    /**
     * Adds userAssignmentId to the Assignment class created by migrate5_6. It also creates
     * LearningObjective, with an int primary key id and a text field, and gives each Lecture a
     * learningObjectives list of them.
     */
    public static long migrate6_7(long oldVersion, RealmSchema schema) {
        // Changes for the de.selvivo.assignments.
        if (oldVersion <= 6) {
                // The version is raised before the schema edits, but it is only returned at the
                // end, so the result equals raising it last.
                oldVersion++;

                //Add user assignment id
                RealmObjectSchema assignmentSchema = schema.get("Assignment");
                if (!assignmentSchema.hasField("userAssignmentId")) {
                    assignmentSchema.addField("userAssignmentId", int.class);
                }

                // create LearningObjective
                RealmObjectSchema learningObjectiveSchema = schema.create("LearningObjective");

                if (!learningObjectiveSchema.hasField("id")) {
                    learningObjectiveSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
                }

                if (!learningObjectiveSchema.hasField("text")) {
                    learningObjectiveSchema.addField("text", String.class);
                }

                RealmObjectSchema lectureSchema = schema.get("Lecture");
                if (!lectureSchema.hasField("learningObjectives")) {
                    lectureSchema.addRealmListField("learningObjectives", learningObjectiveSchema);
                }

        }

        Log.d(LOG, "Old version increased to " + oldVersion);
        return oldVersion;
    }

    /**
     * Creates PatientNoteData with a String primary key uid and a separate int id. It has flat
     * fields for up to three diagnoses and three procedures, each with history and physical-exam
     * findings, plus visit details and an isSynchronized flag.
     */
    public static long migrate7_8(long oldVersion, RealmSchema schema) {
        // Changes for the de.selvivo.patient notes.
        if (oldVersion <= 7) {
            oldVersion++;
                RealmObjectSchema patientNoteSchema = schema.create("PatientNoteData");

                if (!patientNoteSchema.hasField("uid")) {
                    patientNoteSchema.addField("uid", String.class, FieldAttribute.PRIMARY_KEY);
                }

                if (!patientNoteSchema.hasField("id")) {
                    patientNoteSchema.addField("id", int.class);
                }
                if (!patientNoteSchema.hasField("age")) {
                    patientNoteSchema.addField("age", int.class);
                }
                if (!patientNoteSchema.hasField("clerkship")) {
                    patientNoteSchema.addField("clerkship", int.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_1")) {
                    patientNoteSchema.addField("diagnosis_1", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_1_history_findings")) {
                    patientNoteSchema.addField("diagnosis_1_history_findings", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_1_physical_exam_findings")) {
                    patientNoteSchema.addField("diagnosis_1_physical_exam_findings", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_2")) {
                    patientNoteSchema.addField("diagnosis_2", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_2_history_findings")) {
                    patientNoteSchema.addField("diagnosis_2_history_findings", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_2_physical_exam_findings")) {
                    patientNoteSchema.addField("diagnosis_2_physical_exam_findings", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_3")) {
                    patientNoteSchema.addField("diagnosis_3", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_3_history_findings")) {
                    patientNoteSchema.addField("diagnosis_3_history_findings", String.class);
                }
                if (!patientNoteSchema.hasField("diagnosis_3_physical_exam_findings")) {
                    patientNoteSchema.addField("diagnosis_3_physical_exam_findings", String.class);
                }
                if (!patientNoteSchema.hasField("diagnostic_studies")) {
                    patientNoteSchema.addField("diagnostic_studies", String.class);
                }
                if (!patientNoteSchema.hasField("gender")) {
                    patientNoteSchema.addField("gender", int.class);
                }
                if (!patientNoteSchema.hasField("history")) {
                    patientNoteSchema.addField("history", String.class);
                }
                if (!patientNoteSchema.hasField("is_seen_before")) {
                    patientNoteSchema.addField("is_seen_before", boolean.class);
                }
                if (!patientNoteSchema.hasField("note_date")) {
                    // REQUIRED makes note_date a non-nullable string; the other String fields
                    // added here allow null.
                    patientNoteSchema.addField("note_date", String.class, FieldAttribute.REQUIRED);
                }
                if (!patientNoteSchema.hasField("notes")) {
                    patientNoteSchema.addField("notes", String.class);
                }
                if (!patientNoteSchema.hasField("physical_examination")) {
                    patientNoteSchema.addField("physical_examination", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_1")) {
                    patientNoteSchema.addField("procedure_1", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_1_history_findings")) {
                    patientNoteSchema.addField("procedure_1_history_findings", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_1_level_of_involvement")) {
                    patientNoteSchema.addField("procedure_1_level_of_involvement", int.class);
                }
                if (!patientNoteSchema.hasField("procedure_1_physical_exam_findings")) {
                    patientNoteSchema.addField("procedure_1_physical_exam_findings", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_2")) {
                    patientNoteSchema.addField("procedure_2", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_2_history_findings")) {
                    patientNoteSchema.addField("procedure_2_history_findings", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_2_level_of_involvement")) {
                    patientNoteSchema.addField("procedure_2_level_of_involvement", int.class);
                }
                if (!patientNoteSchema.hasField("procedure_2_physical_exam_findings")) {
                    patientNoteSchema.addField("procedure_2_physical_exam_findings", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_3")) {
                    patientNoteSchema.addField("procedure_3", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_3_history_findings")) {
                    patientNoteSchema.addField("procedure_3_history_findings", String.class);
                }
                if (!patientNoteSchema.hasField("procedure_3_level_of_involvement")) {
                    patientNoteSchema.addField("procedure_3_level_of_involvement", int.class);
                }
                if (!patientNoteSchema.hasField("procedure_3_physical_exam_findings")) {
                    patientNoteSchema.addField("procedure_3_physical_exam_findings", String.class);
                }

                if (!patientNoteSchema.hasField("race")) {
                    patientNoteSchema.addField("race", int.class);
                }

                if (!patientNoteSchema.hasField("role_in_diagnosis_1")) {
                    patientNoteSchema.addField("role_in_diagnosis_1", int.class);
                }

                if (!patientNoteSchema.hasField("role_in_diagnosis_2")) {
                    patientNoteSchema.addField("role_in_diagnosis_2", int.class);
                }

                if (!patientNoteSchema.hasField("role_in_diagnosis_3")) {
                    patientNoteSchema.addField("role_in_diagnosis_3", int.class);
                }
                if (!patientNoteSchema.hasField("setting")) {
                    patientNoteSchema.addField("setting", int.class);
                }
                if (!patientNoteSchema.hasField("specific_location")) {
                    patientNoteSchema.addField("specific_location", String.class);
                }

                if (!patientNoteSchema.hasField("type_of_visit")) {
                    patientNoteSchema.addField("type_of_visit", int.class);
                }

                if (!patientNoteSchema.hasField("isSynchronized")) {
                    patientNoteSchema.addField("isSynchronized", boolean.class);
                }

        }

        Log.d(LOG, "Old version increased to " + oldVersion);
        return oldVersion;
    }

    /**
     * Adds a nullable String imageURL to Course. As the last step, it returns 9 for any version up
     * to 8 and returns higher versions unchanged.
     */
    public static long migrate8_9(long oldVersion, RealmSchema schema) {

        if (oldVersion <= 8) {
            oldVersion++;

            RealmObjectSchema courseSchema = schema.get("Course");

            if (!courseSchema.hasField("imageURL")) {
                courseSchema.addField("imageURL", String.class);
            }
        }

        Log.d(LOG, "Old version increased to " + oldVersion);
        return oldVersion;
    }
}
