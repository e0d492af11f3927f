// Stands in for io.realm.RealmObject (Realm Java): the base of the model classes. A managed
// object is one the in-memory store (RealmStore) keeps; its fields are the stored values.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that keeps this object, or null while it is unmanaged (or deleted). */
    transient volatile RealmStore realm$store;

    /**
     * Deletes this object from its store and unlinks it from every link and list. An object that
     * was set on a managed one inside the running transaction and not yet copied in is unlinked
     * from the default store.
     */
    public final void deleteFromRealm() {
        RealmStore store = realm$store;
        if (store == null) {
            store = Realm.storeInTransaction();
            if (store == null) {
                throw new IllegalArgumentException(
                        "This object is not managed by Realm, so it cannot be deleted.");
            }
        }
        store.delete(this);
    }
}
