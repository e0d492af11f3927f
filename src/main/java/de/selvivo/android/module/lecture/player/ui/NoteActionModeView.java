/*
 * An overlay editor for writing a new note on a lecture or changing an existing one, with each new
 * note tied to the current playback position. showActionMode opens it with the keyboard, and
 * addNote saves the trimmed text in the default Realm. Saving either updates the held note's
 * content or appends a new note to the lecture's notes, then signals sync, broadcasts
 * "action_notes_changed" and hides. Tapping the dark overlay goes through checkActionMode, which
 * asks before discarding typed text. init must run before a new note is saved, because both the
 * player and the lecture are read then.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.module.lecture.player.IPlayerControl;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

public class NoteActionModeView extends RelativeLayout {
    private final String LOG_TAG = NoteActionModeView.class.getSimpleName();

    private View addActionView;
    private EditText editText;
    private IPlayerControl playerControl;
    /**
     * After a new note is saved, this holds the lecture fetched inside that transaction.
     */
    private Lecture lecture;

    /**
     * When non-null, saving updates this note instead of creating one; hideNoteActionMode resets
     * it.
     */
    private Note note;

    /**
     * Kept so a repeated overlay tap does not stack a second discard dialog.
     */
    private AlertDialog alertDialog;

    public NoteActionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_note_action, this, true);

        findViewById(R.id.black_overlay).setOnClickListener(v -> checkActionMode());

        editText = (EditText) findViewById(R.id.note_view);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The add-note action id and the keyboard's Go action both save, and returning true
            // marks the event as handled.
            if (actionId == R.id.action_add_note || actionId == EditorInfo.IME_ACTION_GO) {
                addNote();
                return true;
            }
            return false;
        });
        addActionView = findViewById(R.id.action_add_note);
        addActionView.setOnClickListener(v -> addNote());
    }

    public void checkActionMode() {
        // Does nothing while the discard dialog is up; with empty text the editor simply closes.
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (!editText.getText().toString().isEmpty()) {
                // Not cancelable, so the dialog closes only through Yes, which discards and hides,
                // or No, which keeps editing and asks for the keyboard again.
                alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(getResources().getString(R.string.action_discard_entry))
                        .setPositiveButton(R.string.answer_yes, (dialog, id) -> hideNoteActionMode())
                        .setNegativeButton(R.string.answer_no, (dialog, id) -> {
                            dialog.dismiss();
                            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                        })
                        .setCancelable(false).show();
            } else {
                hideNoteActionMode();
            }
        }
    }

    private void addNote() {
        String newNote = editText.getText().toString().trim();

        // Blank or whitespace-only input saves nothing and leaves the editor open.
        if (!newNote.isEmpty()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                if (note != null) {
                    // The held note is changed inside a write transaction and marked
                    // unsynchronized so the next sync sends it.
                    realm.executeTransaction(realm1 -> {
                        note.setContent(newNote.trim());
                        note.setSynchronized(false);
                    });
                } else {
                    Note newNote1 = new Note();
                    newNote1.setContent(newNote.trim());
                    newNote1.setSynchronized(false);
                    // Creation time in whole seconds with truncation, so 5250 ms becomes 5.
                    newNote1.setCreatedAt(new Date().getTime() / 1000);
                    // The player position is divided by 1000 with truncation, so 83400 becomes 83.
                    newNote1.setPosition(playerControl.getCurrentPosition()/1000);

                    realm.executeTransaction(realm1 -> {
                        // The lecture is looked up again by id inside the transaction so its notes
                        // list can be changed, and the field keeps that copy.
                        lecture = Lecture.getLecture(realm1, lecture.getUId());
                        RealmList<Note> notes = lecture.getNotes();
                        // The stored copy returned by copyToRealmOrUpdate is the one added to the
                        // list.
                        notes.add(realm1.copyToRealmOrUpdate(newNote1));
                        realm1.copyToRealmOrUpdate(lecture);
                    });
                }

            }

            // Runs after the Realm closes and only when something was saved: notifies the sync
            // URI, triggers a refresh and broadcasts the change.
            getContext().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();
            getContext().sendBroadcast(new Intent("action_notes_changed"));
            hideNoteActionMode();
        }
    }

    public void init(IPlayerControl playerControl, Lecture lecture) {
        this.playerControl = playerControl;
        this.lecture = lecture;
    }

    /**
     * Forces the keyboard open and shows the view. A null entry starts a new note, and an existing
     * one fills the field with the cursor placed at the end.
     */
    public void showActionMode(Note entry) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        setVisibility(VISIBLE);

        if (entry != null) {
            this.note = entry;
            editText.setText(entry.getContent());
            editText.setSelection(editText.getText().length());
        }
        editText.requestFocus();
    }

    /**
     * Resetting the note and the text makes the next open a new note unless one is passed in.
     */
    public void hideNoteActionMode() {
        hideKeyboard();
        setVisibility(GONE);
        note = null;
        editText.setText("");
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
