/*
 * Copies one user's data from a legacy SQLite database into Realm. extractUser opens the database
 * into the shared sqLiteDatabase field, so it must run before the other public methods;
 * closeDatabase ends the session. Either getCoursesAndLecturesIfExists or
 * hasMigratedPhasesIfExists then walks the COURSES table recursively, from courses to child
 * courses to lectures to each lecture's content, and both finish by migrating learn progress.
 * Every read helper maps cursor columns by position, so the projection arrays in the queries and
 * the index numbers in the readers must stay in step.
 */
package de.selvivo.android.realm.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Answer;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.ExamState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.LectureContent;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.Questions;
import de.selvivo.android.model.Relation;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.Review;
import de.selvivo.android.model.Reviews;
import de.selvivo.android.model.Times;
import de.selvivo.android.model.User;
import de.selvivo.android.model.Video;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Copies data from the legacy SQLite database "selvivo-db" into Realm, one row graph at a time.
 * Every Realm write is its own executeTransaction, so each object is committed as soon as it is
 * built. If a later step throws, the objects written before it stay in Realm. The column indexes
 * used by the read methods depend on the exact projection order in the queries that feed them.
 */
public class DatabaseExtractManager {

    /**
     * Tag used by the learn-progress and phase log lines; the other log calls use the class's
     * simple name instead.
     */
    private static final String LOG = "DatabaseExtractManager";
    /**
     * Resolved through the application's getDatabasePath, so it names a file in the app's standard
     * databases directory.
     */
    private static final String DATABASE_NAME = "selvivo-db";
    /**
     * Filled in by the application's dependency component in the constructor. It stores the
     * per-user migrated flag and supplies the selected phase id and title for the fallback in
     * hasMigratedPhasesIfExists.
     */
    @Inject
    AppSharedPreferences preferences;
    /**
     * Stays null until checkDataBase opens the file. Every query method dereferences it, so they
     * only work after a successful extractUser call.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * One Realm instance for the whole manager. Realm instances are bound to the thread that
     * created them, so every migration method has to run on the thread that built this object.
     */
    private Realm realm;


    /**
     * Injection has to run first, because checkDataBase writes to preferences and the phase
     * fallback reads from it.
     */
    public DatabaseExtractManager() {
        SelvivoApplication application = (SelvivoApplication) SelvivoApplication.getInstance().getApplicationContext();
        application.component().inject(this);
        // Nothing in the code shown closes this Realm instance; it is held for the manager's
        // lifetime.
        realm = Realm.getDefaultInstance();
    }


    /**
     * Returns true when the database handle is available. When opening fails with SQLiteException,
     * it sets the per-user migrated flag so the user is treated as already migrated, then returns
     * false because the field is still null.
     */
    private boolean checkDataBase(String uId) {
        try {

            String databasePath = SelvivoApplication.getInstance().getDatabasePath(DATABASE_NAME).getPath();
            // OPEN_READWRITE is needed because getCoursesIfExists later runs an ALTER TABLE on
            // this same handle.
            sqLiteDatabase = SQLiteDatabase.openDatabase(databasePath,
                    null, SQLiteDatabase.OPEN_READWRITE);


        } catch (SQLiteException e) {
            // The key holds the user id; for uId "42" it becomes
            // has_migrated_database_for_user_42.
            preferences.writePreference(String.format("has_migrated_database_for_user_%s", uId), true);
            Log.d(DatabaseExtractManager.class.getSimpleName(), e.getLocalizedMessage());
        }
        // The check is on the field rather than on a local variable, so a handle opened by an
        // earlier call also counts as success.
        return sqLiteDatabase != null;
    }


    /**
     * Closes only the SQLite handle; SQLiteException on close is logged and swallowed, and the
     * Realm instance stays open.
     */
    public void closeDatabase() {
        if (sqLiteDatabase != null) {
            try {
                sqLiteDatabase.close();
            } catch (SQLiteException e) {
                Log.d(DatabaseExtractManager.class.getSimpleName(), e.getLocalizedMessage(), e);
            }

        }
    }


