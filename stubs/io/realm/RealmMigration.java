// Stands in for io.realm.RealmMigration (Realm Java): run when a store is opened with a higher
// schema version than it was created with.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
