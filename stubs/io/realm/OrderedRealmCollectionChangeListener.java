// Stands in for io.realm.OrderedRealmCollectionChangeListener (Realm Java): called on the adding
// thread's looper after a commit changed the collection.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
