// Stands in for io.realm.RealmModel (Realm Java): the marker of classes the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
