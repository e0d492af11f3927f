// Stands in for io.realm.OrderedRealmCollection (Realm Java): RealmList and RealmResults.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    /** The first element; throws IndexOutOfBoundsException when empty. */
    E first();

    /** A query over the elements of this collection. */
    RealmQuery<E> where();

    /** Deletes every element from its store (which unlinks them everywhere). */
    boolean deleteAllFromRealm();
}
