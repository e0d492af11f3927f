// Stands in for io.realm.DynamicRealmObject (Realm Java): a stored object seen by field name, as
// a migration's transform gets it.
package io.realm;

public class DynamicRealmObject {

    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    public void setBoolean(String fieldName, boolean value) {
        ModelInfo.Prop p = ModelInfo.of(object.getClass()).byName.get(fieldName);
        if (p == null || (p.field.getType() != boolean.class && p.field.getType() != Boolean.class)) {
            throw new IllegalArgumentException("No boolean field '" + fieldName + "' in "
                    + object.getClass().getSimpleName());
        }
        p.set(object, value);
    }
}