    /**
     * Entry point of a migration run: opens the legacy database, reads the USER row matching uId,
     * saves it to Realm, and returns it. It returns null when the database can't be opened or no
     * row matches, and the caller should then skip the course and phase methods.
     */
    public User extractUser(String uId) {

        User user = null;

        if (checkDataBase(uId)) {

            String sql = "U_ID = ?";
            // The projection order sets the indexes used by readUser: U_ID is 0 and _id is 8.
            Cursor cursor = sqLiteDatabase.query("USER", new String[]{"U_ID", "USERNAME", "NAME", "HAS_ACTIVE_CONTENT", "FREE_LECTURES_COUNT", "SECURITY_TOKEN", "NEW_REGISTRATION", "DISCOVERY_AREA_ENABLED", "_id"}, sql, new String[]{uId}, null, null, null);

            if (cursor != null) {

                // readUser moves to the first row itself and closes the cursor, so this method
                // never closes it.
                user = readUser(cursor, 0);

                if (user != null) {

                    // The lambda needs an effectively final variable, and user is reassigned
                    // above, so it is copied into user1.
                    final User user1 = user;

                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(user1);
                    });

                    Log.d("http", "Migration starts for user:" + user.getUId());

                }
            }
        }

        return user;
    }


    /**
     * Reads only the first matching row; any further rows for the same U_ID are ignored. The
     * cursor is closed whether or not a row was found, so the caller must not use it afterwards.
     */
    private User readUser(final Cursor cursor, final int _cursorOffset) {
        User entity = null;

        if (cursor.moveToFirst()) {
            entity = new User();
            entity.setUId(cursor.getString(_cursorOffset + 0));
            entity.setUsername(cursor.isNull(_cursorOffset + 1) ? null : cursor.getString(_cursorOffset + 1));
            entity.setName(cursor.isNull(_cursorOffset + 2) ? null : cursor.getString(_cursorOffset + 2));
            // SQLite has no boolean type, so flags are stored as integers. NULL and 0 both become
            // false, and any other value such as 1 becomes true.
            entity.setHasActiveContent(!cursor.isNull(_cursorOffset + 3) && cursor.getShort(_cursorOffset + 3) != 0);
            // A NULL count becomes 0, not null, because the setter takes a primitive.
            entity.setFreeLecturesCount(cursor.isNull(_cursorOffset + 4) ? 0 : cursor.getInt(_cursorOffset + 4));
            entity.setSecurityToken(!cursor.isNull(_cursorOffset + 5) ? cursor.getString(_cursorOffset + 5) : null);
            entity.setNewRegistration(!cursor.isNull(_cursorOffset + 6) && cursor.getShort(_cursorOffset + 6) != 0);
            entity.setDiscoveryAreaEnabled(!cursor.isNull(_cursorOffset + 7) && cursor.getShort(_cursorOffset + 7) != 0);
            // Column 8 is the SQLite _id. It is stored as the internal id, unlike U_ID in column
            // 0.
            entity.setInternalId(cursor.getInt(_cursorOffset + 8));
        }
        // Closing here ends the cursor's ownership inside this method.
        cursor.close();
        return entity;
    }


    /**
     * Expects a cursor already positioned on a row whose first four columns are UID, TITLE,
     * NORMALIZED_TITLE and DESCRIPTION, in that order. Both PHASE queries in
     * hasMigratedPhasesIfExists use this order. The cursor is neither moved nor closed.
     */
    private Phase readPhase(final Cursor cursor, final int _cursorOffset) {
        Phase entity = new Phase();
        entity.setUid(cursor.getInt(_cursorOffset + 0));
        entity.setTitle(cursor.isNull(_cursorOffset + 1) ? null : cursor.getString(_cursorOffset + 1));
        entity.setNormalizedTitle(cursor.isNull(_cursorOffset + 2) ? null : cursor.getString(_cursorOffset + 2));
        entity.setDescription(!cursor.isNull(_cursorOffset + 3) ? cursor.getString(_cursorOffset + 3) : null);
        return entity;
    }


    /**
     * New-model path: it migrates only courses flagged IS_USER_ACCESSIBLE = 1, along with all
     * their descendants and lectures, and then all learn progress. Requires the database opened by
     * extractUser.
     */
    public void getCoursesAndLecturesIfExists(final long userId) {

        // newModel true keeps U_ID exactly as stored; the phase path passes false, which strips
        // non-digit characters.
        RealmList<Course> courses = getCoursesIfExists("IS_USER_ACCESSIBLE", 1, userId, true);

        for (final Course course : courses) {
            // The flag is forced to true and each course is written again, because readCourse set
            // it from column 32 and the query already limits results to accessible courses.
            course.setInAccessibleArea(true);
            realm.executeTransaction(realm1 -> {
                realm1.copyToRealmOrUpdate(course);
            });
        }

        // Runs after the course tree so that progress rows are written once the courses exist in
        // Realm.
        migrateLearnProgressIfExists();
    }


    /**
     * Copies every LEARN_PROGRESS row, with no filter on user, into Realm, one transaction per
     * row. Only the first four projected columns are read. An empty table writes nothing.
     */
    public void migrateLearnProgressIfExists() {
        // The LECTURE_ID and _id columns are part of the projection, but the loop below reads only
        // indexes 0 to 3.
        Cursor cursor3 = sqLiteDatabase.query("LEARN_PROGRESS", new String[]{"LEACTURE_UID", "SECOND", "USER_ID", "TIME", "LECTURE_ID", "_id"}, null, null, null, null, null, null);
        if (cursor3 != null) {
            // moveToNext starts before the first row, so the loop also handles a cursor that has
            // just been opened.
            while (cursor3.moveToNext()) {
                LearnProgress progress = new LearnProgress();
                progress.setLectureUId(cursor3.isNull(0) ? null : cursor3.getString(0));
                progress.setSecond(cursor3.getInt(1));
                progress.setUserId(cursor3.getInt(2));
                progress.setTime(cursor3.getInt(3));
                Log.d(LOG, String.format("SAVED learn progress for user: %d LectureID: %s - %d %d", progress.getUserId(), progress.getLectureUId(), progress.getSecond(), progress.getTime()));
                // copyToRealmOrUpdate replaces any stored object with the same primary key, so
                // rerunning the migration overwrites rows instead of adding duplicates, provided
                // LearnProgress has a primary key.
                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(progress);
                });
            }
            // The cursor is closed only inside the null check, since it is only used there.
            cursor3.close();
        }
    }


    /**
     * Phase-based path. Each top-level phase, where PHASE_ID = 0, is migrated together with its
     * child phases, and every child receives the courses whose PHASE_ID equals that child's UID.
     * If there are no top-level phases, it falls back to a single phase taken from preferences. It
     * returns false only when that fallback has no stored phase id, and in that case learn
     * progress is not migrated.
     */
    public boolean hasMigratedPhasesIfExists(final long userId) {

        String query = "PHASE";
        // A PHASE_ID of 0 marks a root phase; children point at their parent's _id in this column.
        String sql2 = "PHASE_ID = 0";

        Cursor cursor = sqLiteDatabase.query(query, new String[]{"UID", "TITLE", "NORMALIZED_TITLE", "DESCRIPTION", "_id"}, sql2, null, null, null, null, null);

        if (cursor != null) {

            // When there are no root rows, the while loop below does nothing, so this block is the
            // only migration done in that case.
            if (cursor.getCount() == 0) {
                Log.d(LOG, "There is no phase in SQL lite");

                Phase phase0 = new Phase();
                // A default of 0 means no selected phase was stored, and that leads to the early
                // false return.
                int selected_phase_id = preferences.getInt("param_selected_mission", 0);
                // For example, a stored id of 7 with title "Basics" produces a phase with UID 7,
                // written once without courses and then again with courses attached.
                if (selected_phase_id != 0) {
                    phase0.setUid(selected_phase_id);
                    phase0.setTitle(preferences.getString("param_selected_mission_title", ""));
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(phase0);
                    });

                    // Courses are first looked up by the phase's UID, then by all of the user's
                    // non-lecture rows if that finds nothing.
                    RealmList<Course> courses = getCoursesIfExists("PHASE_ID", phase0.getUid(), userId, false);
                    // With a null reference column, getCoursesIfExists filters only on USER_ID and
                    // IS_LECTURE = 0, so every top-level and nested course of the user comes back.
                    // Child courses also appear under their parents through the recursion.
                    if (courses == null || courses.isEmpty()) {
                        courses = getCoursesIfExists(null, 0, userId, false);
                        phase0.getCourses().clear();
                        phase0.setCourses(courses);
                    }

                    // Runs on both branches, so after the fallback the same list is cleared and
                    // set a second time.
                    phase0.getCourses().clear();
                    phase0.setCourses(courses);
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(phase0);
                    });

                } else {

                   // The cursor is closed here because the return skips the close at the end of
                   // the block.
                   cursor.close();
                   return false;

                }

            }

            // Only the shown columns are read, and each root is written before its children so
            // that the later update attaches to an existing object.
            while (cursor.moveToNext()) {

                final Phase phase = readPhase(cursor, 0);

                // Column 4 is the root's _id. Child phases point at it through PHASE_ID. For
                // example, a root with _id 3 has its children found by PHASE_ID = 3.
                int external_id = cursor.isNull(4) ? 0 : cursor.getInt(4);

                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(phase);
                });

                String first_child_query = "PHASE";
                String[] args = {String.valueOf(external_id)};

                // This projection has no _id column, so only one level of children is read and
                // children of children are not looked up.
                Cursor cursor2 = sqLiteDatabase.query(first_child_query, new String[]{"UID", "TITLE", "NORMALIZED_TITLE", "DESCRIPTION"}, "PHASE_ID = ?", args, null, null, null, null);

                RealmList<Phase> phases = new RealmList<>();

                while (cursor2.moveToNext()) {

                    final Phase p2 = readPhase(cursor2, 0);
                    // The child phase is added to an unmanaged list that is not written to Realm
                    // on its own. It is saved together with the parent in the next transaction.
                    realm.executeTransaction(realm1 -> phases.add(p2));

                }
                cursor2.close();

                // Replacing the list and upserting the parent in a single transaction saves the
                // parent and all its child phases at once.
                realm.executeTransaction(realm1 -> {
                    phase.getPhases().clear();
                    phase.setPhases(phases);
                    realm1.copyToRealmOrUpdate(phase);
                });


                // copyToRealmOrUpdate leaves the passed object unmanaged, so phase.getPhases()
                // still returns the same unmanaged children, and they can be changed outside a
                // transaction before each is upserted.
                for (Phase p : phase.getPhases()) {
                    long internal_p_id = p.getUid();
                    // Children match courses by their UID value, while roots matched children by
                    // _id. Both of these columns must keep their meaning for the links to resolve.
                    RealmList<Course> courses = getCoursesIfExists("PHASE_ID", internal_p_id, userId, false);
                    p.getCourses().clear();
                    p.setCourses(courses);

                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(p);
                    });
                }

            }
            cursor.close();
        }

        // Reached both after the root loop and after the preference fallback, but not after the
        // false return.
        migrateLearnProgressIfExists();

        return true;
    }


    /**
     * Builds a Course from a row of the COURSES projection in getCoursesIfExists, and runs
     * follow-up queries for review, resume lecture, relation, exam and course learn progress using
     * id columns in that row. Lookups that find nothing leave default objects attached rather than
     * null. Sub-cursors also use _cursorOffset as their base index, which lines up because every
     * caller passes 0.
     */
    public Course readCourse(final Cursor cursor, final int _cursorOffset, long userId, boolean newModel) {
        Course entity = new Course();
        String uId = cursor.isNull(_cursorOffset + 0) ? null : cursor.getString(_cursorOffset + 0);
        // In the old model, digits are kept and everything else is removed; for example
        // "course-12a3" becomes "123". This stripped value is also used below for the
        // RESUME_LECTURE lookup.
        if (!newModel) uId = uId.replaceAll("\\D+", "");
        entity.setUId(uId);
        entity.setProductId(cursor.isNull(_cursorOffset + 1) ? null : cursor.getString(_cursorOffset + 1));
        entity.setTitle(cursor.isNull(_cursorOffset + 2) ? null : cursor.getString(_cursorOffset + 2));
        entity.setNormalizedTitle(cursor.isNull(_cursorOffset + 3) ? null : cursor.getString(_cursorOffset + 3));

        // Column 6, IS_LECTURE, is not read because the query already limits results to 0.
        entity.setBasic(!cursor.isNull(_cursorOffset + 7) && cursor.getShort(_cursorOffset + 7) != 0);
        entity.setDuration(cursor.getInt(_cursorOffset + 12));
        entity.setBookmarked(!cursor.isNull(_cursorOffset + 13) && cursor.getShort(_cursorOffset + 13) != 0);

        // Column 39 is _id. Child courses and lectures are looked up using this value as
        // PARENT_COURSE_ID.
        long internal_id = cursor.getLong(_cursorOffset + 39);
        entity.setInternalId(internal_id);

        CourseDetails details = new CourseDetails();
        details.setLecturesCount(cursor.getInt(_cursorOffset + 16));
        // The DURATION column 12 fills both the course duration and the details' lectures
        // duration.
        details.setLecturesDuration(cursor.getInt(_cursorOffset + 12));
        details.setFreeLecturesCount(cursor.getInt(_cursorOffset + 17));
        details.setQuestionsCount(cursor.getInt(_cursorOffset + 18));
        details.setFreeQuestionsCount(cursor.getInt(_cursorOffset + 19));
        // The articles counts come from TOPIC_REVIEWS_COUNT and FREE_TOPIC_REVIEWS_COUNT, columns
        // 20 and 21.
        details.setArticlesCount(cursor.getInt(_cursorOffset + 20));
        details.setFreeArticlesCount(cursor.getInt(_cursorOffset + 21));

        entity.setCourseDetails(details);

        Progress progress = new Progress();
        Reviews reviews = new Reviews();
        // Columns 22 and 23 map to PROGRESS_TOPIC_ALL and PROGRESS_TOPIC_PERCENT.
        reviews.setAll(cursor.getInt(_cursorOffset + 22));
        reviews.setPercent(cursor.getInt(_cursorOffset + 23));

        Video video = new Video();
        video.setWatched(0);
        video.setDuration(cursor.getInt(_cursorOffset + 24));
        video.setPercent(cursor.getInt(_cursorOffset + 25));

        Questions questions = new Questions();
        int all = cursor.getInt(_cursorOffset + 26);
        questions.setAll(all);
        int correct = cursor.getInt(_cursorOffset + 27);
        questions.setCorrect(correct);
        questions.setWrong(cursor.getInt(_cursorOffset + 28));
        // Floating-point division gives a percentage rounded down. For example, 3 correct out of 4
        // gives 0.75 × 100, which is 75, and 2 out of 3 gives 66. With all = 0 and correct = 0,
        // the division is NaN and the int cast turns it into 0.
        questions.setPercentCorrect((int) (((double) correct / all) * 100));

        progress.setReviews(reviews);
        progress.setQuestions(questions);
        progress.setVideo(video);

        entity.setProgress(progress);


        // Columns 35 and 38 are HAS_EXAM and IN_APP_BROWSER_URL.
        entity.setInAppBrowserUrl(cursor.isNull(_cursorOffset + 38) ? null : cursor.getString(_cursorOffset + 38));
        entity.setHasExam(!cursor.isNull(_cursorOffset + 35) && cursor.getShort(_cursorOffset + 35) != 0);

        {
            Review review = new Review();

            String reviewSql = "_id = ?";
            // Column 33 is REVIEW_ID. If the REVIEWS row is missing, the Review keeps its
            // defaults.
            String[] reviewArgs = new String[]{String.valueOf(cursor.getInt(_cursorOffset + 33))};
            Cursor reviewCursor = sqLiteDatabase.query("REVIEWS", new String[]{"COUNT", "RATING"}, reviewSql, reviewArgs, null, null, null);

            if (reviewCursor.moveToNext()) {
                // A NULL COUNT or RATING becomes 0, and a rating is read as an int, so any
                // fractional part is dropped.
                review.setCount(reviewCursor.isNull(_cursorOffset + 0) ? 0 : reviewCursor.getInt(_cursorOffset + 0));
                review.setRating(reviewCursor.isNull(_cursorOffset + 1) ? 0 : reviewCursor.getInt(_cursorOffset + 1));
            }
            reviewCursor.close();
            entity.setReview(review);
        }

        {

            ResumeLecture lecture = new ResumeLecture();
            String course_sql = "COURSE_ID = ? AND USER_ID =?";
            // Matches on the course's uId as read above, after digit stripping in the old model,
            // together with the user id passed down.
            String[] args = {uId, String.valueOf(userId)};
            Cursor cursor2 = sqLiteDatabase.query("RESUME_LECTURE", new String[]{"NORMALIZED_TITLE", "PRODUCT_ID", "SECONDS", "TIME", "_id"}, course_sql, args, null, null, null);
            // Only the first row is used. Missing text fields become "" here, not null as in the
            // main row.
            if (cursor2.moveToNext()) {
                lecture.setNormalizedTitle(cursor2.isNull(_cursorOffset + 0) ? "" : cursor2.getString(_cursorOffset + 0));
                lecture.setProductId(cursor2.isNull(_cursorOffset + 1) ? "" : cursor2.getString(_cursorOffset + 1));
                lecture.setSeconds(cursor2.isNull(_cursorOffset + 2) ? 0 : cursor2.getInt(_cursorOffset + 2));
                lecture.setTime(cursor2.isNull(_cursorOffset + 3) ? 0 : cursor2.getInt(_cursorOffset + 3));
                // Column 4 is the row's _id, stored as a string id.
                lecture.setId(cursor2.isNull(_cursorOffset + 4) ? "" : cursor2.getString(_cursorOffset + 4));
            }

            cursor2.close();
            entity.setResumeLecture(lecture);
        }

        {

            String parentIds = cursor.isNull(_cursorOffset + 31) ? "" : cursor.getString(_cursorOffset + 31);
            // A NULL column becomes "", which deserializeStringList turns into a list holding a
            // single empty string rather than an empty list.
            entity.setParentIds(deserializeStringList(parentIds));
        }

        entity.setShowBuy(!cursor.isNull(_cursorOffset + 5) && cursor.getShort(_cursorOffset + 5) != 0);
        entity.setFree(!cursor.isNull(_cursorOffset + 8) && cursor.getShort(_cursorOffset + 8) != 0);
        entity.setPackage(!cursor.isNull(_cursorOffset + 9) && cursor.getShort(_cursorOffset + 9) != 0);

        {
            Relation relation = new Relation();
            String relationSql = "_id = ?";
            // Column 29 is RELATION_ID, and the STATE found there is read as an ordinal of
            // RelationState.
            Cursor cursor4 = sqLiteDatabase.query("RELATION", new String[]{"STATE"}, relationSql, new String[]{String.valueOf(cursor.getInt(_cursorOffset + 29))}, null, null, null);

            if (cursor4.moveToNext()) {

                // The stored integer indexes the enum's declaration order. Reordering
                // RelationState would silently change migrated states, and a value beyond the last
                // constant throws ArrayIndexOutOfBoundsException.
                relation.saveRelation(RelationState.values()[cursor4.getInt(_cursorOffset)]);
            }

            cursor4.close();
            entity.setRelation(relation);

        }

        entity.setOrder(cursor.getInt(_cursorOffset + 41));
        // Column 14 is the IMAGE blob, copied as raw bytes; the IMAGE_URL in column 4 is not used
        // for courses.
        entity.setImageByte(cursor.isNull(_cursorOffset + 14) ? null : cursor.getBlob(_cursorOffset + 14));


        {
            Exam exam = new Exam();
            String relationSql = "_id = ?";
            // Column 34 is EXAM_ID. STATE is read as an ExamState ordinal under the same ordering
            // rule as relations.
            Cursor cursor4 = sqLiteDatabase.query("EXAM", new String[]{"STATE", "PERCENTAGE", "PERCENTAGE_THRESHOLD"}, relationSql, new String[]{String.valueOf(cursor.getInt(_cursorOffset + 34))}, null, null, null);

            if (cursor4.moveToNext()) {

                // A NULL STATE reads as 0 through getInt, which selects the first ExamState
                // constant.
                exam.saveExamState(ExamState.values()[cursor4.getInt(_cursorOffset)]);
                exam.setPercentage(cursor4.isNull(_cursorOffset + 1) ? 0 : cursor4.getInt(_cursorOffset + 1));
                exam.setPercentageThreshold(cursor4.isNull(_cursorOffset + 2) ? 0 : cursor4.getInt(_cursorOffset + 2));
            }

            cursor4.close();
            entity.setExam(exam);
        }


        {
            CourseLearnProgress learnProgress = new CourseLearnProgress();
            String relationSql = "_id = ?";
            // Column 42 is LEARN_PROGRESS_ID. VIDEO, QUIZ and VIDEO_QUIZ are read as doubles; the
            // counts and VALUE are read as ints.
            Cursor cursor4 = sqLiteDatabase.query("COURSE_LEARN_PROGRESS", new String[]{"VIDEO", "QUIZ", "VIDEO_QUIZ", "ANSWERED_QUESTIONS", "TOTAL_QUESTIONS", "IMAGE", "VALUE"}, relationSql, new String[]{String.valueOf(cursor.getInt(_cursorOffset + 42))}, null, null, null);

            if (cursor4.moveToNext()) {

                learnProgress.setVideo(cursor4.isNull(_cursorOffset) ? 0 : cursor4.getDouble(_cursorOffset));
                learnProgress.setQuiz(cursor4.isNull(_cursorOffset + 1) ? 0 : cursor4.getDouble(_cursorOffset + 1));
                learnProgress.setVideoQuiz(cursor4.isNull(_cursorOffset + 2) ? 0 : cursor4.getDouble(_cursorOffset + 2));
                learnProgress.setAnsweredQuestions(cursor4.isNull(_cursorOffset + 3) ? 0 : cursor4.getInt(_cursorOffset + 3));
                learnProgress.setTotalQuestions(cursor4.isNull(_cursorOffset + 4) ? 0 : cursor4.getInt(_cursorOffset + 4));
                learnProgress.setImage(cursor4.isNull(_cursorOffset + 5) ? null : cursor4.getString(_cursorOffset + 5));
                learnProgress.setValue(cursor4.isNull(_cursorOffset + 6) ? 0 : cursor4.getInt(_cursorOffset + 6));
            }

            cursor4.close();
            entity.setCourseLearnProgress(learnProgress);
        }


        // Set from column 32 here, then overwritten with true by getCoursesAndLecturesIfExists on
        // the new-model path.
        entity.setInAccessibleArea(!cursor.isNull(_cursorOffset + 32) && cursor.getShort(_cursorOffset + 32) != 0);

        return entity;
    }


    /**
     * Splits a comma-joined id string into an unmanaged RealmList. For example, "12,15" gives
     * ["12","15"]. Spaces are not trimmed, and String.split drops trailing empty strings, so "12,"
     * gives ["12"].
     */
    private RealmList<String> deserializeStringList(String parentIds) {
        // Arrays.asList returns a fixed-size view, so the items are copied into the RealmList
        // instead of the view being kept.
        List<String> items = Arrays.asList(parentIds.split(","));
        RealmList<String> realmList = new RealmList<>();
        realmList.addAll(items);
        return realmList;
    }


    /**
     * Builds a Lecture from a row with the same 43-column COURSES projection as readCourse, so the
     * indexes match. It fills scalar fields, stats, parent ids, relation and course learn
     * progress; media, questions and the other content come later from getLectureContent.
     */
    public Lecture readLecture(final Cursor cursor, final int _cursorOffset) {
        Lecture entity = new Lecture();
        entity.setUId(cursor.isNull(_cursorOffset + 0) ? null : cursor.getString(_cursorOffset + 0));
        entity.setProductId(cursor.isNull(_cursorOffset + 1) ? null : cursor.getString(_cursorOffset + 1));
        entity.setTitle(cursor.isNull(_cursorOffset + 2) ? null : cursor.getString(_cursorOffset + 2));
        entity.setNormalizedTitle(cursor.isNull(_cursorOffset + 3) ? null : cursor.getString(_cursorOffset + 3));
        // DURATION, column 12, is used for both the lecture duration and its details' lectures
        // duration.
        entity.setDuration(cursor.getInt(_cursorOffset + 12));
        entity.setBookmarked(!cursor.isNull(_cursorOffset + 13) && cursor.getShort(_cursorOffset + 13) != 0);
        entity.setFileSize(cursor.getInt(_cursorOffset + 10));
        // Lectures use IMAGE_URL, column 4, as a string, while courses use the IMAGE blob in
        // column 14.
        entity.setImage(cursor.isNull(_cursorOffset + 4) ? null : cursor.getString(_cursorOffset + 4));

        // DOWNLOAD_STATE_INDEX (column 40) and PURCHASABLE_STATE_INDEX (column 30) are enum
        // ordinals. Reordering either enum, or a value past its last constant, either changes or
        // breaks the mapping.
        entity.saveDownloadState(DownloadState.values()[cursor.getInt(_cursorOffset + 40)]);
        entity.savePurchasableState(PurchasableState.values()[cursor.getInt(_cursorOffset + 30)]);

        CourseDetails details = new CourseDetails();
        details.setLecturesDuration(cursor.getInt(_cursorOffset + 12));
        // Articles count again comes from TOPIC_REVIEWS_COUNT at column 20, and questions count
        // from QUESTIONS_COUNT at column 18.
        details.setArticlesCount(cursor.getInt(_cursorOffset + 20));
        details.setQuestionsCount(cursor.getInt(_cursorOffset + 18));

        entity.setDetails(details);

        Progress progress = new Progress();
        Reviews reviews = new Reviews();
        reviews.setAll(cursor.getInt(_cursorOffset + 22));
        reviews.setPercent(cursor.getInt(_cursorOffset + 23));

        Video video = new Video();
        video.setWatched(0);
        video.setDuration(cursor.getInt(_cursorOffset + 24));
        video.setPercent(cursor.getInt(_cursorOffset + 25));

        Questions questions = new Questions();
        int all = cursor.getInt(_cursorOffset + 26);
        questions.setAll(all);
        int correct = cursor.getInt(_cursorOffset + 27);
        questions.setCorrect(correct);
        questions.setWrong(cursor.getInt(_cursorOffset + 28));
        // Same percentage rule as in readCourse; for example, 1 correct out of 8 gives 12.
        questions.setPercentCorrect((int) (((double) correct / all) * 100));

        progress.setReviews(reviews);
        progress.setQuestions(questions);
        progress.setVideo(video);

        entity.setProgress(progress);

        // For a NULL PARENT_IDS, this yields a list with one empty string, just as for courses.
        String parentIds = cursor.isNull(_cursorOffset + 31) ? "" : cursor.getString(_cursorOffset + 31);
        entity.setParentIds(deserializeStringList(parentIds));


        entity.setFree(!cursor.isNull(_cursorOffset + 8) && cursor.getShort(_cursorOffset + 8) != 0);

        Relation relation = new Relation();
        // Same RELATION lookup as in readCourse, keyed by RELATION_ID in column 29; the STATE is
        // read as an ordinal.
        Cursor cursor4 = sqLiteDatabase.query("RELATION", new String[]{"STATE"}, "_id = ?", new String[]{String.valueOf(cursor.getInt(_cursorOffset + 29))}, null, null, null);

        if (cursor4.moveToNext()) {

            relation.saveRelation(RelationState.values()[cursor4.getInt(_cursorOffset)]);
        }

        cursor4.close();
        entity.setRelation(relation);

        // Column 41 is the quoted "ORDER" column.
        entity.setOrder(cursor.getInt(_cursorOffset + 41));

        CourseLearnProgress learnProgress = new CourseLearnProgress();
        // Keyed by LEARN_PROGRESS_ID, column 42. When no row matches, the default
        // CourseLearnProgress is attached.
        Cursor cursor5 = sqLiteDatabase.query("COURSE_LEARN_PROGRESS", new String[]{"VIDEO", "QUIZ", "VIDEO_QUIZ", "ANSWERED_QUESTIONS", "TOTAL_QUESTIONS", "IMAGE", "VALUE"}, "_id = ?", new String[]{String.valueOf(cursor.getInt(_cursorOffset + 42))}, null, null, null);

        if (cursor5.moveToNext()) {

            learnProgress.setVideo(cursor5.isNull(_cursorOffset) ? 0 : cursor5.getDouble(_cursorOffset));
            learnProgress.setQuiz(cursor5.isNull(_cursorOffset + 1) ? 0 : cursor5.getDouble(_cursorOffset + 1));
            learnProgress.setVideoQuiz(cursor5.isNull(_cursorOffset + 2) ? 0 : cursor5.getDouble(_cursorOffset + 2));
            learnProgress.setAnsweredQuestions(cursor5.isNull(_cursorOffset + 3) ? 0 : cursor5.getInt(_cursorOffset + 3));
            learnProgress.setTotalQuestions(cursor5.isNull(_cursorOffset + 4) ? 0 : cursor5.getInt(_cursorOffset + 4));
            learnProgress.setImage(cursor5.isNull(_cursorOffset + 5) ? null : cursor5.getString(_cursorOffset + 5));
            learnProgress.setValue(cursor5.isNull(_cursorOffset + 6) ? 0 : cursor5.getInt(_cursorOffset + 6));
        }

        cursor5.close();
        entity.setCourseLearnProgress(learnProgress);

        return entity;
    }


    /**
     * Recursively loads, saves and returns a user's non-lecture COURSES rows that match
     * reference_column = parent_id, or all of them when reference_column is null. Each course gets
     * its child courses, found by PARENT_COURSE_ID equal to its _id, and its lectures. The
     * recursion ends at a course with no children; a cycle in PARENT_COURSE_ID would not end.
     */
    private RealmList<Course> getCoursesIfExists(final String reference_column, final long parent_id, final long userId, final boolean newModel) {

        final RealmList<Course> courses = new RealmList<>();
        // reference_column is concatenated into the SQL, so callers pass only the fixed column
        // names used in this class; values are bound through args.
        String sql = reference_column + "= ? AND USER_ID = ? AND IS_LECTURE = 0";
        if (reference_column == null) {
            sql = "USER_ID = ? AND IS_LECTURE = 0";
        }

        // The argument count has to match the placeholders, which are two with a column and one
        // without.
        String[] args = reference_column != null ? new String[]{String.valueOf(parent_id), String.valueOf(userId)} : new String[]{String.valueOf(userId)};

        try{
            // Adds IS_BOOKMARKED to older schemas so the projection below can name it. Once the
            // column exists, SQLite throws and the exception is ignored. It runs again on every
            // recursive call.
            sqLiteDatabase.execSQL("ALTER TABLE 'COURSES' ADD COLUMN 'IS_BOOKMARKED' INTEGER NOT NULL DEFAULT(0);");
        }catch (SQLiteException ex) {
            // ignored, e.g. when the column is already present
        }

        // Positions 0 to 42 in this array are the indexes that readCourse and readLecture depend
        // on, so inserting or reordering a name here shifts all later fields. ORDER is quoted
        // because it is an SQL keyword.
        Cursor cursor1 = sqLiteDatabase.query("COURSES", new String[]{"U_ID", "PRODUCT_ID", "TITLE", "NORMALIZED_TITLE", "IMAGE_URL", "SHOW_BUY", "IS_LECTURE","IS_BASIC", "IS_FREE","IS_PACKAGE", "FILE_SIZE", "HAS_DOWNLOADED_LECTURES", "DURATION", "IS_BOOKMARKED", "IMAGE", "FREE_MOBILE_LECTURES_COUNT", "LECTURES_COUNT", "FREE_LECTURES_COUNT", "QUESTIONS_COUNT", "FREE_QUESTIONS_COUNT", "TOPIC_REVIEWS_COUNT", "FREE_TOPIC_REVIEWS_COUNT", "PROGRESS_TOPIC_ALL", "PROGRESS_TOPIC_PERCENT", "PROGRESS_COURSE_DURATION", "PROGRESS_COURSE_PERCENT", "PROGRESS_QUESTIONS_ALL", "PROGRESS_QUESTIONS_CORRECT", "PROGRESS_QUESTIONS_WRONG", "RELATION_ID", "PURCHASABLE_STATE_INDEX", "PARENT_IDS", "IS_USER_ACCESSIBLE", "REVIEW_ID", "EXAM_ID", "HAS_EXAM", "QUESTION_DATA_SHELL_ID", "PROGRESS_ID", "IN_APP_BROWSER_URL", "_id", "DOWNLOAD_STATE_INDEX", "\"ORDER\"", "LEARN_PROGRESS_ID"}, sql, args, null, null, null);

        while (cursor1.moveToNext()) {

            // newModel is passed down through the recursion, so child courses strip their U_ID the
            // same way as their root.
            final Course course = readCourse(cursor1, 0, userId, newModel);

            if (course != null) {

                // course.update runs inside the write transaction, just before the course is first
                // upserted without children or lectures.
                realm.executeTransaction(realm1 -> {
                    course.update(realm1, course);
                    realm1.copyToRealmOrUpdate(course);
                });

                // The unmanaged object is collected, so the caller can attach the same instances
                // to a parent course or a phase.
                courses.add(course);

                // The recursion goes one level deeper for each nesting level. For example, a root
                // with _id 10 loads the rows whose PARENT_COURSE_ID is 10, and each of those loads
                // its own children.
                RealmList<Course> children = getCoursesIfExists("PARENT_COURSE_ID", course.getInternalId(), userId, newModel);

                if (children != null && !children.isEmpty()) {
                    course.getCourses().clear();
                    course.setCourses(children);

                    // The course is upserted again so that the stored copy includes its child
                    // list.
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(course);
                    });
                }


                // Lectures share the COURSES table and are told apart by IS_LECTURE = 1. A course
                // can be written up to three times: by itself, with children, and with lectures.
                RealmList<Lecture> lectures = getLecturesIfExists(course.getInternalId(), userId);

                if (lectures != null && !lectures.isEmpty()) {
                    course.getLectures().clear();
                    course.setLectures(lectures);
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(course);
                    });

                }
            }
        }

        cursor1.close();
        return courses;
    }


    /**
     * Loads the lecture rows under one course, where IS_LECTURE = 1 and PARENT_COURSE_ID equals
     * the course's _id, fills each one from the LECTURE tables, saves it, and returns the
     * unmanaged list. A course with no lectures yields an empty list.
     */
    private RealmList<Lecture> getLecturesIfExists(final long parent_id, final long userId) {

        final RealmList<Lecture> lectures = new RealmList<>();
        String[] args = new String[]{String.valueOf(parent_id), String.valueOf(userId)};

        // This projection must stay identical to the one in getCoursesIfExists, because
        // readLecture uses the same index numbers.
        Cursor cursor1 = sqLiteDatabase.query("COURSES", new String[]{"U_ID", "PRODUCT_ID", "TITLE", "NORMALIZED_TITLE", "IMAGE_URL", "SHOW_BUY", "IS_LECTURE","IS_BASIC", "IS_FREE","IS_PACKAGE", "FILE_SIZE", "HAS_DOWNLOADED_LECTURES", "DURATION", "IS_BOOKMARKED", "IMAGE", "FREE_MOBILE_LECTURES_COUNT", "LECTURES_COUNT", "FREE_LECTURES_COUNT", "QUESTIONS_COUNT", "FREE_QUESTIONS_COUNT", "TOPIC_REVIEWS_COUNT", "FREE_TOPIC_REVIEWS_COUNT", "PROGRESS_TOPIC_ALL", "PROGRESS_TOPIC_PERCENT", "PROGRESS_COURSE_DURATION", "PROGRESS_COURSE_PERCENT", "PROGRESS_QUESTIONS_ALL", "PROGRESS_QUESTIONS_CORRECT", "PROGRESS_QUESTIONS_WRONG", "RELATION_ID", "PURCHASABLE_STATE_INDEX", "PARENT_IDS", "IS_USER_ACCESSIBLE", "REVIEW_ID", "EXAM_ID", "HAS_EXAM", "QUESTION_DATA_SHELL_ID", "PROGRESS_ID", "IN_APP_BROWSER_URL", "_id", "DOWNLOAD_STATE_INDEX", "\"ORDER\"", "LEARN_PROGRESS_ID"}, "PARENT_COURSE_ID = ? AND USER_ID = ? AND IS_LECTURE = 1", args, null, null, null);


        while (cursor1.moveToNext()) {

            final Lecture lecture = readLecture(cursor1, 0);

            if (lecture != null) {

                // Content loading, update and upsert run in one transaction, so the lecture is
                // stored once with all its media, questions and notes.
                realm.executeTransaction(realm1 -> {
                    // This runs SQLite queries inside the Realm write transaction and fills the
                    // lecture's fields before it is copied.
                    getLectureContent(lecture, userId);
                    lecture.update(realm1, lecture);
                    realm1.copyToRealmOrUpdate(lecture);
                });

                // The unmanaged instance is returned and set as the course's lecture list by the
                // caller.
                lectures.add(lecture);

            }
        }

        cursor1.close();
        return lectures;
    }


    /**
     * Fills a Lecture from the LECTURE row with the same U_ID and user. If several rows match,
     * each one overwrites the fields set by the one before, so the last row wins; if none match,
     * the lecture is left unchanged.
     */
    private void getLectureContent(Lecture lecture, final long userId) {

        String sql = "U_ID = ? AND USER_ID = ?";
        String[] args = {lecture.getUId(), String.valueOf(userId)};

        // Indexes for readLectureContent: LECTURE_CONTENT_ID is 4, QUESTION_DATA_SHELL_ID is 5,
        // STATS_ID is 6 and _id is 8. URLS_ID at 7 is projected but not read.
        Cursor cursor = sqLiteDatabase.query("LECTURE", new String[]{"U_ID", "PRODUCT_ID", "TITLE", "NORMALIZED_TITLE", "LECTURE_CONTENT_ID", "QUESTION_DATA_SHELL_ID", "STATS_ID", "URLS_ID", "_id"}, sql, args, null, null, null);


        // Each row is handed to readLectureContent while the cursor is positioned on it.
        while (cursor.moveToNext()) {

            readLectureContent(cursor, lecture, 0);
        }
        cursor.close();
    }


    /**
     * Follows the ids in one LECTURE row to its media and type, stats time, chapters, captions,
     * comments, notes, learn materials, and questions with their answers, and stores each on the
     * lecture. The child lists are replaced even when empty, except content and questions, which
     * are set only under the conditions below.
     */
    private void readLectureContent(Cursor cursor, Lecture lecture, final int _cursorOffset) {

        {
            // The same LECTURE_CONTENT_ID serves as the media's foreign key and as the
            // LECTURE_CONTENT row's _id.
            String[] _contentIds = {String.valueOf(cursor.getInt(_cursorOffset + 4))};
            Cursor cursor2 = sqLiteDatabase.query("LECTURE_MEDIA", new String[]{"FILE", "LABEL", "FILE_SIZE", "IS_DEFAULT"}, "LECTURE_CONTENT_ID = ?", _contentIds, null, null, null);

            String type;
            RealmList<Media> mediaList = new RealmList<>();

            while (cursor2.moveToNext()) {
                Media media = new Media();
                media.setFile(cursor2.isNull(_cursorOffset + 0) ? null : cursor2.getString(_cursorOffset + 0));
                media.setLabel(cursor2.isNull(_cursorOffset + 1) ? null : cursor2.getString(_cursorOffset + 1));
                media.setFileSize(cursor2.isNull(_cursorOffset + 2) ? 0 : cursor2.getInt(_cursorOffset + 2));
                media.setDefault(!cursor2.isNull(_cursorOffset + 3) && cursor2.getShort(_cursorOffset + 3) != 0);

                mediaList.add(media);
            }

            cursor2.close();

            Cursor cursor3 = sqLiteDatabase.query("LECTURE_CONTENT", new String[]{"TYPE"}, "_id = ?", _contentIds, null, null, null);

            if (cursor3.moveToNext()) {
                type = cursor3.isNull(_cursorOffset + 0) ? null : cursor3.getString(_cursorOffset + 0);
            } else {

                // A missing LECTURE_CONTENT row gives type "", while a row with a NULL TYPE gives
                // null.
                type = "";
            }
            cursor3.close();

            // Without media rows, no LectureContent is created, so the type is dropped and any
            // content already on the lecture stays as it was.
            if (!mediaList.isEmpty()) {
                LectureContent content = new LectureContent();
                content.setType(type);
                content.setLectureMedia(mediaList);

                lecture.setLectureContent(content);
            }

        }


        {
            // STATS_ID, column 6, refers to a TIMES row. If that row is missing, the stored stats
            // value is 0.
            String[] _timesIds = {String.valueOf(cursor.getInt(_cursorOffset + 6))};
            Cursor cursor4 = sqLiteDatabase.query("TIMES", new String[]{"STATS"}, "_id = ?", _timesIds, null, null, null);
            int time = 0;
            // A NULL STATS value also reads as 0 through getInt.
            if (cursor4.moveToNext()) {
                time = cursor4.getInt(_cursorOffset + 0);
            }
            cursor4.close();


            Times times = new Times();
            times.setStats(time);

            lecture.setTimes(times);

        }


        {
            // Chapters, captions, comments, notes and learn materials all use the LECTURE row's
            // _id, column 8, as their LECTURE_ID.
            int parent_id = cursor.getInt(_cursorOffset + 8);
            String[] args = {String.valueOf(parent_id)};
            Cursor cursor5 = sqLiteDatabase.query("CHAPTER", new String[]{"TITLE", "TIME"}, "LECTURE_ID = ?", args, null, null, null);

            RealmList<Chapter> chapters = new RealmList<>();

            while (cursor5.moveToNext()) {
                Chapter chapter = new Chapter();
                chapter.setTitle(cursor5.isNull(_cursorOffset + 0) ? "" : cursor5.getString(_cursorOffset + 0));
                chapter.setTime(cursor5.isNull(_cursorOffset + 1) ? 0 : cursor5.getInt(_cursorOffset + 1));
                chapters.add(chapter);

            }

            cursor5.close();
            lecture.setChapters(chapters);
        }


        {
            int parent_id = cursor.getInt(_cursorOffset + 8);
            String[] args = {String.valueOf(parent_id)};
            Cursor cursor6 = sqLiteDatabase.query("CAPTION", new String[]{"LANGUAGE_CODE", "TRANSLATED_LANGUAGE_CODE", "URL", "LOCAL_URI"}, "LECTURE_ID = ?", args, null, null, null);

            RealmList<Caption> captions = new RealmList<>();

            while (cursor6.moveToNext()) {
                Caption caption = new Caption();
                caption.setLanguageCode(cursor6.isNull(_cursorOffset + 0) ? "" : cursor6.getString(_cursorOffset + 0));
                // Only the language code defaults to ""; the other caption fields stay null when
                // NULL.
                caption.setTranslatedLanguageCode(cursor6.isNull(_cursorOffset + 1) ? null : cursor6.getString(_cursorOffset + 1));
                caption.setUrl(cursor6.isNull(_cursorOffset + 2) ? null : cursor6.getString(_cursorOffset + 2));
                caption.setLocalUri(cursor6.isNull(_cursorOffset + 3) ? null : cursor6.getString(_cursorOffset + 3));
                captions.add(caption);
            }

            cursor6.close();
            lecture.setCaptions(captions);

        }

        // Migrate comments
        {
            int parent_id = cursor.getInt(_cursorOffset + 8);
            String[] args = {String.valueOf(parent_id)};
            // The column name CREATED_AT_FORMATED is spelled as stored and must stay that way to
            // match the table.
            Cursor cursor7 = sqLiteDatabase.query("COMMENT", new String[]{"UID", "AUTHOR_UID", "CONTENT", "AUTHOR_NAMES", "CREATED_AT_FORMATED", "CREATED_AT", "FOR_DELETION", "IS_SYNCHRONIZED"}, "LECTURE_ID = ?", args, null, null, null);

            RealmList<Comment> comments = new RealmList<>();

            while (cursor7.moveToNext()) {
                Comment comment = new Comment();
                // A NULL UID or CREATED_AT becomes 0, and both flags become false when NULL.
                comment.setUid(cursor7.isNull(_cursorOffset + 0) ? 0 : cursor7.getInt(_cursorOffset + 0));
                comment.setAuthorUid(cursor7.isNull(_cursorOffset + 1) ? null : cursor7.getString(_cursorOffset + 1));
                comment.setContent(cursor7.isNull(_cursorOffset + 2) ? null : cursor7.getString(_cursorOffset + 2));
                comment.setAuthorNames(cursor7.isNull(_cursorOffset + 3) ? null : cursor7.getString(_cursorOffset + 3));
                comment.setCreatedAtFormated(cursor7.isNull(_cursorOffset + 4) ? null : cursor7.getString(_cursorOffset + 4));
                comment.setCreatedAt(cursor7.isNull(_cursorOffset + 5) ? 0 : cursor7.getInt(_cursorOffset + 5));
                comment.setForDeletion(!cursor7.isNull(_cursorOffset + 6) && cursor7.getShort(_cursorOffset + 6) != 0);
                comment.setSynchronized(!cursor7.isNull(_cursorOffset + 7) && cursor7.getShort(_cursorOffset + 7) != 0);

                comments.add(comment);
            }

            cursor7.close();
            lecture.setComments(comments);
        }


        // Migrate note
        {
            int parent_id = cursor.getInt(_cursorOffset + 8);
            String[] args = {String.valueOf(parent_id)};
            // Notes use the same LECTURE_ID key; CREATED_AT and LAST_MODIFIED_AT are read as ints.
            Cursor cursor8 = sqLiteDatabase.query("NOTE", new String[]{"U_ID", "TIME", "CONTENT", "POSITION", "FOR_DELETION", "IS_SYNCHRONIZED", "CREATED_AT", "LAST_MODIFIED_AT"}, "LECTURE_ID = ?", args, null, null, null);

            RealmList<Note> notes = new RealmList<>();

            while (cursor8.moveToNext()) {

                Note note = new Note();
                note.setUid(cursor8.isNull(_cursorOffset + 0) ? 0 : cursor8.getInt(_cursorOffset + 0));
                // TIME is a string here, and NULL becomes "", whereas chapters and questions store
                // time as an int.
                note.setTime(cursor8.isNull(_cursorOffset + 1) ? "" : cursor8.getString(_cursorOffset + 1));
                note.setContent(cursor8.isNull(_cursorOffset + 2) ? null : cursor8.getString(_cursorOffset + 2));
                note.setPosition(cursor8.isNull(_cursorOffset + 3) ? 0 : cursor8.getInt(_cursorOffset + 3));
                note.setForDeletion(!cursor8.isNull(_cursorOffset + 4) && cursor8.getShort(_cursorOffset + 4) != 0);
                note.setSynchronized(!cursor8.isNull(_cursorOffset + 5) && cursor8.getShort(_cursorOffset + 5) != 0);
                note.setCreatedAt(cursor8.isNull(_cursorOffset + 6) ? 0 : cursor8.getInt(_cursorOffset + 6));
                note.setLastModifiedAt(cursor8.isNull(_cursorOffset + 7) ? 0 : cursor8.getInt(_cursorOffset + 7));
                notes.add(note);
            }

            cursor8.close();
            lecture.setNotes(notes);
        }

        // Migrate learn materials

        {
            int parent_id = cursor.getInt(_cursorOffset + 8);
            String[] args = {String.valueOf(parent_id)};
            // DLMS rows hold the learn materials. The _id at index 4 becomes the material's string
            // uid.
            Cursor cursor9 = sqLiteDatabase.query("DLMS", new String[]{"NAME", "SIZE", "SIZE_METRIC", "DOWNLOAD_URL", "_id"}, "LECTURE_ID = ?", args, null, null, null);
            RealmList<LearnMaterial> learnMaterials = new RealmList<>();

            while (cursor9.moveToNext()) {

                LearnMaterial learnMaterial = new LearnMaterial();
                // The _id is converted to a string, for example 25 to "25"; a NULL _id becomes
                // "0".
                learnMaterial.setUid(String.valueOf(cursor9.isNull(_cursorOffset + 4) ? 0 : cursor9.getInt(_cursorOffset + 4)));
                learnMaterial.setName(cursor9.isNull(_cursorOffset + 0) ? "" : cursor9.getString(_cursorOffset + 0));
                learnMaterial.setSize(cursor9.isNull(_cursorOffset + 1) ? 0 : cursor9.getDouble(_cursorOffset + 1));
                learnMaterial.setSizeMetric(cursor9.isNull(_cursorOffset + 2) ? "" : cursor9.getString(_cursorOffset + 2));
                learnMaterial.setDownloadUrl(cursor9.isNull(_cursorOffset + 3) ? "" : cursor9.getString(_cursorOffset + 3));
                learnMaterials.add(learnMaterial);
            }

            cursor9.close();
            lecture.setLearnMaterials(learnMaterials);
        }


        {

            // QUESTION_DATA_SHELL_ID, column 5, points to a LECTURE_QUESTIONS_DATA row, whose
            // QUESTIONS_DATA_ID in turn selects the LECTURE_QUESTION rows.
            String[] questionDataId = {String.valueOf(cursor.getInt(_cursorOffset + 5))}; // The ID

            Cursor cursor10 = sqLiteDatabase.query("LECTURE_QUESTIONS_DATA", new String[]{"QUESTIONS_DATA_ID"}, "_id = ?", questionDataId, null, null, null);
            if (cursor10.moveToNext()) {
                // A two-step lookup: this value is the QUESTION_DATA_ID shared by all the
                // lecture's questions.
                String[] questionId = {String.valueOf(cursor10.getInt(_cursorOffset + 0))}; // The ID / FK
                Cursor cursor11 = sqLiteDatabase.query("LECTURE_QUESTION", new String[]{"TITLE", "IMAGE", "TYPE", "TIME", "ORDER_NUMBER", "USER_ANSWER_STATE", "IS_ANSWERED_IN_CURRENT_RUN", "LECTURE_QUESTION_ID", "_id"}, "QUESTION_DATA_ID = ?", questionId, null, null, null);

                RealmList<Question> questions = new RealmList<>();

                while (cursor11.moveToNext()) {

                    Question question = new Question();
                    question.setTitle(cursor11.isNull(_cursorOffset + 0) ? "" : cursor11.getString(_cursorOffset + 0));
                    question.setImage(cursor11.isNull(_cursorOffset + 1) ? "" : cursor11.getString(_cursorOffset + 1));
                    question.setType(cursor11.isNull(_cursorOffset + 2) ? "" : cursor11.getString(_cursorOffset + 2));
                    question.setTime(cursor11.isNull(_cursorOffset + 3) ? 0 : cursor11.getInt(_cursorOffset + 3));
                    question.setOrderNumber(cursor11.isNull(_cursorOffset + 4) ? 0 : cursor11.getInt(_cursorOffset + 4));
                    // A NULL answer state becomes -1, unlike most numeric fields here, which
                    // default to 0.
                    question.setUserAnswerState(cursor11.isNull(_cursorOffset + 5) ? -1 : cursor11.getInt(_cursorOffset + 5));
                    question.setAnsweredInCurrentRun(!cursor11.isNull(_cursorOffset + 6) && cursor11.getShort(_cursorOffset + 6) != 0);
                    // The question id comes from the row's _id at index 8, not from
                    // LECTURE_QUESTION_ID at index 7, and ANSWER.QUESTION_ID must refer to this
                    // _id.
                    int question_id = cursor11.isNull(_cursorOffset + 8) ? 0 : cursor11.getInt(_cursorOffset + 8);
                    question.setQuestionId(question_id);


                    {

                        String[] answerId = {String.valueOf(question_id)}; // The ID / FK
                        // Runs one ANSWER query per question, and the answers keep the order in
                        // which SQLite returns them.
                        Cursor cursor13 = sqLiteDatabase.query("ANSWER", new String[]{"ANSWER_ID", "CORRECT", "TITLE", "EXPLANATION"}, "QUESTION_ID = ?", answerId, null, null, null);

                        RealmList<Answer> answers = new RealmList<>();

                        while (cursor13.moveToNext()) {
                            Answer answer = new Answer();
                            answer.setId(cursor13.isNull(_cursorOffset + 0) ? 0 : cursor13.getInt(_cursorOffset + 0));
                            answer.setCorrect(!cursor13.isNull(_cursorOffset + 1) && cursor13.getShort(_cursorOffset + 1) != 0);
                            answer.setTitle(cursor13.isNull(_cursorOffset + 2) ? "" : cursor13.getString(_cursorOffset + 2));
                            answer.setExplanation(cursor13.isNull(_cursorOffset + 3) ? "" : cursor13.getString(_cursorOffset + 3));
                            answers.add(answer);
                        }

                        cursor13.close();
                        question.setAnswers(answers);
                    }

                    questions.add(question);
                }


                // Set only when the LECTURE_QUESTIONS_DATA row exists. Otherwise the lecture's
                // questions are left as they were, while the other lists above are always
                // replaced.
                lecture.setQuestions(questions);
                cursor11.close();
            }
            cursor10.close();
        }
    }
}
