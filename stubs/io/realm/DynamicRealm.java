// Stands in for io.realm.DynamicRealm (Realm Java): what a RealmMigration is given, the store
// being migrated, with its schema.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
