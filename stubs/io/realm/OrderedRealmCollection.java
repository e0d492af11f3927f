// Stands in for io.realm.OrderedRealmCollection (Realm Java): RealmList and RealmResults, as
// RealmRecyclerViewAdapter takes them.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
