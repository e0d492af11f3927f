/*
 * Keeps a persisted queue of lecture downloads in Realm, one row per lecture keyed by the
 * lecture's uId, and the static methods move each row through its states. insert adds or re-queues
 * a lecture under a new highest id and marks the lecture INQUEUE; getNextInQueue claims the
 * lowest-id entry that is neither completed nor running by setting running; setCompletedDownload
 * finishes it with completed true and running false. getCurrentQueue reports an entry in the
 * running state. Each method opens and closes its own default Realm, so lookups hand back
 * unmanaged copies.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

public class DownloadQueue extends RealmObject {

    @PrimaryKey
    protected String uId;

    protected String userId;

    protected boolean completed;

    protected boolean running;

    /**
     * Queue order: getNextInQueue takes the lowest value, and insert assigns the current maximum
     * plus one.
     */
    private int id;

    protected String normalizedTitle;

    /**
     * Gets the next queue entry matching the given property that is neither completed nor running,
     * marks it as running and returns an unmanaged copy of it
     */
    public static DownloadQueue getNextInQueue(String searchBy, String uId) {

        DownloadQueue downloadQueue;
        try (Realm realm = Realm.getDefaultInstance()) {
            // searchBy is a field name, so the same query can match on uId, userId or another
            // field of this class; ascending id with findFirst yields the oldest waiting entry.
            DownloadQueue dq = realm.where(DownloadQueue.class).
                    equalTo(searchBy, uId).
                    equalTo("completed", false).
                    equalTo("running", false).
                    sort("id", Sort.ASCENDING).findFirst();

            // The flag is written inside a transaction because dq is managed; the copy is taken
            // afterwards so the caller sees running as true and can keep using it after the Realm
            // closes.
            if (dq != null) {
                realm.executeTransaction(r -> dq.setRunning(true));
                downloadQueue = realm.copyFromRealm(dq);
            } else {
                downloadQueue = null;
            }
        }
        return downloadQueue;
    }

    /**
     * Gets the queue entry that is currently running and not completed
     */
    public static DownloadQueue getCurrentQueue() {

        try (Realm realm = Realm.getDefaultInstance()) {
            // No sort is applied, so if several entries are running, this query does not fix which
            // one is returned.
            DownloadQueue dq = realm.where(DownloadQueue.class).
                    equalTo("running", true).
                    and().
                    equalTo("completed", false).
                    findFirst();
            return dq != null ? realm.copyFromRealm(dq) : null;
        }
    }

    /**
     * Inserts/Adds the download queue for a specific lecture
     */
    public static void insert(final String lectureUId) {

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {

                // Without a stored User nothing is queued and the lecture is left unchanged.
                User user = realm.where(User.class).findFirst();

                if (user != null) {

                    DownloadQueue downloadQueue = realm.where(DownloadQueue.class).equalTo("uId", lectureUId).findFirst();

                    // Re-queuing a lecture reuses its row; completed is reset below, but running
                    // keeps its stored value.
                    if (downloadQueue == null) {
                        downloadQueue = new DownloadQueue();
                        downloadQueue.setUId(lectureUId);
                    }

                    downloadQueue.setCompleted(false);
                    downloadQueue.setUserId(user.getUId());

                    int newId;
                    // max over an empty table is null, so the first entry gets 1; with ids 1, 2
                    // and 5 the next is 6. An existing row also takes the new id, which moves it
                    // to the end of the queue.
                    Number currentIdNumber = realm.where(DownloadQueue.class).max("id");

                    if (currentIdNumber != null) {
                        newId = currentIdNumber.intValue() + 1;
                    } else {
                        newId = 1;
                    }

                    downloadQueue.setId(newId);
                    // The returned managed object replaces the local one so that the title set
                    // below is persisted in this transaction.
                    downloadQueue = realm.copyToRealmOrUpdate(downloadQueue);

                    Lecture lecture = Lecture.getLecture(realm, lectureUId);
                    downloadQueue.setNormalizedTitle(lecture.getNormalizedTitle());
                    // The lecture records the INQUEUE state and this row's id, linking it back to
                    // the queue entry.
                    lecture.saveDownloadState(DownloadState.INQUEUE);
                    lecture.setDownloadQueueId(downloadQueue.getId());
                    realm.copyToRealmOrUpdate(lecture);
                }

            });
        }
    }

    /**
     * Sets the queue completed == true , running = false
     */
    public static void setCompletedDownload(String lectureUId) {

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(r -> {
                DownloadQueue downloadQueue = realm.where(DownloadQueue.class).
                        equalTo("uId", lectureUId).findFirst();

                // An unknown lecture uId leaves the queue untouched.
                if (downloadQueue != null) {
                    downloadQueue.setCompleted(true);
                    downloadQueue.setRunning(false);
                }
            });
        }
    }

    /**
     * Keeps only the digits of uId and parses them, e.g. "lec-12-a3" gives 123; a null uId gives
     * 0.
     */
    public int getUidLong() {
        return Integer.parseInt(this.uId != null ? this.uId.replaceAll("\\D+", "") : "0");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

}
