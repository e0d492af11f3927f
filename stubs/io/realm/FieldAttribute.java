// Stands in for io.realm.FieldAttribute (Realm Java): attributes a migration gives a new field.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
