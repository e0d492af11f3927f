// Stands in for io.realm.annotations.LinkingObjects (Realm Java): a RealmResults field that the
// in-memory store fills with the live backlinks through the named field of the element class.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    /** The link or list field of the source class that points at this object. */
    String value();
}
