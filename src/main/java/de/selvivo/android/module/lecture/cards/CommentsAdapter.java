/*
 * Lists a lecture's comments in a RecyclerView, showing either only the first comment or all of
 * them depending on the isExpanded mode. setComments stores the full list and reapplies the
 * current mode, which rebuilds displayedCommentsList as a new list and refreshes every row. Each
 * row shows the content, the date and the authors, plus a show more/less toggle whose state is
 * written to the Comment in a Realm transaction. For the logged-in user's own comments, an
 * overflow menu also offers edit and delete. Edits are reported by the "action_edit_comment"
 * broadcast; deletions are written to Realm, reported by "action_comments_changed" and followed by
 * a sync trigger.
 */
package de.selvivo.android.module.lecture.cards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.User;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsViewHolder> {
    /**
     * The full list as last passed to setComments.
     */
    private List<Comment> commentsList;
    /**
     * The rows actually bound. It stays null until collapse or expand runs with a non-empty
     * commentsList.
     */
    private List<Comment> displayedCommentsList;
    private Context context;
    /**
     * Starts false, so the first setComments shows just one comment.
     */
    private boolean isExpanded;

    @Inject
    SelvivoApplication application;

    /**
     * Injection goes through the application context, which must be a SelvivoApplication, or the
     * cast throws ClassCastException.
     */
    public CommentsAdapter(Context applicationContext) {
        this.context = applicationContext;
        ((SelvivoApplication) applicationContext.getApplicationContext()).component().inject(this);
    }

    /**
     * A null or empty list leaves the previously displayed rows in place, because collapse and
     * expand only rebuild when commentsList has entries.
     */
    public void setComments(List<Comment> commentsList) {
        this.commentsList = commentsList;

        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public CommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_comment, parent, false);
        return new CommentsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommentsViewHolder holder, int position) {
        final Comment comment = displayedCommentsList.get(position);

        holder.titleTextView.setText(comment.getContent());

        // getCreatedAt is in seconds, and the long multiply gives milliseconds; for example, 90
        // becomes 90000L ms.
        Date createdAt = new Date(comment.getCreatedAt() * 1000L);

        if (holder.createdAtTextView != null) {
            holder.createdAtTextView.setText(
                    String.format("%s %s %s",
                            new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(createdAt),
                            context.getString(R.string.label_from),
                            comment.getAuthorNames()
                    )
            );
        }
        User user = application.getLoggedInUser();
        // The overflow menu is offered only when the comment's author uid equals the logged-in
        // user's uid; otherwise the button stays INVISIBLE and keeps its space.
        if (user != null && comment.getAuthorUid().equals(user.getUId())) {
            holder.overflowButton.setVisibility(View.VISIBLE);

            holder.overflowButton.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(context, holder.overflowButton);

                popup.getMenuInflater()
                        .inflate(R.menu.context_entry_action_mode, popup.getMenu());

                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.delete:

                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setTitle(context.getString(R.string.title_alert_comment));
                            builder1.setMessage(context.getString(R.string.message_delete_comment));
                            builder1.setPositiveButton(
                                    R.string.answer_yes,
                                    (dialog, which) -> {
                                        // Read before the transaction, so the broadcast can still
                                        // carry it after the stored record is deleted.
                                        int uid = comment.getUid();

                                        try (Realm realm = Realm.getDefaultInstance()) {
                                            // Brings this Realm instance up to the latest
                                            // committed data before the comment is looked up by
                                            // id.
                                            realm.refresh();
                                            realm.executeTransaction(realm1 -> {
                                                Log.d("http", "Comment:" + comment.getId() + "-" + comment.getContent() + "-" + comment.getUid());
                                                // The comment is fetched again inside the
                                                // transaction, so the write applies to the stored
                                                // record rather than the bound object.
                                                Comment comment1 = Comment.getComment(realm1, comment.getId());
                                                // unsynchronized comments are removed locally, synced ones are marked for deletion
                                                if (comment1.getUid() == 0) {
                                                    comment1.deleteFromRealm();
                                                } else {
                                                    comment1.setForDeletion(true);
                                                    comment1.setSynchronized(false);
                                                    realm.copyToRealmOrUpdate(comment1);
                                                }
                                            });
                                        }
                                        // Sent after the Realm is closed and the transaction is
                                        // committed. The extra holds uid, which is 0 for a comment
                                        // that was deleted locally, while the edit broadcast uses
                                        // getId under the same key.
                                        context.sendBroadcast(new Intent("action_comments_changed").putExtra("comment", uid));


                                        // Signals a change on the sync content URI and requests a
                                        // sync, so the deletion flag can be sent.
                                        context.getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
                                        SyncUtils.TriggerRefresh();
                                    }
                            );
                            builder1.setNegativeButton(
                                    R.string.answer_no,
                                    (dialog, which) -> dialog.dismiss()
                            );
                            // The dialog cannot be dismissed by tapping outside it or pressing
                            // back; the user must choose yes or no.
                            builder1.setCancelable(false);
                            builder1.show();
                            break;
                        case R.id.edit:
                            context.sendBroadcast(new Intent("action_edit_comment").putExtra("comment", comment.getId()));
                            break;
                    }
                    // Every menu click counts as handled, including ids that match neither case.
                    return true;
                });
                popup.show();
            });
        } else {
            holder.overflowButton.setVisibility(View.INVISIBLE);
        }

        // Posting delays the check until after the text has been laid out; before that, getLayout
        // can return null, which is why the null check exists.
        holder.titleTextView.post(() -> {
            Layout layout = null;

            if (comment.isExpanded()) {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                holder.expandedTextView.setVisibility(View.VISIBLE);
                holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                holder.expandedTextView.setVisibility(View.GONE);
                layout = holder.titleTextView.getLayout();

                if (layout != null) {
                    int lines = layout.getLineCount();
                    // Gives the number of characters cut from the last line. Three lines with an
                    // ellipsis mean the text is truncated, so "show more" appears. Exactly three
                    // lines without one mean it fits. More than three lines always show the
                    // toggle.
                    int ellipsisCount = layout.getEllipsisCount(lines - 1);

                    if (lines == 3) {
                        holder.actionReadFullDescriptionTextView.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        holder.actionReadFullDescriptionTextView.setVisibility(lines > 3 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });

        holder.expandedTextView.setText(comment.getContent());

        // Toggles by the current visibility of the expanded text. setExpanded runs inside a write
        // transaction so the flag is stored in Realm, and notifyDataSetChanged rebinds the rows,
        // which read the new flag in the posted block.
        holder.actionReadFullDescriptionTextView.setOnClickListener(v -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    if (holder.expandedTextView.getVisibility() == View.VISIBLE) {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                        holder.expandedTextView.setVisibility(View.GONE);
                        comment.setExpanded(false);
                    } else {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                        holder.expandedTextView.setVisibility(View.VISIBLE);
                        comment.setExpanded(true);
                    }
                    notifyDataSetChanged();
                });
            }
        });

        // The divider is hidden on the last row only; for example, with three rows, position 2 has
        // none.
        holder.divider.setVisibility(position == displayedCommentsList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a non-empty list has been displayed.
        return displayedCommentsList != null ? displayedCommentsList.size() : 0;
    }

    /**
     * Shows only the first comment; for example, five comments become one row.
     */
    public void collapse() {
        isExpanded = false;

        if (commentsList != null && !commentsList.isEmpty()) {
            displayedCommentsList = new ArrayList<>();
            displayedCommentsList.add(commentsList.get(0));
            notifyDataSetChanged();
        }
    }

    /**
     * Shows every comment in a copied list, so later changes to commentsList do not alter the
     * bound rows.
     */
    public void expand() {
        isExpanded = true;

        if (commentsList != null && !commentsList.isEmpty()) {
            displayedCommentsList = new ArrayList<>();
            displayedCommentsList.addAll(commentsList);
            notifyDataSetChanged();
        }
    }
}
