/*
 * Stores a lecture comment in Realm and tracks its offline sync state. id is a local UUID and uid
 * is the server's number, which stays 0 until a server copy supplies it. Local edits through
 * add(Lecture, String), update(String) and markForDeletion set isSynchronized to false. Merging
 * server data through update(Comment) sets it to true. The owning Lecture is found through Realm's
 * back-link on its "comments" list.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Comment extends RealmObject {

    @PrimaryKey
    private String id;

    @SerializedName("uid")
    private int uid;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("authorNames")
    private String authorNames;

    @SerializedName("authorUid")
    private String authorUid;
    private String createdAtFormated;
    private boolean isExpanded;

    /**
     * false means local changes are still pending; forDeletion marks a comment deleted locally
     * while its record stays stored.
     */
    private boolean isSynchronized;
    private boolean forDeletion;

    @LinkingObjects("comments")
    private final RealmResults<Lecture> lectures;


    public Comment() {
        this.id = UUID.randomUUID().toString();
        lectures = null;
    }

    /**
     * Looks up by server uid and returns the first match, or null.
     */
    public static Comment getComment(Realm realm, int uid) {
        return realm.where(Comment.class).equalTo("uid", uid).findFirst();
    }

    /**
     * Looks up by local UUID primary key.
     */
    public static Comment getComment(Realm realm, String id) {
        return realm.where(Comment.class).equalTo("id", id).findFirst();
    }

    public Lecture getLecture() {
        if (lectures != null && !lectures.isEmpty()) {
            return lectures.first();
        } else {
            return null;
        }
    }

    /**
     * Copies the server fields into a new Comment with its own fresh UUID and appends it to the
     * lecture. isSynchronized keeps its default of false. This instance is not used.
     */
    public Comment add(Lecture lecture, Comment comment) {
        Comment newComment = new Comment();

        newComment.setUid(comment.getUid());
        newComment.setContent(comment.getContent());
        newComment.setCreatedAt(comment.getCreatedAt());
        newComment.setAuthorUid(comment.getAuthorUid());
        newComment.setAuthorNames(comment.getAuthorNames());

        lecture.getComments().add(newComment);
        return newComment;
    }

    /**
     * Author uid is null and the name is empty when no current user exists. When lecture is
     * managed, the call must run inside a write transaction.
     */
    public Comment add(Lecture lecture, String content) {
        Comment comment = new Comment();
        comment.setContent(content);

        User currentUser = User.currentUser();
        comment.setAuthorUid(currentUser != null ? currentUser.getUId() : null);

        String authorName = currentUser != null ? currentUser.getName() : "";
        comment.setAuthorNames(authorName);

        lecture.getComments().add(comment);
        comment.setSynchronized(false);
        return comment;
    }

    /**
     * Merges into the stored comment with this local id if one exists, otherwise stores the given
     * comment. Each branch runs its own transaction on a default instance that the try block
     * closes.
     */
    public static void update(String id, Comment comment) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Comment existingComment = getComment(realm, id);

            if (existingComment != null) {
                realm.executeTransaction(realm1 -> {
                    existingComment.update(comment);
                });

            } else {

                realm.executeTransaction(realm1 -> {
                    // Updating the comment from itself changes no values but sets isSynchronized
                    // to true before the insert.
                    comment.update(comment);
                    realm1.insertOrUpdate(comment);
                });
            }
        }
    }

    /**
     * Update comment object with new values
     */
    public void update(Comment comment) {
        // Zero or null in the incoming comment means the value is absent, so the stored value
        // stays. For example, uid 0 keeps the existing uid.
        if (comment.getUid() != 0) {
            setUid(comment.getUid());
        }

        if (comment.getCreatedAt() != 0L) {
            setCreatedAt(comment.getCreatedAt());
        }

        if (comment.getContent() != null) {
            setContent(comment.getContent());
        }

        if (comment.getCreatedAtFormated() != null) {
            setCreatedAtFormated(comment.getCreatedAtFormated());
        }

        // authorUid and authorNames are never touched by this merge.
        setSynchronized(true);
    }

    /**
     * Save updated comment, set offline status
     */
    public void update(String content) {
        setContent(content);
        setSynchronized(false);
    }

    /**
     * Deletion is only recorded here; the record is not removed from Realm.
     */
    public void markForDeletion() {
        setForDeletion(true);
        setSynchronized(false);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAuthorNames() {
        return authorNames;
    }

    public void setAuthorNames(String authorNames) {
        this.authorNames = authorNames;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public RealmResults<Lecture> getLectures() {
        return lectures;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(boolean aSynchronized) {
        isSynchronized = aSynchronized;
    }

    public boolean isForDeletion() {
        return forDeletion;
    }

    public void setForDeletion(boolean forDeletion) {
        this.forDeletion = forDeletion;
    }

    public String getCreatedAtFormated() {
        return createdAtFormated;
    }

    public void setCreatedAtFormated(String createdAtFormated) {
        this.createdAtFormated = createdAtFormated;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }

}
