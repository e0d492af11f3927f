/*
 * Recycler adapter that lists notes in two modes: collapsed shows only the first note and expanded
 * shows all of them. setNotes stores the full list and rebuilds displayedNotesList through expand
 * or collapse, keeping the current mode. Each row binds its text, a show-more toggle saved in the
 * Note's expanded flag inside a Realm transaction, the creation date and the position time. The
 * overflow menu either broadcasts an edit request or, after confirmation, deletes the note or
 * marks it for deletion. After that it broadcasts action_notes_changed, notifies the sync content
 * URI and triggers a sync.
 */
package de.selvivo.android.module.lecture.cards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Note;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotesAdapter extends RecyclerView.Adapter<NotesViewHolder> {

    /**
     * Full list as given; displayedNotesList is the subset that is actually bound.
     */
    private List<Note> notesList;
    private List<Note> displayedNotesList;
    private Context    context;
    /**
     * Remembers the last mode so setNotes reapplies it to new data.
     */
    private boolean isExpanded;

    public NotesAdapter(Context context) {
        this.context = context;
    }

    public void setNotes(List<Note> results) {
        this.notesList = results;

        // Example: after expand(), setNotes with five notes displays all five; otherwise it
        // displays only the first.
        if (isExpanded ) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_note, parent, false);
        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotesViewHolder holder, int position) {
        // Indexes displayedNotesList, not notesList; in collapsed mode only position 0 exists.
        final Note note = this.displayedNotesList.get(position);

        holder.titleTextView.setText(note.getContent());

        // Posted so it runs after the title is laid out; before that getLayout can return null and
        // the ellipsis check cannot be made.
        holder.titleTextView.post(() -> {

            if (note.isExpanded()) {
                holder.actionReadFullDescriptionTextView
                        .setText(context.getString(R.string.label_show_less));
                holder.expandedTextView.setVisibility(View.VISIBLE);
                holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                holder.actionReadFullDescriptionTextView
                        .setText(context.getString(R.string.label_show_more));
                holder.expandedTextView.setVisibility(View.GONE);
                // If the layout is still null, the link keeps the visibility it had from an
                // earlier bind of this recycled holder.
                Layout l = holder.titleTextView.getLayout();
                if (l != null) {
                    int lines = l.getLineCount();
                    // Checks only the last line. Example: three lines with 12 ellipsized
                    // characters on the last one show the link; zero hides it.
                    holder.actionReadFullDescriptionTextView.setVisibility(
                            l.getEllipsisCount(lines - 1) > 0 ? View.VISIBLE :
                                    View.GONE);
                }
            }
        });

        holder.expandedTextView.setText(note.getContent());

        // Flips the row at once and stores the new flag inside a Realm write transaction.
        // notifyDataSetChanged then rebinds every row, and each row rereads its flag.
        holder.actionReadFullDescriptionTextView.setOnClickListener(v -> {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            if (holder.expandedTextView.getVisibility() == View.VISIBLE) {
                                holder.actionReadFullDescriptionTextView
                                        .setText(context.getString(R.string.label_show_more));
                                holder.expandedTextView.setVisibility(View.GONE);
                                note.setExpanded(false);

                            } else {
                                holder.actionReadFullDescriptionTextView
                                        .setText(context.getString(R.string.label_show_less));
                                holder.expandedTextView.setVisibility(View.VISIBLE);
                                note.setExpanded(true);
                            }
                            notifyDataSetChanged();
                        });
                    }
                }
        );

        // The divider is hidden only when exactly one note is displayed, which is always the case
        // in collapsed mode.
        if (displayedNotesList.size() == 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // createdAt is treated as seconds. Multiplying by 1000L uses long arithmetic: 1000000000 s
        // becomes 1000000000000 ms without int overflow.
        Date netDate = (new Date(note.getCreatedAt() * 1000L));
        if (holder.createdAtTextView != null) {
            // Uses a fixed pattern and Locale.US, so the date does not follow the device locale; a
            // new formatter is built on each bind.
            holder.createdAtTextView
                    .setText(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(netDate));
        }
        if (holder.timeTextView != null) {
            holder.timeTextView.setText(SecondsUtils.convertSecondsToHMmSs(note.getPosition()));
        }

        holder.overflowButton.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.overflowButton);
            popupMenu.getMenuInflater()
                    .inflate(R.menu.context_entry_action_mode, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.edit:
                        // Edit only broadcasts the note id under the extra note; the receiver of
                        // action_edit_note does the editing.
                        context.sendBroadcast(
                                new Intent("action_edit_note").putExtra("note",
                                        note.getId()));

                        break;
                    case R.id.delete:

                        new AlertDialog.Builder(context).setTitle(
                                context.getResources()
                                        .getString(R.string.title_alert_notes))
                                .setMessage(context.getResources()
                                        .getString(R.string.message_delete_note))
                                .setPositiveButton(R.string.answer_yes,
                                        (dialog, which) -> {

                                            // Read before the transaction, which may delete the
                                            // note.
                                            int removedNoteId = note.getUid();

                                            try (Realm realm = Realm.getDefaultInstance()) {
                                                realm.executeTransaction(r -> {

                                                    Note realmNote =
                                                            Note.getNote(r, note.getId());

                                                    // Unsynced notes are deleted locally, synced ones are flagged for server deletion
                                                    if(realmNote.getUid() == 0) {
                                                        realmNote.deleteFromRealm();
                                                    } else {
                                                        realmNote.setForDeletion(true);
                                                        realmNote.setSynchronized(false);
                                                        realm.copyToRealmOrUpdate(realmNote);

                                                        SyncUtils.TriggerRefresh();

                                                    }
                                                });

                                                // Sent after the transaction has committed, with the
                                                // uid read above; for a note that was never synced
                                                // this value is 0.
                                                context.sendBroadcast(
                                                        new Intent(
                                                                "action_notes_changed")
                                                                .putExtra(
                                                                        "note",
                                                                        removedNoteId));

                                                context.getContentResolver()
                                                        .notifyChange(
                                                                SyncAdapter.CONTENT_URI,
                                                                null);

                                                SyncUtils.TriggerRefresh();


                                            }

                                        }).setNegativeButton(R.string.answer_no,
                                        (dialog, which) -> dialog.dismiss()).setCancelable(false).show();

                        break;
                }
                return true;
            });
            popupMenu.show();
        });
    }

    @Override
    public int getItemCount() {
        return this.displayedNotesList == null ? 0 : this.displayedNotesList.size();
    }

    public void collapse() {
        this.isExpanded = false;
        // With no notes, the old displayed list is kept and nothing is notified; only the mode
        // flag changes.
        if (this.notesList == null || this.notesList.size() < 1) {
            return;
        }
        // A new list is built each time, so the list passed to setNotes is never modified here.
        this.displayedNotesList = new ArrayList<>();
        this.displayedNotesList.add(this.notesList.get(0));
        this.notifyDataSetChanged();
    }

    public void expand() {
        this.isExpanded = true;
        // Same empty-list rule as collapse: the flag is set, but the displayed rows stay as they
        // were.
        if (this.notesList == null || this.notesList.size() < 1) {
            return;
        }
        this.displayedNotesList = new ArrayList<>();
        this.displayedNotesList.addAll(this.notesList);
        this.notifyDataSetChanged();
    }

}
