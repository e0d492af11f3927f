/*
 * An overlay editor for writing a new comment on a lecture or changing an existing one.
 * showActionMode opens it with the keyboard, and addComment saves the trimmed text in the default
 * Realm. For an existing comment only its content changes, while a new one is authored by the
 * logged-in user and appended to the lecture's comments. After saving it notifies the sync content
 * URI, triggers a refresh, broadcasts "action_comments_changed" and hides. Tapping the dark
 * overlay goes through checkActionMode, which asks before throwing away typed text. init must run
 * before a new comment is saved, because the lecture's id is read inside the transaction.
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

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.player.IPlayerControl;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

public class CommentActionModeView extends RelativeLayout {
    private final String LOG_TAG = CommentActionModeView.class.getSimpleName();

    private View addActionView;
    private EditText editText;
    /**
     * After a new comment is saved, this holds the lecture fetched inside that transaction instead
     * of the one passed to init.
     */
    private Lecture lecture;

    /**
     * When non-null the view is in edit mode and saving updates this comment; hideNoteActionMode
     * resets it to null.
     */
    private Comment comment;

    /**
     * Kept so that a second overlay tap while the discard question is showing does not open
     * another dialog.
     */
    private AlertDialog alertDialog;

    public CommentActionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_comment_action, this, true);

        findViewById(R.id.black_overlay).setOnClickListener(v -> checkActionMode());

        editText = (EditText) findViewById(R.id.note_view);
        // Both the add-note action id and the keyboard's Go action save; returning true consumes
        // the event so nothing else handles it.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == R.id.action_add_note || actionId == EditorInfo.IME_ACTION_GO) {
                addComment();
                return true;
            }
            return false;
        });
        addActionView = findViewById(R.id.action_add_note);
        addActionView.setOnClickListener(v -> addComment());
    }

    public void checkActionMode() {
        // Does nothing while the discard dialog is showing; empty text closes the editor at once
        // without asking.
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (!editText.getText().toString().isEmpty()) {
                // Not cancelable, so only Yes (discard and hide) or No (keep editing with the
                // keyboard brought back) can close the dialog.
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

    private void addComment() {
        String newNote = editText.getText().toString().trim();

        // Text that is empty or only whitespace is not saved, and the editor stays open.
        if (!newNote.isEmpty()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                if (comment != null) {
                    // Changes to the held comment are made inside a write transaction, and its
                    // synchronized flag is cleared so a later sync picks it up.
                    realm.executeTransaction(realm1 -> {
                        comment.setContent(newNote.trim());
                        comment.setSynchronized(false);
                    });

                } else {
                    Comment newComment = new Comment();
                    newComment.setContent(newNote.trim());
                    newComment.setSynchronized(false);
                    // Stored in whole seconds since the epoch: milliseconds divided by 1000 with
                    // truncation, so 5250 ms gives 5.
                    newComment.setCreatedAt(new Date().getTime() / 1000);

                    User loggedInUser = SelvivoApplication.getInstance().getLoggedInUser();
                    newComment.setAuthorUid(loggedInUser.getUId());
                    newComment.setAuthorNames(loggedInUser.getName());

                    realm.executeTransaction(realm1 -> {
                        // The lecture is looked up again by id in the transaction's Realm so its
                        // comment list can be changed, and the field keeps that copy.
                        lecture = Lecture.getLecture(realm1, lecture.getUId());
                        RealmList<Comment> comments = lecture.getComments();
                        // The new comment is stored first and the copy that copyToRealmOrUpdate
                        // returns is the one added to the list.
                        comments.add(realm.copyToRealmOrUpdate(newComment));
                        realm1.copyToRealmOrUpdate(lecture);
                    });
                }

            }

            // These run after the Realm is closed and only when text was saved, so sync is
            // signalled and listeners get the broadcast once per save.
            getContext().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();
            getContext().sendBroadcast(new Intent("action_comments_changed"));
            hideNoteActionMode();
        }
    }

    /**
     * playerControl is not used here; only the lecture is kept.
     */
    public void init(IPlayerControl playerControl, Lecture lecture) {
        this.lecture = lecture;
    }

    /**
     * The keyboard is forced open before the view shows. A null entry means a new comment, and the
     * text field holds whatever hideNoteActionMode last left, an empty string.
     */
    public void showActionMode(Comment entry) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        setVisibility(VISIBLE);

        if (entry != null) {
            this.comment = entry;
            editText.setText(entry.getContent());
            editText.setSelection(editText.getText().length());
        }
        editText.requestFocus();
    }

    /**
     * Clearing the comment and the text lets the next showActionMode start as a new entry unless
     * it is given one.
     */
    public void hideNoteActionMode() {
        hideKeyboard();
        setVisibility(GONE);
        comment = null;
        editText.setText("");
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
