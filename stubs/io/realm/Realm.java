// Stands in for io.realm.Realm (Realm Java), whose native library runs only on Android: an
// instance on the in-memory store of its configuration's file (its name in the app's files
// directory, as Realm keeps it). Instances are kept per thread and
// counted like Realm's, and close() leaves earlier results readable.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static volatile RealmConfiguration defaultConfiguration;
    /** The app's files directory, where Realm keeps its files. */
    static volatile java.io.File directory;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private int references;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Sets up Realm for the app; the default configuration becomes "default.realm" until set. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        directory = context.getFilesDir();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> open = INSTANCES.get();
        Realm realm = open.get(RealmStore.path(configuration));
        if (realm == null) {
            realm = new Realm(configuration, RealmStore.open(configuration));
            open.put(realm.store.name, realm);
        }
        realm.references++;
        return realm;
    }

    /** The default store, when this thread is inside a write transaction on it. */
    static RealmStore storeInTransaction() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            return null;
        }
        RealmStore store = RealmStore.open(configuration);
        return store.isInTransaction() ? store : null;
    }

    /**
     * Works on a closed instance too; Realm throws IllegalStateException once the instance is
     * closed.
     */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, () -> {
            List<E> rows = new ArrayList<>();
            for (Object row : store.rows(clazz)) {
                rows.add(clazz.cast(row));
            }
            return rows;
        });
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the block in a write transaction; if it throws, every change it made is undone. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        store.begin();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            store.rollback();
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RuntimeException(e);
        }
        store.commit();
    }

    /**
     * Stores a copy of an unmanaged object (and what it links to) and returns the managed one:
     * an object whose primary key is stored overwrites that one in place. A managed object of
     * this Realm comes back as it is.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.copyToStore(object, true);
    }

    /** Like copyToRealmOrUpdate, without returning the object; objects without a key are added. */
    public void insertOrUpdate(RealmModel object) {
        store.copyToStore(object, false);
    }

    /** A detached deep copy: later writes don't reach it, and its backlinks are empty. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    /** Like copyFromRealm(E); this stand-in copies every level whatever the depth. */
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        return copyFromRealm(realmObject);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add((E) RealmStore.copyOut(object, done));
        }
        return copies;
    }

    /** Delivers the change notifications that are waiting for this thread. */
    public void refresh() {
        store.deliverPending();
    }

    public boolean isClosed() {
        return references == 0;
    }

    /** Closes this thread's instance once every getDefaultInstance() has been closed. */
    @Override
    public void close() {
        // Any thread may close here; Realm throws IllegalStateException when an instance is closed
        // from a thread other than the one that opened it.
        if (references > 0 && --references == 0) {
            Map<String, Realm> open = INSTANCES.get();
            if (open.get(store.name) == this) {
                open.remove(store.name);
            }
        }
    }
}
