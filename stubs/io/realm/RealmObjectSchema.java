// Stands in for io.realm.RealmObjectSchema (Realm Java): the fields of one class of a store, the
// model class's persisted fields plus those a migration added, and transform over its objects.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    private final Class<?> type;
    private final Map<String, Object> addedFields = new LinkedHashMap<>();

    RealmObjectSchema(RealmStore store, String className, Class<?> type) {
        this.store = store;
        this.className = className;
        this.type = type;
    }

    public boolean hasField(String fieldName) {
        return addedFields.containsKey(fieldName)
                || (type != null && (ModelInfo.of(type).byName.containsKey(fieldName)
                || ModelInfo.of(type).backlinksByName.containsKey(fieldName)));
    }

    /**
     * The attributes are ignored in this stub, unlike Realm, where they make the field a primary
     * key, indexed or required.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return add(fieldName, fieldType);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, objectSchema);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, objectSchema);
    }

    private RealmObjectSchema add(String fieldName, Object fieldType) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        addedFields.put(fieldName, fieldType);
        return this;
    }

    /** Runs the function on every object of this class that the store keeps. */
    public RealmObjectSchema transform(Function function) {
        if (type != null) {
            for (Object row : store.rows(type)) {
                function.apply(new DynamicRealmObject(row));
            }
        }
        return this;
    }
}
