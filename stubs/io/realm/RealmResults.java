// Stands in for io.realm.RealmResults (Realm Java): the live result of a query or a backlink.
// Each read sees the store as it is now (outside write transactions the last result is reused
// until the next commit); an iterator runs over the elements as they were when it began.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmStore store;
    private final Class<E> type;
    private final Supplier<List<E>> evaluation;
    private volatile List<E> cache;
    private volatile long cacheVersion = -1;

    RealmResults(RealmStore store, Class<E> type, Supplier<List<E>> evaluation) {
        this.store = store;
        this.type = type;
        this.evaluation = evaluation;
    }

    /** The objects of sourceClass whose link or list field sourceField points at target. */
    @SuppressWarnings("unchecked")
    static <S> RealmResults<S> backlinks(RealmStore store, Class<S> sourceClass, String sourceField, Object target) {
        final ModelInfo.Prop prop = ModelInfo.of(sourceClass).byName.get(sourceField);
        if (prop == null || prop.kind == ModelInfo.Kind.VALUE) {
            throw new IllegalArgumentException("No link or list field '" + sourceField + "' in " + sourceClass.getName());
        }
        return new RealmResults<>(store, sourceClass, () -> {
            List<S> found = new ArrayList<>();
            for (Object row : store.rows(sourceClass)) {
                Object v = prop.get(row);
                boolean links = v == target;
                if (prop.kind == ModelInfo.Kind.LIST && v != null) {
                    for (Object e : (RealmList<?>) v) {
                        if (e == target) {
                            links = true;
                            break;
                        }
                    }
                }
                if (links) {
                    found.add((S) row);
                }
            }
            return found;
        });
    }

    private List<E> current() {
        if (store == null) {
            return Collections.unmodifiableList(evaluation.get());
        }
        long version = store.version();
        List<E> cached = cache;
        if (cached != null && cacheVersion == version && !store.isWriting()) {
            return cached;
        }
        List<E> fresh = Collections.unmodifiableList(new ArrayList<>(evaluation.get()));
        if (!store.isWriting()) {
            cache = fresh;
            cacheVersion = version;
        }
        return fresh;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return current().iterator();
    }

    public E first() {
        List<E> list = current();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, type, this::current);
    }

    /** The listener runs on this thread's looper after each commit that changes these results. */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (store == null) {
            throw new IllegalStateException("These results are not managed by a Realm.");
        }
        store.subscribe(this, listener);
    }

    /**
     * A null listener is ignored in this stub, unlike Realm, which throws IllegalArgumentException
     * for it.
     */
    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (store != null) {
            store.unsubscribe(this, listener);
        }
    }
}
