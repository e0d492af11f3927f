// Part of the in-memory stand-in for Realm Java (io.realm): one store per configuration file. It
// keeps the managed model objects themselves, per class and by primary key, and does the copying
// in and out, the deletes that unlink, the transactions with rollback and the change listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps all data in process memory only, so nothing outlives the process, and its rows are plain
 * Java objects that any thread can read; Realm writes to the file and confines managed objects to
 * the thread of their Realm, throwing on access from another.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Where the configuration's file would be: its name in the files directory of Realm.init. */
    static String path(RealmConfiguration config) {
        return Realm.directory == null ? config.getRealmFileName()
                : Realm.directory + "/" + config.getRealmFileName();
    }

    /**
     * The store of this configuration's file, made on first use. A store made with a lower
     * schema version is migrated first; a lower version than the store's is refused.
     */
    static RealmStore open(RealmConfiguration config) {
        RealmStore store;
        synchronized (STORES) {
            String path = path(config);
            store = STORES.get(path);
            if (store == null) {
                store = new RealmStore(path, config.getSchemaVersion());
                STORES.put(store.name, store);
                return store;
            }
        }
        store.migrateTo(config);
        return store;
    }

    final String name;
    final RealmSchema schema;
    private long schemaVersion;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    private volatile long version;
    private Snapshot snapshot;
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.schema = new RealmSchema(this);
    }

    private void migrateTo(RealmConfiguration config) {
        long wanted = config.getSchemaVersion();
        if (wanted == schemaVersion) {
            return;
        }
        if (wanted < schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + wanted
                    + " is less than last set version " + schemaVersion + ".");
        }
        if (config.getMigration() == null) {
            // Realm signals a needed migration with RealmMigrationNeededException, not
            // IllegalStateException, so code that catches that type will not catch this one.
            throw new IllegalStateException("Migration is required for " + name + " from version "
                    + schemaVersion + " to " + wanted);
        }
        begin();
        boolean done = false;
        try {
            config.getMigration().migrate(new DynamicRealm(this), schemaVersion, wanted);
            schemaVersion = wanted;
            done = true;
        } finally {
            if (done) {
                commit();
            } else {
                rollback();
            }
        }
    }

    long version() {
        return version;
    }

    static RealmStore storeOf(Object object) {
        return object instanceof RealmObject ? ((RealmObject) object).realm$store : null;
    }

    private static void setStore(Object object, RealmStore store) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$store = store;
        }
    }

    // ---- rows

    synchronized List<Object> rows(Class<?> type) {
        List<Object> rows = tables.get(type);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized List<Class<?>> classes() {
        return new ArrayList<>(tables.keySet());
    }

    private synchronized Object find(Class<?> type, Object key) {
        Map<Object, Object> index = keys.get(type);
        return index == null ? null : index.get(key);
    }

    private synchronized void add(Object object, ModelInfo info) {
        tables.computeIfAbsent(info.type, t -> new ArrayList<>()).add(object);
        if (info.primaryKey != null) {
            keys.computeIfAbsent(info.type, t -> new HashMap<>()).put(info.keyOf(object), object);
        }
        setStore(object, this);
        for (ModelInfo.Backlink b : info.backlinks) {
            try {
                b.field.set(object, RealmResults.backlinks(this, b.sourceClass, b.sourceField, object));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized boolean remove(Object object) {
        Class<?> type = object.getClass();
        List<Object> rows = tables.get(type);
        if (rows == null) {
            return false;
        }
        boolean removed = false;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                removed = true;
                break;
            }
        }
        ModelInfo info = ModelInfo.of(type);
        if (removed && info.primaryKey != null) {
            Map<Object, Object> index = keys.get(type);
            Object key = info.keyOf(object);
            if (index != null && index.get(key) == object) {
                index.remove(key);
            }
        }
        // The removed object keeps its field values and reads as an unmanaged one; in Realm a
        // deleted object is invalid and reading its fields throws IllegalStateException.
        setStore(object, null);
        return removed;
    }

    // ---- transactions

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    boolean isWriting() {
        return writeLock.isLocked();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    void begin() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        writeLock.lock();
        snapshot = new Snapshot();
    }

    /** Objects that managed objects were given through their setters are copied in first. */
    void commit() {
        try {
            normalizeAll();
            snapshot = null;
            version++;
        } finally {
            writeLock.unlock();
        }
        for (Subscription s : subscriptions) {
            s.schedule();
        }
    }

    void rollback() {
        try {
            if (snapshot != null) {
                snapshot.restore();
            }
            snapshot = null;
            version++;
        } finally {
            writeLock.unlock();
        }
    }

    /** The state at the start of a transaction: every row's field values and list contents. */
    private final class Snapshot {
        private final Map<Class<?>, List<Object>> savedTables = new LinkedHashMap<>();
        private final Map<Class<?>, Map<Object, Object>> savedKeys = new HashMap<>();
        private final IdentityHashMap<Object, Object[]> values = new IdentityHashMap<>();

        Snapshot() {
            synchronized (RealmStore.this) {
                for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                    savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                    ModelInfo info = ModelInfo.of(e.getKey());
                    for (Object row : e.getValue()) {
                        Object[] saved = new Object[info.props.size() * 2];
                        for (int i = 0; i < info.props.size(); i++) {
                            ModelInfo.Prop p = info.props.get(i);
                            Object v = p.get(row);
                            saved[2 * i] = v;
                            if (p.kind == ModelInfo.Kind.LIST && v != null) {
                                saved[2 * i + 1] = new ArrayList<Object>((RealmList<?>) v);
                            }
                        }
                        values.put(row, saved);
                    }
                }
                for (Map.Entry<Class<?>, Map<Object, Object>> e : keys.entrySet()) {
                    savedKeys.put(e.getKey(), new HashMap<>(e.getValue()));
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            synchronized (RealmStore.this) {
                for (List<Object> rows : tables.values()) {
                    for (Object row : rows) {
                        if (!values.containsKey(row)) {
                            // Objects added during the rolled-back transaction become unmanaged
                            // but keep their values; Realm invalidates them, so reading them
                            // afterwards throws IllegalStateException.
                            setStore(row, null);
                        }
                    }
                }
                tables.clear();
                tables.putAll(savedTables);
                keys.clear();
                keys.putAll(savedKeys);
                for (Map.Entry<Object, Object[]> e : values.entrySet()) {
                    Object row = e.getKey();
                    Object[] saved = e.getValue();
                    ModelInfo info = ModelInfo.of(row.getClass());
                    for (int i = 0; i < info.props.size(); i++) {
                        ModelInfo.Prop p = info.props.get(i);
                        p.set(row, saved[2 * i]);
                        if (saved[2 * i + 1] != null) {
                            ((RealmList<Object>) saved[2 * i]).setAll((List<Object>) saved[2 * i + 1]);
                        }
                    }
                    setStore(row, RealmStore.this);
                }
            }
        }
    }

    // ---- copying in

    /**
     * Copies an unmanaged object graph in: objects with a primary key that is already stored are
     * overwritten in place, the rest are added. Managed objects of this store are kept as they
     * are (and what was set on them is copied in).
     */
    Object copyToStore(Object object, boolean upsertOnly) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        if (storeOf(object) == this) {
            adopt(object, done, Collections.newSetFromMap(new IdentityHashMap<>()));
            return object;
        }
        if (upsertOnly && ModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return copyIn(object, done);
    }

    private Object copyIn(Object src, IdentityHashMap<Object, Object> done) {
        if (src == null || storeOf(src) == this) {
            return src;
        }
        Object mapped = done.get(src);
        if (mapped != null) {
            return mapped;
        }
        ModelInfo info = ModelInfo.of(src.getClass());
        // An object whose primary key is already stored is overwritten in place even when
        // upsertOnly is false; Realm's copyToRealm throws RealmPrimaryKeyConstraintException for a
        // duplicate key.
        Object target = info.primaryKey == null ? null : find(info.type, info.keyOf(src));
        boolean fresh = target == null;
        if (fresh) {
            target = info.newInstance();
        }
        done.put(src, target);
        for (ModelInfo.Prop p : info.props) {
            if (p.kind == ModelInfo.Kind.VALUE) {
                p.set(target, copyValue(p.get(src)));
            }
        }
        if (fresh) {
            add(target, info);
        }
        for (ModelInfo.Prop p : info.props) {
            if (p.kind == ModelInfo.Kind.LINK) {
                p.set(target, copyIn(p.get(src), done));
            } else if (p.kind == ModelInfo.Kind.LIST) {
                RealmList<?> from = (RealmList<?>) p.get(src);
                List<Object> elements = new ArrayList<>();
                if (from != null) {
                    for (Object e : from) {
                        elements.add(ModelInfo.isModel(e) ? copyIn(e, done) : e);
                    }
                }
                managedListOf(p, target).setAll(elements);
            }
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static RealmList<Object> listOf(ModelInfo.Prop p, Object owner) {
        RealmList<Object> list = (RealmList<Object>) p.get(owner);
        if (list == null) {
            list = new RealmList<>();
            p.set(owner, list);
        }
        return list;
    }

    /** The list of a managed object's field, which from now on copies in what is added to it. */
    private RealmList<Object> managedListOf(ModelInfo.Prop p, Object owner) {
        RealmList<Object> list = listOf(p, owner);
        list.store = this;
        return list;
    }

    /** Copies in what was set on a managed object (and the managed objects it reaches). */
    private void adopt(Object managed, IdentityHashMap<Object, Object> done, Set<Object> visited) {
        if (!visited.add(managed)) {
            return;
        }
        ModelInfo info = ModelInfo.of(managed.getClass());
        for (ModelInfo.Prop p : info.props) {
            if (p.kind == ModelInfo.Kind.LINK) {
                Object v = p.get(managed);
                if (v != null && storeOf(v) != this) {
                    p.set(managed, copyIn(v, done));
                } else if (v != null) {
                    adopt(v, done, visited);
                }
            } else if (p.kind == ModelInfo.Kind.LIST) {
                RealmList<Object> list = managedListOf(p, managed);
                List<Object> elements = new ArrayList<>(list);
                boolean changed = false;
                for (int i = 0; i < elements.size(); i++) {
                    Object e = elements.get(i);
                    if (!ModelInfo.isModel(e)) {
                        continue;
                    }
                    if (storeOf(e) != this) {
                        elements.set(i, copyIn(e, done));
                        changed = true;
                    } else {
                        adopt(e, done, visited);
                    }
                }
                if (changed) {
                    list.setAll(elements);
                }
            }
        }
    }

    private void normalizeAll() {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Class<?> type : classes()) {
            for (Object row : rows(type)) {
                if (storeOf(row) == this) {
                    adopt(row, done, visited);
                }
            }
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    // ---- copying out

    /** A detached deep copy: links and lists copied, cycles kept, backlinks left empty. */
    static Object copyOut(Object src, IdentityHashMap<Object, Object> done) {
        if (src == null) {
            return null;
        }
        Object mapped = done.get(src);
        if (mapped != null) {
            return mapped;
        }
        ModelInfo info = ModelInfo.of(src.getClass());
        Object target = info.newInstance();
        done.put(src, target);
        for (ModelInfo.Prop p : info.props) {
            Object v = p.get(src);
            if (p.kind == ModelInfo.Kind.VALUE) {
                p.set(target, copyValue(v));
            } else if (p.kind == ModelInfo.Kind.LINK) {
                p.set(target, copyOut(v, done));
            } else if (v == null) {
                p.set(target, null);
            } else {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) v) {
                    list.add(ModelInfo.isModel(e) ? copyOut(e, done) : e);
                }
                p.set(target, list);
            }
        }
        for (ModelInfo.Backlink b : info.backlinks) {
            try {
                b.field.set(target, null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }

    // ---- deleting

    /** Removes the object and every link and list entry that points at it; nothing cascades. */
    void delete(Object object) {
        checkInTransaction();
        remove(object);
        for (Class<?> type : classes()) {
            ModelInfo info = ModelInfo.of(type);
            for (Object row : rows(type)) {
                for (ModelInfo.Prop p : info.props) {
                    Object v = p.get(row);
                    if (p.kind == ModelInfo.Kind.LINK && v == object) {
                        p.set(row, null);
                    } else if (p.kind == ModelInfo.Kind.LIST && v != null) {
                        ((RealmList<?>) v).removeIdentical(object);
                    }
                }
            }
        }
    }

    // ---- change listeners

    <E> void subscribe(RealmResults<E> results, OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        subscriptions.add(new Subscription(results, listener, new Handler(looper)));
    }

    void unsubscribe(RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener) {
        for (Subscription s : subscriptions) {
            if (s.results == results && s.listener == listener) {
                subscriptions.remove(s);
            }
        }
    }

    /** Delivers now, on this thread, the notifications that commits left for it. */
    void deliverPending() {
        for (Subscription s : subscriptions) {
            if (s.handler.getLooper().getThread() == Thread.currentThread() && s.pending.get()) {
                s.deliver();
            }
        }
    }

    private final class Subscription {
        final RealmResults<?> results;
        final OrderedRealmCollectionChangeListener<?> listener;
        final Handler handler;
        final AtomicBoolean pending = new AtomicBoolean();
        List<Object> last;
        List<Object[]> lastPrints;

        Subscription(RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener, Handler handler) {
            this.results = results;
            this.listener = listener;
            this.handler = handler;
            this.last = new ArrayList<>(results);
            this.lastPrints = prints(last);
        }

        void schedule() {
            if (pending.compareAndSet(false, true)) {
                handler.post(() -> {
                    if (pending.get()) {
                        deliver();
                    }
                });
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void deliver() {
            pending.set(false);
            if (!subscriptions.contains(this)) {
                return;
            }
            List<Object> now = new ArrayList<>(results);
            List<Object[]> nowPrints = prints(now);
            Map<Object, Integer> before = new IdentityHashMap<>();
            for (int i = 0; i < last.size(); i++) {
                before.put(last.get(i), i);
            }
            Set<Object> after = Collections.newSetFromMap(new IdentityHashMap<>());
            after.addAll(now);
            List<Integer> deletions = new ArrayList<>();
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changes = new ArrayList<>();
            for (int i = 0; i < last.size(); i++) {
                if (!after.contains(last.get(i))) {
                    deletions.add(i);
                }
            }
            for (int j = 0; j < now.size(); j++) {
                Integer i = before.get(now.get(j));
                if (i == null) {
                    insertions.add(j);
                } else if (!Arrays.deepEquals(lastPrints.get(i), nowPrints.get(j))) {
                    changes.add(j);
                }
            }
            boolean moved = deletions.isEmpty() && insertions.isEmpty() && !sameOrder(last, now);
            if (moved) {
                for (int i = 0; i < last.size(); i++) {
                    deletions.add(i);
                }
                for (int j = 0; j < now.size(); j++) {
                    insertions.add(j);
                }
                changes.clear();
            }
            last = now;
            lastPrints = nowPrints;
            if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) {
                return;
            }
            ChangeSet changeSet = new ChangeSet(toArray(deletions), toArray(insertions), toArray(changes));
            ((OrderedRealmCollectionChangeListener) listener).onChange(results, changeSet);
        }
    }

    private static boolean sameOrder(List<Object> a, List<Object> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }

    /** What a change of an object is told by: its values, and which objects it links to. */
    private static List<Object[]> prints(List<Object> objects) {
        List<Object[]> prints = new ArrayList<>();
        for (Object o : objects) {
            if (!ModelInfo.isModel(o)) {
                prints.add(new Object[] {o});
                continue;
            }
            ModelInfo info = ModelInfo.of(o.getClass());
            Object[] print = new Object[info.props.size()];
            for (int i = 0; i < print.length; i++) {
                ModelInfo.Prop p = info.props.get(i);
                Object v = p.get(o);
                if (p.kind == ModelInfo.Kind.LINK) {
                    print[i] = v == null ? null : System.identityHashCode(v);
                } else if (p.kind == ModelInfo.Kind.LIST) {
                    List<Object> ids = new ArrayList<>();
                    if (v != null) {
                        for (Object e : (RealmList<?>) v) {
                            ids.add(ModelInfo.isModel(e) ? System.identityHashCode(e) : e);
                        }
                    }
                    print[i] = ids.toArray();
                } else {
                    print[i] = copyValue(v);
                }
            }
            prints.add(print);
        }
        return prints;
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    private static final class ChangeSet implements OrderedCollectionChangeSet {
        private final int[] deletions;
        private final int[] insertions;
        private final int[] changes;

        ChangeSet(int[] deletions, int[] insertions, int[] changes) {
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
        }

        @Override
        public int[] getDeletions() {
            return deletions;
        }

        @Override
        public int[] getInsertions() {
            return insertions;
        }

        @Override
        public int[] getChanges() {
            return changes;
        }
    }
}
