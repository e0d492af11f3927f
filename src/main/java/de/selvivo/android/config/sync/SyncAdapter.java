/*
 * Sends locally unsynchronized data to the server when the sync framework calls onPerformSync. A
 * pass runs only if no earlier operations are outstanding and a user is logged in; it then starts
 * learn progress, quiz answer, note and comment uploads in that order, through ApiService actions
 * or a SaveAnswersService task. The static stopLight counter is shared by every instance; it goes
 * up once for each operation started and down in that operation's callback or in
 * onSyncOperationFinishedEvent. triggerPatientNotesSync sends patient notes through the injected
 * repository, whose callbacks lower the counter themselves.
 */
package de.selvivo.android.config.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SyncOperationFinished;
import de.selvivo.android.utils.AppExceptionHandler;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sync adapter responsible for sending locally changed, not yet synchronized
 * data (learn progress, question answers, notes and comments) to the server.
 *
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {
    private static final String LOG_TAG = SyncAdapter.class.getSimpleName();

    // Content provider stuff
    public final static Uri CONTENT_URI = Uri.parse("content://" + "de.selvivo.android.ul.provider" + "/");

    public static final String AUTHORITY = "de.selvivo.android.ul.provider";

    public static final String BASE_PATH = "";

    // number of sync operations still running; a new sync only starts when it is zero
    private static int stopLight = 0;

    /**
     * This method and getStopLight are synchronized on the class, so increments on sync threads
     * and decrements in callbacks are not lost. For example, three notes to add raise the counter
     * from 0 to 3, and it returns to 0 only after three decrements.
     */
    private static synchronized void changeStopLight(int delta) {
        stopLight += delta;
    }

    private static synchronized int getStopLight() {
        return stopLight;
    }

    /**
     * This context is used to start ApiService actions during the note and comment passes.
     */
    private Context context;

    @Inject
    PatientNotesDataSource repository;

    public SyncAdapter(final Context context, final boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        // Each new adapter replaces the process-wide default uncaught exception handler, sending
        // crashes on threads without their own handler to the app handler along with
        // AutoLoginActivity.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(context, AutoLoginActivity.class));
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    /**
     * Each note raises the counter before its request, and both the success and error callbacks
     * lower it again, but only success posts RefreshPatientNotesEvent. An id of 0 selects
     * savePatientNote; any other id selects editPatientNote.
     */
    public void triggerPatientNotesSync(Context context) {
        Log.d(LOG_TAG, "Triggering patient notes sync");
        try (Realm realm = Realm.getDefaultInstance()) {
            // The string "isSynchronized" is the Realm field name used as the filter, so only
            // notes not yet synchronized are loaded.
            List<PatientNoteData> patientNotes = realm.where(PatientNoteData.class)
                    .equalTo("isSynchronized", false)
                    .findAll();
            Log.d(LOG_TAG, "List of patient notes size for sync = " + (patientNotes != null ? patientNotes.size() : "0"));
            if (patientNotes != null && patientNotes.size() > 0) {
                for (PatientNoteData patientNoteData: patientNotes) {
                    changeStopLight(1);
                    Log.d(LOG_TAG, "Syncing patient note: " + patientNoteData.toString());
                    if (patientNoteData.getId() == 0) {
                        repository.savePatientNote(patientNoteData,
                                result -> {
                                    changeStopLight(-1);
                                    EventBus.getDefault().post(new RefreshPatientNotesEvent());
                                    return null;
                                },
                                error -> {
                                    changeStopLight(-1);
                                    return null;
                                });
                    } else {
                        repository.editPatientNote(patientNoteData,
                                result -> {
                                    changeStopLight(-1);
                                    EventBus.getDefault().post(new RefreshPatientNotesEvent());
                                    return null;
            },
                                error -> {
                                    changeStopLight(-1);
                                    return null;
                                });
                    }
                }
            }
        }
    }

    /**
     * The cases are checked in order. A uid of 0 means an add, even when the note is also flagged
     * for deletion; a deletion flag with a uid means a delete; otherwise an unsynchronized note
     * with a uid is edited. The counter goes up only when an action starts, and for these actions
     * it is lowered only in onSyncOperationFinishedEvent.
     */
    public static void triggerNotesSync(Context context) {
        Log.d(LOG_TAG, "Triggering notes sync");
        try (Realm realm = Realm.getDefaultInstance()) {

            List<Note> notes = realm.where(Note.class)
                    .equalTo("isSynchronized", false)
                    .findAll();
            Log.d(LOG_TAG, "List of notes size for sync = " + (notes != null ? notes.size() : "0"));
            if (notes != null && notes.size() > 0) {
                for (Note note : notes) {
                    Log.d(LOG_TAG, "NOTE:" + note.getUid());
                    if(note.getUid() == 0) {
                        //new note, must add
                        changeStopLight(1);
                        Log.d(LOG_TAG, "Adding note: " + note.getContent());

                        // Only fields marked @Expose are serialized, and copyFromRealm hands Gson
                        // a detached copy instead of the managed object.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        String noteJson = gson.toJson(realm.copyFromRealm(note));

                        // The note must have a lecture, because the lecture's uid is sent along
                        // with the local id and the JSON body.
                        ApiService.startAddNoteAction(context, note.getId(), noteJson, note.getLecture().getUId());
                    } else if(note.isForDeletion()) {
                        Log.d(LOG_TAG, "Deleting note: " + note.getContent());
                        changeStopLight(1);
                        ApiService.startDeleteNoteAction(context, note.getUid());
                    } else if(!note.isSynchronized() && note.getUid() != 0) {
                        //edit
                        Log.d(LOG_TAG, "Editing note: " + note.getContent());
                        changeStopLight(1);
                        ApiService.startEditNoteAction(context, note.getId());
                    }
                }
            }
        }
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
        // The adapter registers on its first sync so it receives SyncOperationFinished events, and
        // the check avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // A nonzero counter means operations from an earlier pass are still pending, so this whole
        // request is skipped instead of queued.
        if(getStopLight() == 0 && SelvivoApplication.getInstance().getLoggedInUser() != null) {
            this.triggerLearnProgressSync();
            this.triggerQuizQuestionsAnswersSync();
            triggerNotesSync(this.context);
            this.triggerCommentsSync();
        }
    }

    /**
     * Called when a sync operation started by this adapter has finished.
     * @param event Event indicating the finished operation
     */
    @Subscribe
    public void onSyncOperationFinishedEvent(SyncOperationFinished event) {
        Log.d(LOG_TAG, "Sync process finished.");
        // Each decrement here balances one increment made when an ApiService-based action was
        // started.
        changeStopLight(-1);
    }

    /**
     * The case order matches the note pass: a uid of 0 wins over the deletion flag, and an edit
     * needs a uid and an unsynchronized state.
     */
    private synchronized void triggerCommentsSync() {
        Log.d(LOG_TAG, "Triggering comments sync");
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Comment> comments = realm.where(Comment.class)
                    .equalTo("isSynchronized", false)
                    .findAll();
            Log.d(LOG_TAG, "List of comments size for sync = " + (comments != null ? comments.size() : "0"));
            if (comments != null && comments.size() > 0) {
                for (Comment comment: comments) {

                    if(comment.getUid() == 0) {                    //new comment, must add
                        Log.d(LOG_TAG, "Adding comment:" + comment.getContent());
                        changeStopLight(1);

                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        String commentJson = gson.toJson(realm.copyFromRealm(comment));

                        ApiService.startAddCommentAction(context, comment.getId(), commentJson, comment.getLecture().getUId());

                    } else if(comment.isForDeletion()) {
                        Log.d(LOG_TAG, "Deleting comment: " + comment.getContent());
                        changeStopLight(1);
                        ApiService.startDeleteCommentAction(context, comment.getUid());
                    } else if(!comment.isSynchronized() && comment.getUid() != 0) { //edit
                        changeStopLight(1);
                        Log.d(LOG_TAG, "Editing comment: " + comment.getContent());
                        ApiService.startEditCommentAction(context, comment.getId());
                    }
                }
            }
        }
    }

    /**
     * Every stored UserQuestionsData row is sent, not only unsynchronized ones. The callback
     * always lowers the counter, but it deletes the local row only when an answer item comes back,
     * so a row whose upload returned nothing is sent again on a later pass.
     */
    private void triggerQuizQuestionsAnswersSync() {
        Log.d(LOG_TAG, "Trigger quiz questions answers sync.");
        User currentUser = SelvivoApplication.getInstance().getLoggedInUser();
        try (Realm realm = Realm.getDefaultInstance()) {
            if (currentUser != null) {
                List<UserQuestionsData> userQuestionsDataList = realm.where(UserQuestionsData.class).findAll();
                if (userQuestionsDataList != null && userQuestionsDataList.size() > 0) {
                    for (UserQuestionsData userQuestionsData : userQuestionsDataList) {
                        // The id is kept as a plain string because the callback runs later with
                        // its own Realm instance and looks the row up again by id.
                        final String id = userQuestionsData.getId();
                        changeStopLight(1);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        String userdataJson = gson.toJson(realm.copyFromRealm(userQuestionsData));
                        // Exam answers go to a URL built from the course's normalized title, and
                        // all other answers go to the fixed path questions/save-answers.json.
                        new SaveAnswersService(answerItem -> {
                                if(answerItem != null) {
                                    try (Realm answerRealm = Realm.getDefaultInstance()) {
                                        final UserQuestionsData uqd = answerRealm.where(UserQuestionsData.class).equalTo("id", id).findFirst();
                                        if(uqd != null) {
                                            answerRealm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    uqd.deleteFromRealm();
                                                }
                                            });
                                        }
                                    }
                                }
                                Log.d(LOG_TAG, "Save answers finished");
                                changeStopLight(-1);
                        }, getContext(),
                                (userQuestionsData.isExam() ? WSConfig.buildServiceURL("exam/%s/save-answers.json", userQuestionsData.getCourseNormalizedTitle()) : "questions/save-answers.json"),
                                userdataJson)
                                .execute();
                    }

                }
            }
        }
    }

    /**
     * refresh updates this Realm instance with commits from other threads before the read. Each
     * LearnProgress row starts its own action, identified only by its id, and raises the counter
     * once.
     */
    private void triggerLearnProgressSync() {
        Log.d(LOG_TAG, "Trigger learning progress sync.");

        //learn progress
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.refresh();
            List<LearnProgress> listLearnProgress = realm.where(LearnProgress.class).findAll();
            if (listLearnProgress != null && !listLearnProgress.isEmpty()) {
                for(LearnProgress learnProgress : listLearnProgress) {
                    Log.d(LOG_TAG, "Syncing learn progress.");
                    changeStopLight(1);
                    ApiService.startLearnProgressAction(context, learnProgress.getId());
                }
            }
        }
    }
}
