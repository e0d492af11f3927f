// Stands in for io.realm.RealmSchema (Realm Java): the classes of a store by their simple names,
// the model classes it keeps plus those a migration created.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of the class, or null when the store has no class of this name. */
    public synchronized RealmObjectSchema get(String className) {
        RealmObjectSchema schema = schemas.get(className);
        if (schema != null) {
            return schema;
        }
        for (Class<?> type : store.classes()) {
            if (type.getSimpleName().equals(className)) {
                schema = new RealmObjectSchema(store, className, type);
                schemas.put(className, schema);
                return schema;
            }
        }
        // Only model classes beside a kept class are found here; Realm's schema holds every model
        // class of its modules.
        for (Class<?> type : store.classes()) {
            Class<?> sibling = sibling(type, className);
            if (sibling != null) {
                schema = new RealmObjectSchema(store, className, sibling);
                schemas.put(className, schema);
                return schema;
            }
        }
        return null;
    }

    public synchronized RealmObjectSchema create(String className) {
        if (get(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, className, null);
        schemas.put(className, schema);
        return schema;
    }

    /** A model class of that name beside one the store keeps (the store may hold none yet). */
    private static Class<?> sibling(Class<?> type, String className) {
        try {
            Class<?> c = Class.forName(type.getPackage().getName() + "." + className, false, type.getClassLoader());
            return RealmModel.class.isAssignableFrom(c) ? c : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
