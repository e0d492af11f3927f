/*
 * Maps a Realm table of three nullable integer counts onto Java objects. The proxy subclass reads
 * and writes its current row through a ProxyState, and static helpers build the expected schema,
 * turn JSON into rows, copy unmanaged objects into a Realm, bulk-insert them and make detached
 * copies. Column positions are resolved once into FreeCountColumnInfo and read by every accessor
 * and helper. A proxy gets its Realm, row and column info only from the object context that
 * newProxyInstance fills just before construction and clears right after, so that set, construct,
 * clear order must hold. Equality and hashing follow the row's identity, not the stored counts.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed FreeCount: every accessor goes to the bound row instead of to the superclass fields,
 * so values are read live from the Realm on each call.
 */
public class de_selvivo_android_model_FreeCountRealmProxy extends de.selvivo.android.model.FreeCount
    implements RealmObjectProxy, de_selvivo_android_model_FreeCountRealmProxyInterface {

    /**
     * Holds the column position of each of the three properties plus the highest column index,
     * resolved by name from the live schema so that the accessors never look columns up again.
     */
    static final class FreeCountColumnInfo extends ColumnInfo {
        long videosIndex;
        long questionsIndex;
        long topicReviewsIndex;
        long maxColumnIndexValue;

        FreeCountColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for the three columns registered below; adding a property means raising
            // this count and adding a matching addColumnDetails call and copy line.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FreeCount");
            this.videosIndex = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.questionsIndex = addColumnDetails("questions", "questions", objectSchemaInfo);
            this.topicReviewsIndex = addColumnDetails("topicReviews", "topicReviews", objectSchemaInfo);
            // Read by copy() to size the OsObjectBuilder, so it must cover every column index
            // above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag and copy(src, this) then
         * carries over all four index fields.
         */
        FreeCountColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FreeCountColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be FreeCountColumnInfo or the casts throw ClassCastException; any
         * new index field has to be copied here too, or copies would keep a stale zero position.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FreeCountColumnInfo src = (FreeCountColumnInfo) rawSrc;
            final FreeCountColumnInfo dst = (FreeCountColumnInfo) rawDst;
            dst.videosIndex = src.videosIndex;
            dst.questionsIndex = src.questionsIndex;
            dst.topicReviewsIndex = src.topicReviewsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor, equals and hashCode dereference
     * it and this field.
     */
    private FreeCountColumnInfo columnInfo;
    private ProxyState<de.selvivo.android.model.FreeCount> proxyState;

    @SuppressWarnings("unused")
    public static final class ClassNameHelper {
        /**
         * Must stay equal to the "FreeCount" names used in the column info, the expected schema
         * and getSimpleClassName, since all of them name the same table.
         */
        public static final String INTERNAL_CLASS_NAME = "FreeCount";
    }

    de_selvivo_android_model_FreeCountRealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have set it
        // by the time this body runs. Until this call the setters see the state as under
        // construction and follow their default-value branch.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once: a second call keeps the existing state instead of rebinding
        // the proxy to whatever row the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The context carries the Realm, row, column info, default-value flag and excluded fields
        // that newProxyInstance set just before constructing; if it was not set, the proxy is
        // bound to whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FreeCountColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<de.selvivo.android.model.FreeCount>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$videos() {
        // Validates the Realm before touching the row, so a read on an unusable Realm fails here
        // instead of in native code.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.videosIndex)) {
            return null;
        }
        // The column holds a long; the cast keeps only its low 32 bits, so a stored 4294967301
        // reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.videosIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$videos(Integer value) {
        // While the proxy is still being built, writes are applied only if the context allowed
        // default values; newProxyInstance passes false, so writes made during its construction
        // are dropped and the row keeps its stored value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videosIndex, row.getIndex(), true);
                return;
            }
            // Goes through the table with the final true argument marking the write as a default
            // value, instead of through the row used after construction.
            row.getTable().setLong(columnInfo.videosIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write validates the Realm first, then stores a null or the
        // unboxed int widened to long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videosIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.videosIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$questions() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.questionsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.questionsIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$questions(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.questionsIndex, row.getIndex(), value, true);
            return;
        }

        // Same two-phase write as realmSet$videos, on the questions column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionsIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.questionsIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$topicReviews() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.topicReviewsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.topicReviewsIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$topicReviews(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicReviewsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.topicReviewsIndex, row.getIndex(), value, true);
            return;
        }

        // Same two-phase write as realmSet$videos, on the topicReviews column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicReviewsIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.topicReviewsIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Three persisted and no computed properties, matching the three columns in
        // FreeCountColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FreeCount", 3, 0);
        // The three false flags leave each property without primary key, index or required marker,
        // so each column accepts null, which is why the accessors use Integer.
        builder.addPersistedProperty("videos", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("questions", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("topicReviews", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves positions against the schema actually opened, which can differ from the expected
     * schema above.
     */
    public static FreeCountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FreeCountColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FreeCount";
    }

    /**
     * Creates the row first, then applies only the keys present in the JSON: a missing key leaves
     * the column as created, while an explicit JSON null stores null. A non-numeric value makes
     * getInt throw JSONException after the row already exists.
     */
    public static de.selvivo.android.model.FreeCount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // True lets the setters write while the new proxy is still under construction; the empty
        // list excludes no fields.
        de.selvivo.android.model.FreeCount obj = realm.createObjectInternal(de.selvivo.android.model.FreeCount.class, true, Collections.<String>emptyList());
        final de_selvivo_android_model_FreeCountRealmProxyInterface objProxy = (de_selvivo_android_model_FreeCountRealmProxyInterface) obj;
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                objProxy.realmSet$videos(null);
            } else {
                objProxy.realmSet$videos((int) json.getInt("videos"));
            }
        }
        if (json.has("questions")) {
            if (json.isNull("questions")) {
                objProxy.realmSet$questions(null);
            } else {
                objProxy.realmSet$questions((int) json.getInt("questions"));
            }
        }
        if (json.has("topicReviews")) {
            if (json.isNull("topicReviews")) {
                objProxy.realmSet$topicReviews(null);
            } else {
                objProxy.realmSet$topicReviews((int) json.getInt("topicReviews"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static de.selvivo.android.model.FreeCount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills a plain unmanaged object first and only copies it into the Realm once the whole
        // JSON object has been read.
        final de.selvivo.android.model.FreeCount obj = new de.selvivo.android.model.FreeCount();
        final de_selvivo_android_model_FreeCountRealmProxyInterface objProxy = (de_selvivo_android_model_FreeCountRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("videos")) {
                // nextInt throws NumberFormatException for a value that is not exactly an int,
                // such as 1.5.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videos((int) reader.nextInt());
                } else {
                    // The null token has to be consumed before the next name can be read, which is
                    // why it is skipped and not just ignored.
                    reader.skipValue();
                    objProxy.realmSet$videos(null);
                }
            } else if (name.equals("questions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$questions((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$questions(null);
                }
            } else if (name.equals("topicReviews")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$topicReviews((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$topicReviews(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields do not break the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    private static de_selvivo_android_model_FreeCountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // False here makes setter calls during construction ignored; the empty list excludes no
        // fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(de.selvivo.android.model.FreeCount.class), false, Collections.<String>emptyList());
        de_selvivo_android_model_FreeCountRealmProxy obj = new de_selvivo_android_model_FreeCountRealmProxy();
        // Clearing right after construction keeps a later proxy from picking up this row.
        objectContext.clear();
        return obj;
    }

    public static de.selvivo.android.model.FreeCount copyOrUpdate(Realm realm, FreeCountColumnInfo columnInfo, de.selvivo.android.model.FreeCount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at the same path is returned as is; one managed on
        // another thread is rejected before any copy starts.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made in the current operation, so an
        // object reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.selvivo.android.model.FreeCount) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all three values at once through an OsObjectBuilder, creates the row, then wraps it
     * in a fresh proxy.
     */
    public static de.selvivo.android.model.FreeCount copy(Realm realm, FreeCountColumnInfo columnInfo, de.selvivo.android.model.FreeCount newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.selvivo.android.model.FreeCount) cachedRealmObject;
        } else {
            de_selvivo_android_model_FreeCountRealmProxyInterface realmObjectSource = (de_selvivo_android_model_FreeCountRealmProxyInterface) newObject;

            Table table = realm.getTable(de.selvivo.android.model.FreeCount.class);
            // The builder is sized from maxColumnIndexValue, so that value must cover every index
            // passed to addInteger.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            builder.addInteger(columnInfo.videosIndex, realmObjectSource.realmGet$videos());
            builder.addInteger(columnInfo.questionsIndex, realmObjectSource.realmGet$questions());
            builder.addInteger(columnInfo.topicReviewsIndex, realmObjectSource.realmGet$topicReviews());

            de_selvivo_android_model_FreeCountRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Recorded after creation so later references to the same source object in this
            // operation reuse the new copy.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Returns the row index of the inserted object without creating a proxy. A proxy already
     * managed by a Realm at the same path is not copied; its own row index is returned.
     */
    public static long insert(Realm realm, de.selvivo.android.model.FreeCount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(de.selvivo.android.model.FreeCount.class);
        long tableNativePtr = table.getNativePtr();
        FreeCountColumnInfo columnInfo = (FreeCountColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.FreeCount.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, keyed by the source object, with the new row index
        // as value.
        cache.put(object, rowIndex);
        Integer videosObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$videos();
        // A null count is not written, so that column keeps whatever the freshly created row
        // holds.
        if (videosObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.videosIndex, rowIndex, videosObj, false);
        }
        Integer questionsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$questions();
        if (questionsObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.questionsIndex, rowIndex, questionsObj, false);
        }
        Integer topicReviewsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$topicReviews();
        if (topicReviewsObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topicReviewsIndex, rowIndex, topicReviewsObj, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table and column info once for the whole batch; objects already in the cache
     * are skipped, so an iterator yielding the same object twice inserts one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(de.selvivo.android.model.FreeCount.class);
        long tableNativePtr = table.getNativePtr();
        FreeCountColumnInfo columnInfo = (FreeCountColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.FreeCount.class);
        de.selvivo.android.model.FreeCount object = null;
        while (objects.hasNext()) {
            object = (de.selvivo.android.model.FreeCount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already in this Realm is recorded under its own row index and
                        // gets no new row.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer videosObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$videos();
                if (videosObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.videosIndex, rowIndex, videosObj, false);
                }
                Integer questionsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$questions();
                if (questionsObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.questionsIndex, rowIndex, questionsObj, false);
                }
                Integer topicReviewsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$topicReviews();
                if (topicReviewsObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.topicReviewsIndex, rowIndex, topicReviewsObj, false);
                }
            }
        }
    }

    /**
     * Without a primary key there is no existing row to match, so this always creates a new row;
     * unlike insert, it writes nulls explicitly for null counts.
     */
    public static long insertOrUpdate(Realm realm, de.selvivo.android.model.FreeCount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(de.selvivo.android.model.FreeCount.class);
        long tableNativePtr = table.getNativePtr();
        FreeCountColumnInfo columnInfo = (FreeCountColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.FreeCount.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer videosObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$videos();
        if (videosObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.videosIndex, rowIndex, videosObj, false);
        } else {
            // Writes null explicitly instead of leaving the new row's initial value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.videosIndex, rowIndex, false);
        }
        Integer questionsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$questions();
        if (questionsObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.questionsIndex, rowIndex, questionsObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionsIndex, rowIndex, false);
        }
        Integer topicReviewsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$topicReviews();
        if (topicReviewsObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topicReviewsIndex, rowIndex, topicReviewsObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicReviewsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single-object insertOrUpdate: same cache skipping as the batch insert, and
     * explicit nulls for null counts.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(de.selvivo.android.model.FreeCount.class);
        long tableNativePtr = table.getNativePtr();
        FreeCountColumnInfo columnInfo = (FreeCountColumnInfo) realm.getSchema().getColumnInfo(de.selvivo.android.model.FreeCount.class);
        de.selvivo.android.model.FreeCount object = null;
        while (objects.hasNext()) {
            object = (de.selvivo.android.model.FreeCount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer videosObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$videos();
                if (videosObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.videosIndex, rowIndex, videosObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videosIndex, rowIndex, false);
                }
                Integer questionsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$questions();
                if (questionsObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.questionsIndex, rowIndex, questionsObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionsIndex, rowIndex, false);
                }
                Integer topicReviewsObj = ((de_selvivo_android_model_FreeCountRealmProxyInterface) object).realmGet$topicReviews();
                if (topicReviewsObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.topicReviewsIndex, rowIndex, topicReviewsObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicReviewsIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns a plain object holding the row's three values, cut off from the Realm, or null
     * beyond maxDepth or for a null source.
     */
    public static de.selvivo.android.model.FreeCount createDetachedCopy(de.selvivo.android.model.FreeCount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Depth example: an object cached at depth 2 and met again at depth 3 is returned as is,
        // while meeting it at depth 1 lowers minDepth to 1 and copies the values again into the
        // same unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.selvivo.android.model.FreeCount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new de.selvivo.android.model.FreeCount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (de.selvivo.android.model.FreeCount) cachedObject.object;
            }
            unmanagedObject = (de.selvivo.android.model.FreeCount) cachedObject.object;
            // Keeps the cached entry at the shallowest depth where the object has been seen.
            cachedObject.minDepth = currentDepth;
        }
        de_selvivo_android_model_FreeCountRealmProxyInterface unmanagedCopy = (de_selvivo_android_model_FreeCountRealmProxyInterface) unmanagedObject;
        de_selvivo_android_model_FreeCountRealmProxyInterface realmSource = (de_selvivo_android_model_FreeCountRealmProxyInterface) realmObject;
        // Each getter here reads the managed row, so the copy holds the values current at this
        // moment.
        unmanagedCopy.realmSet$videos(realmSource.realmGet$videos());
        unmanagedCopy.realmSet$questions(realmSource.realmGet$questions());
        unmanagedCopy.realmSet$topicReviews(realmSource.realmGet$topicReviews());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checks validity first so a closed Realm or deleted row yields a fixed text instead of an
        // exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Gives for example FreeCount = proxy[{videos:3},{questions:null},{topicReviews:0}].
        StringBuilder stringBuilder = new StringBuilder("FreeCount = proxy[");
        stringBuilder.append("{videos:");
        stringBuilder.append(realmGet$videos() != null ? realmGet$videos() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questions:");
        stringBuilder.append(realmGet$questions() != null ? realmGet$questions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicReviews:");
        stringBuilder.append(realmGet$topicReviews() != null ? realmGet$topicReviews() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from where the row lives (Realm path, table name, row index), not from
        // the counts, so it stays the same when the values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for index 5 the high half is zero and this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a proxy never equals an unmanaged FreeCount even with
        // the same counts.
        if (o == null || getClass() != o.getClass()) return false;

        de_selvivo_android_model_FreeCountRealmProxy aFreeCount = (de_selvivo_android_model_FreeCountRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFreeCount.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFreeCount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies that reach the same row by separate queries are equal, since only path,
        // table and row index are compared.
        if (proxyState.getRow$realm().getIndex() != aFreeCount.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
