// Stands in for io.realm.RealmQuery (Realm Java): conditions on field paths ("a.b", also through
// lists: any element may match), joined by AND with or() between groups, then sort and limit.
package io.realm;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> type;
    private final Supplier<List<E>> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;
    private long limit = -1;
    private boolean alwaysFalse;

    RealmQuery(RealmStore store, Class<E> type, Supplier<List<E>> source) {
        this.store = store;
        this.type = type;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> same(v, value), false);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> same(v, value), false);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> same(v, value), false);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> same(v, value), false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, v -> !same(v, value), false);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return condition(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value), false);
    }

    /** Empty lists and backlinks, empty strings and byte arrays. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return condition(fieldName, v -> v == null
                ? false
                : v instanceof Collection ? ((Collection<?>) v).isEmpty()
                : v instanceof String ? ((String) v).isEmpty()
                : v instanceof byte[] && ((byte[]) v).length == 0, true);
    }

    public RealmQuery<E> alwaysFalse() {
        alwaysFalse = true;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Ends the current group of AND-ed conditions; the query matches when any group does. */
    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        check(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // ---- results

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, type, this::evaluate);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The largest value of a number field (Long for whole numbers), or null when none. */
    public Number max(String fieldName) {
        return extreme(fieldName, true);
    }

    public Number min(String fieldName) {
        return extreme(fieldName, false);
    }

    private Number extreme(String fieldName, boolean max) {
        check(fieldName);
        Number best = null;
        for (E e : evaluate()) {
            for (Object v : values(e, fieldName, false)) {
                if (v instanceof Number) {
                    Number n = (Number) v;
                    if (best == null || (max ? compare(n, best) > 0 : compare(n, best) < 0)) {
                        best = n;
                    }
                }
            }
        }
        if (best == null || best instanceof Double || best instanceof Float) {
            return best == null ? null : best.doubleValue();
        }
        return best.longValue();
    }

    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        if (alwaysFalse) {
            return found;
        }
        for (E e : source.get()) {
            if (matches(e)) {
                found.add(e);
            }
        }
        if (sortField != null) {
            final int sign = sortOrder == Sort.ASCENDING ? 1 : -1;
            found.sort((a, b) -> sign * compare(first(a), first(b)));
        }
        if (limit >= 0 && found.size() > limit) {
            return new ArrayList<>(found.subList(0, (int) limit));
        }
        return found;
    }

    private Object first(E e) {
        List<Object> vs = values(e, sortField, false);
        return vs.isEmpty() ? null : vs.get(0);
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> p : group) {
                if (!p.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test, boolean wholeCollection) {
        check(fieldName);
        groups.get(groups.size() - 1).add(object -> {
            for (Object v : values(object, fieldName, wholeCollection)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    /** Fails as Realm does on a field path that the model class does not have. */
    private void check(String path) {
        if (type == null || !RealmModel.class.isAssignableFrom(type)) {
            return;
        }
        Class<?> c = type;
        for (String segment : path.split("\\.")) {
            if (c == null) {
                throw new IllegalArgumentException("Invalid query: '" + path + "' goes past a value field.");
            }
            ModelInfo info = ModelInfo.of(c);
            ModelInfo.Prop p = info.byName.get(segment);
            ModelInfo.Backlink b = info.backlinksByName.get(segment);
            if (p == null && b == null) {
                throw new IllegalArgumentException("Invalid query: field '" + segment + "' not found in class '"
                        + c.getSimpleName() + "'.");
            }
            if (b != null) {
                c = b.sourceClass;
            } else if (p.kind == ModelInfo.Kind.LINK) {
                c = p.field.getType();
            } else if (p.kind == ModelInfo.Kind.LIST) {
                c = elementClass(p.field.getGenericType());
            } else {
                c = null;
            }
        }
    }

    private static Class<?> elementClass(Type t) {
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) arg)) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    /** The values a path reaches from the object; lists on the way are expanded. */
    static List<Object> values(Object object, String path, boolean keepLastCollection) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] segments = path.split("\\.");
        for (int s = 0; s < segments.length; s++) {
            boolean last = s == segments.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object v = read(o, segments[s]);
                if (v instanceof Collection && !(last && keepLastCollection)) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private static Object read(Object object, String name) {
        if (!ModelInfo.isModel(object)) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' on a value.");
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        ModelInfo.Prop p = info.byName.get(name);
        if (p != null) {
            return p.get(object);
        }
        ModelInfo.Backlink b = info.backlinksByName.get(name);
        if (b == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + object.getClass().getSimpleName() + "'.");
        }
        try {
            Object v = b.field.get(object);
            return v != null ? v : new ArrayList<>();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare((Number) a, (Number) b) == 0;
        }
        return a.equals(b);
    }

    private static boolean integral(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    private static int compare(Number a, Number b) {
        if (integral(a) && integral(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    /** Sort order: null first, then numbers, booleans, dates and strings by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare((Number) a, (Number) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
