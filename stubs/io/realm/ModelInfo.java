// Part of the in-memory stand-in for Realm Java (io.realm): what the store knows of a model
// class, read by reflection: its persisted fields, its primary key and its backlink fields.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    enum Kind { VALUE, LINK, LIST }

    static final class Prop {
        final Field field;
        final Kind kind;

        Prop(Field field, Kind kind) {
            this.field = field;
            this.kind = kind;
        }

        Object get(Object target) {
            try {
                return field.get(target);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object target, Object value) {
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Backlink {
        final Field field;
        final Class<?> sourceClass;
        final String sourceField;

        Backlink(Field field, Class<?> sourceClass, String sourceField) {
            this.field = field;
            this.sourceClass = sourceClass;
            this.sourceField = sourceField;
        }
    }

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Prop> props;
    final Map<String, Prop> byName;
    final Prop primaryKey;
    final List<Backlink> backlinks;
    final Map<String, Backlink> backlinksByName;
    private final Constructor<?> constructor;

    static ModelInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    static boolean isModel(Object value) {
        return value instanceof RealmModel;
    }

    private ModelInfo(Class<?> type) {
        this.type = type;
        List<Prop> props = new ArrayList<>();
        Map<String, Prop> byName = new LinkedHashMap<>();
        List<Backlink> backlinks = new ArrayList<>();
        Map<String, Backlink> backlinksByName = new LinkedHashMap<>();
        Prop primaryKey = null;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                LinkingObjects linking = f.getAnnotation(LinkingObjects.class);
                if (linking != null) {
                    Backlink b = new Backlink(f, elementClass(f), linking.value());
                    backlinks.add(b);
                    backlinksByName.put(f.getName(), b);
                    continue;
                }
                Kind kind;
                if (RealmList.class.isAssignableFrom(f.getType())) {
                    kind = Kind.LIST;
                } else if (RealmModel.class.isAssignableFrom(f.getType())) {
                    kind = Kind.LINK;
                } else {
                    kind = Kind.VALUE;
                }
                Prop p = new Prop(f, kind);
                props.add(p);
                byName.put(f.getName(), p);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = p;
                }
            }
        }
        this.props = Collections.unmodifiableList(props);
        this.byName = byName;
        this.primaryKey = primaryKey;
        this.backlinks = Collections.unmodifiableList(backlinks);
        this.backlinksByName = backlinksByName;
        try {
            // Any constructor without arguments is used here, whatever its access; Realm's
            // annotation processor rejects a model class that declares other constructors without
            // also declaring a public one with no arguments.
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    private static Class<?> elementClass(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        throw new IllegalArgumentException("@LinkingObjects field " + f.getName() + " needs an element type");
    }

    Object newInstance() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /** The primary key of an object in the form the index keeps it (integral numbers as Long). */
    Object keyOf(Object object) {
        return normalizeKey(primaryKey.get(object));
    }

    static Object normalizeKey(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
