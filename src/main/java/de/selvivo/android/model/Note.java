/*
 * Keeps a lecture note in Realm with both a local UUID id and a server uid, along with its
 * content, position and time, plus local flags for sync, deletion and expansion. A note belongs to
 * a lecture through that lecture's notes list, and the lectures backlink lets getLecture find the
 * owner. Server data comes in either in bulk through insertOrReplace, which swaps the lecture's
 * whole note list, or one note at a time through the static update, which merges into the local
 * note found by id. Local edits go through add and update(String), which clear the synchronized
 * flag.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_NoteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.UUID;

public class Note extends RealmObject implements de_selvivo_android_model_NoteRealmProxyInterface {

    /**
     * Local primary key, set by the constructor; the server's own id is held in uid.
     */
    @PrimaryKey
    private String id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    /**
     * Server id; it stays 0 on notes created locally by add(lecture, position, content), and
     * update(Note) treats 0 as "no value".
     */
    @SerializedName("uid")
    private int uid;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("time")
    private String time;
    private boolean forDeletion;
    private boolean isSynchronized;
    private boolean isExpanded;
    /**
     * Backlink that Realm computes for managed notes from each Lecture whose notes list holds this
     * note.
     */
    @LinkingObjects("notes")
    private RealmResults<Lecture> lectures;

    private long lastModifiedAt;


    //Methods***************************************************

    /**
     * Replaces the notes of the lecture with the given uid by the given notes, marked as synchronized.
     */
    public static void insertOrReplace(final List<Note> notes,
                                       final String lectureUid) {
        // The lecture is read outside the transaction but changed inside it; try-with-resources
        // closes the Realm afterwards.
        try (final Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture
                    = Lecture.getLecture(realm, lectureUid);

            realm.executeTransaction(r -> {
                if (lecture.getNotes() != null
                        && !lecture.getNotes().isEmpty()) {
                    // The old notes are deleted from the database, not just unlinked, so every
                    // note of the lecture is replaced by the given list.
                    lecture.getNotes().deleteAllFromRealm();
                }

                final RealmList<Note> notesList = new RealmList<>();

                for (final Note note : notes) {
                    // The flag is set on the input before copying so that the stored copy is
                    // marked synchronized; the managed copy, not the input, goes into the list.
                    note.setSynchronized(true);
                    notesList.add(r.copyToRealmOrUpdate(note));
                }
                lecture.setNotes(notesList);

                realm.copyToRealmOrUpdate(lecture);
             });
        }
    }

    public Note() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
        // An unmanaged note has no backlink, so getLecture returns null for it.
        realmSet$lectures(null);
    }

    /**
     * Finds a note by its server uid.
     *
     * @param noteUid uid value of note
     * @return note with given uid
     */
    public static Note getNote(Realm realm, int noteUid) {
        // Looks a note up by its server uid, not by the local key; when several notes share a uid,
        // such as 0, findFirst returns only one of them.
        return realm.where(Note.class).equalTo("uid", noteUid).findFirst();
    }

    /**
     * Looks a note up by its local key and yields null when no note has it.
     */
    public static Note getNote(final Realm realm, final String noteId) {
        return realm.where(Note.class)
            .equalTo("id", noteId)
            .findFirst();
    }

    /**
     * Creates a new note from a note received from the server and adds it to the lecture.
     */
    public Note add(final Lecture lecture, final Note serverNote) {
        // The new note gets a fresh local id and copies only the server's fields; the local flags
        // keep their default false values.
        final Note note = new Note();
        note.setUid(serverNote.getUid());
        note.setContent(serverNote.getContent());
        note.setPosition(serverNote.getPosition());
        note.setTime(serverNote.getTime());
        note.setCreatedAt(serverNote.getCreatedAt());
        // Adding an unmanaged note to a managed list copies it into Realm, which needs an open
        // write transaction; last() then returns that managed copy, not the local variable.
        lecture.getNotes().add(note);

        return lecture.getNotes().last();
    }

    /**
     * Creates a new, not yet synchronized note at the given position and adds it to the lecture.
     *
     * @return the created note
     */
    public Note add(final Lecture lecture, final int position, final String content) {
        final Note note = new Note();
        note.setContent(content);
        note.setPosition(position);
        // The note is explicitly unsynchronized and keeps uid 0, so it reads as a local change.
        note.setSynchronized(false);
        lecture.getNotes().add(note);

        return lecture.getNotes().last();
    }

    public void update(final String content) {
        // Any content edit clears the synchronized flag, even when the text has not changed.
        setContent(content);
        setSynchronized(false);
    }

    /**
     * Applies the server note to the local note with the given id, or stores the server note
     * if there is no such local note.
     */
    public static void update(final String noteId, final Note serverNote) {

        try (final Realm realm = Realm.getDefaultInstance()) {
            // The lookup uses the local id; when the note exists the server fields are merged into
            // it, otherwise the server note itself is stored.
            final Note note = getNote(realm, noteId);

            if (note != null) {
                realm.executeTransaction(r -> {
                    note.update(serverNote);
                    realm.copyToRealmOrUpdate(note);
                });
            } else {
                realm.executeTransaction(r -> {
                    // Applying the server note to itself leaves its fields as they are and only
                    // sets synchronized to true before the insert.
                    serverNote.update(serverNote);
                    realm.insertOrUpdate(serverNote);
                });
            }
        }
    }

    public void update(final Note serverNote) {
        // A uid of 0 and a null time or content count as absent, so they never overwrite local
        // values; for example, uid 0, time "5" and content null change only the time, and the note
        // is then marked synchronized.
        if (serverNote.getUid() != 0) {
            setUid(serverNote.getUid());
        }
        if (serverNote.getTime() != null) {
            setTime(serverNote.getTime());
        }
        if (serverNote.getContent() != null) {
            setContent(serverNote.getContent());
        }

        setSynchronized(true);
    }

    //Getters/Setters***************************************************

    public Lecture getLecture() {
        // Returns the first lecture in the backlink, or null when the note is unmanaged or linked
        // to no lecture.
        return (realmGet$lectures() != null
                && !realmGet$lectures().isEmpty()) ? (Lecture) realmGet$lectures().first() : null;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getUid() {
        return realmGet$uid();
    }

    public void setUid(int uid) {
        realmSet$uid(uid);
    }


    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    public void setSynchronized(boolean aSynchronized) {
        realmSet$isSynchronized(aSynchronized);
    }

    public boolean isForDeletion() {
        return realmGet$forDeletion();
    }

    public void setForDeletion(boolean forDeletion) {
        realmSet$forDeletion(forDeletion);
    }

    public RealmResults<Lecture> getLectures() {
        return realmGet$lectures();
    }

    public long getLastModifiedAt() {
        return realmGet$lastModifiedAt();
    }

    public void setLastModifiedAt(long lastModifiedAt) {
        realmSet$lastModifiedAt(lastModifiedAt);
    }

    public boolean isExpanded() {
        return realmGet$isExpanded();
    }

    public void setExpanded(boolean expanded) {
        realmSet$isExpanded(expanded);
    }

    //Realm***************************************************

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public boolean realmGet$forDeletion() {
        return forDeletion;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isExpanded() {
        return isExpanded;
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return isSynchronized;
    }

    @Override
    public long realmGet$lastModifiedAt() {
        return lastModifiedAt;
    }

    @Override
    public RealmResults realmGet$lectures() {
        return lectures;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public int realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$forDeletion(boolean forDeletion) {
        this.forDeletion = forDeletion;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public void realmSet$isSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    @Override
    public void realmSet$lastModifiedAt(long lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void realmSet$lectures(RealmResults lectures) {
        this.lectures = lectures;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$uid(int uid) {
        this.uid = uid;
    }
}
