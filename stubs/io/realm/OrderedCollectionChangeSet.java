// Stands in for io.realm.OrderedCollectionChangeSet (Realm Java): the positions that a commit
// removed (in the old collection), inserted and changed (in the new one).
package io.realm;

public interface OrderedCollectionChangeSet {
    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();
}
