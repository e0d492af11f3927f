// Stands in for io.realm.RealmList (Realm Java): a list field of a model. Copy on write, so that
// iteration runs over the elements as they were when it began, whatever other threads write.
package io.realm;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E>, RandomAccess {

    private static final Object[] EMPTY = new Object[0];

    private volatile Object[] items = EMPTY;

    /** The store of the managed object this list belongs to, or null. */
    transient volatile RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items = Arrays.copyOf(objects, objects.length, Object[].class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        Object[] a = items;
        if (index < 0 || index >= a.length) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + a.length);
        }
        return (E) a[index];
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    @Override
    public int size() {
        return items.length;
    }

    /** On a managed list inside its store's transaction, an object is copied in first, as Realm does. */
    @SuppressWarnings("unchecked")
    private E manage(E element) {
        RealmStore s = store;
        // Outside a transaction the element goes in as it is, unlike Realm, which throws
        // IllegalStateException when a managed list is changed outside a write transaction.
        if (s != null && element instanceof RealmModel && RealmStore.storeOf(element) != s && s.isInTransaction()) {
            return (E) s.copyToStore(element, false);
        }
        return element;
    }

    @Override
    public E set(int index, E element) {
        return replace(index, manage(element));
    }

    private synchronized E replace(int index, E element) {
        E old = get(index);
        Object[] a = items.clone();
        a[index] = element;
        items = a;
        return old;
    }

    @Override
    public void add(int index, E element) {
        insert(index, manage(element));
    }

    private synchronized void insert(int index, E element) {
        Object[] a = items;
        if (index < 0 || index > a.length) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + a.length);
        }
        Object[] b = new Object[a.length + 1];
        System.arraycopy(a, 0, b, 0, index);
        b[index] = element;
        System.arraycopy(a, index, b, index + 1, a.length - index);
        items = b;
        modCount++;
    }

    @Override
    public synchronized E remove(int index) {
        E old = get(index);
        Object[] a = items;
        Object[] b = new Object[a.length - 1];
        System.arraycopy(a, 0, b, 0, index);
        System.arraycopy(a, index + 1, b, index, a.length - index - 1);
        items = b;
        modCount++;
        return old;
    }

    @Override
    public synchronized void clear() {
        items = EMPTY;
        modCount++;
    }

    /** Iterates over the elements as they are now; remove() takes out the element last returned. */
    @Override
    public Iterator<E> iterator() {
        // The snapshot never throws when the list changes during iteration, unlike Realm's
        // iterator, which throws ConcurrentModificationException.
        final Object[] a = items;
        return new Iterator<E>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < a.length;
            }

            @Override
            @SuppressWarnings("unchecked")
            public E next() {
                if (next >= a.length) {
                    throw new NoSuchElementException();
                }
                return (E) a[next++];
            }

            @Override
            public void remove() {
                if (next == 0) {
                    throw new IllegalStateException();
                }
                removeFirstIdentical(a[next - 1]);
            }
        };
    }

    /** A query over the elements this list holds when the query runs. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        // This works on an unmanaged list too, with a null store and type when no element is
        // non-null, unlike Realm, which throws UnsupportedOperationException for where() on an
        // unmanaged list.
        Object[] a = items;
        RealmStore store = null;
        Class<E> type = null;
        for (Object e : a) {
            if (e != null) {
                store = RealmStore.storeOf(e);
                type = (Class<E>) e.getClass();
                break;
            }
        }
        return new RealmQuery<>(store, type, () -> Arrays.asList((E[]) items.clone()));
    }

    /** Deletes every element from its store (unlinking it everywhere) and empties the list. */
    public boolean deleteAllFromRealm() {
        // Only RealmObject elements are deleted and an unmanaged list is accepted, unlike Realm,
        // which throws UnsupportedOperationException on an unmanaged list.
        Object[] a = items;
        for (Object e : a) {
            if (e instanceof RealmObject) {
                ((RealmObject) e).deleteFromRealm();
            }
        }
        clear();
        return a.length > 0;
    }

    synchronized void setAll(List<?> elements) {
        items = elements.toArray();
        modCount++;
    }

    private synchronized void removeFirstIdentical(Object element) {
        Object[] a = items;
        for (int i = 0; i < a.length; i++) {
            if (a[i] == element) {
                remove(i);
                return;
            }
        }
    }

    synchronized void removeIdentical(Object element) {
        Object[] a = items;
        int kept = 0;
        Object[] b = new Object[a.length];
        for (Object e : a) {
            if (e != element) {
                b[kept++] = e;
            }
        }
        if (kept != a.length) {
            items = Arrays.copyOf(b, kept);
            modCount++;
        }
    }
}
