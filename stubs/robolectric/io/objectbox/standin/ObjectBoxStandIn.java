/*
 * Plain stand-in for ObjectBox's native library on machines where none is served (Linux on Arm):
 * the in-memory store behind the Shadow* classes of this package, which Robolectric puts in place
 * of objectbox-java's native methods. It holds, per store directory, each entity's objects as
 * property values by property id, the values that the generated cursors' collect calls hand over.
 * Write transactions work on a copy that commit publishes, one writer at a time; read transactions
 * see the data committed when they began or were renewed. Ids, unique properties, reading objects
 * back (no-arg constructor, fields set by the model's property names, ToOne target ids, the
 * __boxStore field) and the query conditions follow what the app calls. The data of a directory
 * lives as long as the process and the store's marker file.
 */
package io.objectbox.standin;

import io.objectbox.exception.UniqueViolationException;
import io.objectbox.model.FlatStoreOptions;
import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;
import io.objectbox.model.ModelProperty;
import io.objectbox.model.PropertyFlags;
import io.objectbox.query.OrderFlags;
import io.objectbox.relation.ToOne;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Semaphore;
import java.util.function.Predicate;

final class ObjectBoxStandIn {

    private static final Map<Long, Object> handles = new HashMap<>();
    private static long lastHandle;
    /** Committed data by store directory: survives close and reopen of a store. */
    private static final Map<String, Data> dataByDirectory = new HashMap<>();

    private ObjectBoxStandIn() {
    }

    static final class Data {
        Map<Integer, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
        /** The id sequences: a put takes its id at once, kept even if its transaction is dropped. */
        final Map<Integer, Long> lastIds = new HashMap<>();
        final Semaphore writer = new Semaphore(1);
    }

    static final class PropertyModel {
        int id;
        String name;
        long flags;
        String virtualTarget;
    }

    static final class EntityModel {
        int id;
        String name;
        Class<?> type;
        PropertyModel idProperty;
        final Map<String, PropertyModel> byName = new HashMap<>();
        final Map<Integer, PropertyModel> byId = new HashMap<>();
    }

    static final class Store {
        Data data;
        final Map<String, EntityModel> entities = new HashMap<>();
        final Map<Integer, EntityModel> entitiesById = new HashMap<>();
        final Set<Tx> writeTxs = new HashSet<>();
    }

    static final class Tx {
        Store store;
        boolean readOnly;
        boolean active = true;
        boolean recycled;
        boolean holdsWriter;
        Thread owner = Thread.currentThread();
        Map<Integer, TreeMap<Long, Map<Integer, Object>>> tables;
        final Set<Integer> changed = new LinkedHashSet<>();

        TreeMap<Long, Map<Integer, Object>> read(int entityId) {
            TreeMap<Long, Map<Integer, Object>> table = tables.get(entityId);
            return table != null ? table : new TreeMap<>();
        }

        TreeMap<Long, Map<Integer, Object>> write(int entityId) {
            if (changed.add(entityId)) {
                tables.put(entityId, new TreeMap<>(read(entityId)));
            }
            return tables.get(entityId);
        }
    }

    static final class CursorState {
        Tx tx;
        EntityModel entity;
        Object boxStore;
        Map<Integer, Object> pending = new HashMap<>();
        Long position;
    }

    static final class Builder {
        EntityModel entity;
        final Map<Long, Predicate<Map<Integer, Object>>> conditions = new HashMap<>();
        final List<Long> topLevel = new ArrayList<>();
        Comparator<Map<Integer, Object>> order = (a, b) -> 0;
        long lastCondition;
    }

    static final class QueryState {
        EntityModel entity;
        List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
        Comparator<Map<Integer, Object>> order;
    }

    // ------------------------------ handles ------------------------------

    private static synchronized long register(Object object) {
        handles.put(++lastHandle, object);
        return lastHandle;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> T get(long handle) {
        return (T) handles.get(handle);
    }

    static synchronized void release(long handle) {
        Object object = handles.remove(handle);
        if (object instanceof Tx) {
            endWrite((Tx) object);
        }
    }

    // ------------------------------ store ------------------------------

    static synchronized long createStore(byte[] options, byte[] modelBytes) {
        String directory = FlatStoreOptions.getRootAsFlatStoreOptions(ByteBuffer.wrap(options)).directoryPath();
        // The native library's data file name, written empty: deleting the store's files drops its data.
        File marker = new File(directory, "data.mdb");
        Store store = new Store();
        store.data = marker.exists() ? dataByDirectory.get(directory) : null;
        if (store.data == null) {
            store.data = new Data();
            dataByDirectory.put(directory, store.data);
            try {
                marker.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        Model model = Model.getRootAsModel(ByteBuffer.wrap(modelBytes));
        for (int i = 0; i < model.entitiesLength(); i++) {
            ModelEntity modelEntity = model.entities(i);
            EntityModel entity = new EntityModel();
            entity.id = (int) modelEntity.id().id();
            entity.name = modelEntity.name();
            for (int j = 0; j < modelEntity.propertiesLength(); j++) {
                ModelProperty modelProperty = modelEntity.properties(j);
                PropertyModel property = new PropertyModel();
                property.id = (int) modelProperty.id().id();
                property.name = modelProperty.name();
                property.flags = modelProperty.flags();
                property.virtualTarget = modelProperty.virtualTarget();
                entity.byName.put(property.name, property);
                entity.byId.put(property.id, property);
                if ((property.flags & PropertyFlags.ID) != 0) {
                    entity.idProperty = property;
                }
            }
            store.entities.put(entity.name, entity);
            store.entitiesById.put(entity.id, entity);
        }
        return register(store);
    }

    static synchronized int registerEntityClass(long storeHandle, String entityName, Class<?> entityClass) {
        EntityModel entity = ObjectBoxStandIn.<Store>get(storeHandle).entities.get(entityName);
        entity.type = entityClass;
        return entity.id;
    }

    static synchronized void deleteStore(long storeHandle) {
        Store store = get(storeHandle);
        handles.remove(storeHandle);
        for (Tx tx : new ArrayList<>(store.writeTxs)) {
            endWrite(tx);
        }
    }

    // ------------------------------ transactions ------------------------------

    static long beginTx(long storeHandle, boolean readOnly) {
        Store store = get(storeHandle);
        if (!readOnly) {
            store.data.writer.acquireUninterruptibly();
        }
        synchronized (ObjectBoxStandIn.class) {
            Tx tx = new Tx();
            tx.store = store;
            tx.readOnly = readOnly;
            tx.holdsWriter = !readOnly;
            if (readOnly) {
                tx.tables = store.data.tables;
            } else {
                tx.tables = new HashMap<>(store.data.tables);
                store.writeTxs.add(tx);
            }
            return register(tx);
        }
    }

    private static void endWrite(Tx tx) {
        tx.active = false;
        if (tx.holdsWriter) {
            tx.holdsWriter = false;
            tx.store.writeTxs.remove(tx);
            tx.store.data.writer.release();
        }
    }

    static synchronized int[] commit(long txHandle) {
        Tx tx = get(txHandle);
        tx.store.data.tables = tx.tables;
        endWrite(tx);
        if (tx.changed.isEmpty()) {
            return null;
        }
        return tx.changed.stream().mapToInt(Integer::intValue).toArray();
    }

    static synchronized void abort(long txHandle) {
        endWrite(get(txHandle));
    }

    static synchronized void recycle(long txHandle) {
        Tx tx = get(txHandle);
        tx.active = false;
        tx.recycled = true;
    }

    static synchronized void renew(long txHandle) {
        Tx tx = get(txHandle);
        tx.tables = tx.store.data.tables;
        tx.active = true;
        tx.recycled = false;
    }

    static synchronized Tx tx(long txHandle) {
        return get(txHandle);
    }

    // ------------------------------ cursors ------------------------------

    static synchronized long createCursor(long txHandle, String entityName) {
        Tx tx = get(txHandle);
        CursorState cursor = new CursorState();
        cursor.tx = tx;
        cursor.entity = tx.store.entities.get(entityName);
        return register(cursor);
    }

    static synchronized long cursorFor(long cursorHandle, int entityId) {
        CursorState source = get(cursorHandle);
        CursorState cursor = new CursorState();
        cursor.tx = source.tx;
        cursor.entity = source.tx.store.entitiesById.get(entityId);
        cursor.boxStore = source.boxStore;
        return register(cursor);
    }

    static synchronized void setBoxStore(long cursorHandle, Object boxStore) {
        ObjectBoxStandIn.<CursorState>get(cursorHandle).boxStore = boxStore;
    }

    static synchronized int propertyId(long cursorHandle, String propertyName) {
        PropertyModel property = ObjectBoxStandIn.<CursorState>get(cursorHandle).entity.byName.get(propertyName);
        return property != null ? property.id : 0;
    }

    /** Takes one collect call: property id and value pairs (id 0: slot unused). */
    static synchronized long collect(long cursorHandle, long keyIfComplete, int flags, Object... idsAndValues) {
        CursorState cursor = get(cursorHandle);
        if ((flags & 1) != 0) {
            cursor.pending = new HashMap<>();
        }
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int propertyId = (Integer) idsAndValues[i];
            if (propertyId != 0 && idsAndValues[i + 1] != null) {
                cursor.pending.put(propertyId, idsAndValues[i + 1]);
            }
        }
        if ((flags & 2) == 0) {
            return 0;
        }
        Map<Integer, Object> values = cursor.pending;
        cursor.pending = new HashMap<>();
        return put(cursor, keyIfComplete, values);
    }

    private static long put(CursorState cursor, long id, Map<Integer, Object> values) {
        EntityModel entity = cursor.entity;
        Tx tx = cursor.tx;
        Map<Integer, Long> lastIds = tx.store.data.lastIds;
        long lastId = lastIds.getOrDefault(entity.id, 0L);
        if (id == 0) {
            id = lastId + 1;
        } else if (id > lastId && (entity.idProperty.flags & PropertyFlags.ID_SELF_ASSIGNABLE) == 0) {
            throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id
                    + " (vs. " + (lastId + 1) + "). Use ID 0 (zero) to insert new entities.");
        }
        lastIds.put(entity.id, Math.max(lastId, id));
        TreeMap<Long, Map<Integer, Object>> table = tx.write(entity.id);
        for (Map.Entry<Integer, Object> value : values.entrySet()) {
            PropertyModel property = entity.byId.get(value.getKey());
            if ((property.flags & PropertyFlags.UNIQUE) == 0 || "".equals(value.getValue())) {
                continue; // as in the native library, empty strings may repeat
            }
            for (Map.Entry<Long, Map<Integer, Object>> other : table.entrySet()) {
                if (other.getKey() != id && same(other.getValue().get(property.id), value.getValue())) {
                    throw new UniqueViolationException("Unique constraint for " + entity.name + "." + property.name
                            + " would be violated by putting entity with ID " + id
                            + " because same property value already exists in entity with ID " + other.getKey());
                }
            }
        }
        values.put(entity.idProperty.id, id);
        table.put(id, values);
        return id;
    }

    static synchronized Object getEntity(long cursorHandle, long id) {
        CursorState cursor = get(cursorHandle);
        Map<Integer, Object> values = cursor.tx.read(cursor.entity.id).get(id);
        return values != null ? read(cursor, values) : null;
    }

    static synchronized Object firstEntity(long cursorHandle) {
        CursorState cursor = get(cursorHandle);
        cursor.position = null;
        return nextEntity(cursorHandle);
    }

    static synchronized Object nextEntity(long cursorHandle) {
        CursorState cursor = get(cursorHandle);
        TreeMap<Long, Map<Integer, Object>> table = cursor.tx.read(cursor.entity.id);
        Map.Entry<Long, Map<Integer, Object>> next =
                cursor.position == null ? table.firstEntry() : table.higherEntry(cursor.position);
        if (next == null) {
            return null;
        }
        cursor.position = next.getKey();
        return read(cursor, next.getValue());
    }

    static synchronized long count(long cursorHandle, long maxCountOrZero) {
        CursorState cursor = get(cursorHandle);
        long count = cursor.tx.read(cursor.entity.id).size();
        return maxCountOrZero > 0 ? Math.min(count, maxCountOrZero) : count;
    }

    static synchronized boolean deleteEntity(long cursorHandle, long id) {
        CursorState cursor = get(cursorHandle);
        return cursor.tx.write(cursor.entity.id).remove(id) != null;
    }

    static synchronized void deleteAll(long cursorHandle) {
        CursorState cursor = get(cursorHandle);
        cursor.tx.write(cursor.entity.id).clear();
    }

    /** Builds an object the way the native library does: no-arg constructor, then its fields. */
    private static Object read(CursorState cursor, Map<Integer, Object> values) {
        try {
            Class<?> type = cursor.entity.type;
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Map.Entry<Integer, Object> value : values.entrySet()) {
                PropertyModel property = cursor.entity.byId.get(value.getKey());
                if (property.virtualTarget != null) {
                    ToOne<?> toOne = (ToOne<?>) field(type, property.virtualTarget).get(object);
                    toOne.setTargetId(((Number) value.getValue()).longValue());
                } else {
                    Field field = field(type, property.name);
                    field.set(object, convert(field.getType(), value.getValue()));
                }
            }
            Field boxStoreField = field(type, "__boxStore");
            if (boxStoreField != null) {
                boxStoreField.set(object, cursor.boxStore);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not read object of " + cursor.entity.name, e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object convert(Class<?> type, Object value) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        return value;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    // ------------------------------ queries ------------------------------

    static synchronized long createBuilder(long storeHandle, String entityName) {
        Builder builder = new Builder();
        builder.entity = ObjectBoxStandIn.<Store>get(storeHandle).entities.get(entityName);
        return register(builder);
    }

    static synchronized long condition(long builderHandle, Predicate<Map<Integer, Object>> condition) {
        Builder builder = get(builderHandle);
        builder.conditions.put(++builder.lastCondition, condition);
        builder.topLevel.add(builder.lastCondition);
        return builder.lastCondition;
    }

    static synchronized long combine(long builderHandle, long first, long second, boolean or) {
        Builder builder = get(builderHandle);
        Predicate<Map<Integer, Object>> a = builder.conditions.get(first);
        Predicate<Map<Integer, Object>> b = builder.conditions.get(second);
        builder.topLevel.remove(first);
        builder.topLevel.remove(second);
        return condition(builderHandle, or ? a.or(b) : a.and(b));
    }

    static synchronized void order(long builderHandle, int propertyId, int flags) {
        Builder builder = get(builderHandle);
        boolean caseSensitive = (flags & OrderFlags.CASE_SENSITIVE) != 0;
        Comparator<Map<Integer, Object>> byProperty = (a, b) -> compare(a.get(propertyId), b.get(propertyId), caseSensitive);
        builder.order = builder.order.thenComparing((flags & OrderFlags.DESCENDING) != 0 ? byProperty.reversed() : byProperty);
    }

    private static int compare(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String) {
            return caseSensitive ? ((String) a).compareTo((String) b) : ((String) a).compareToIgnoreCase((String) b);
        }
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }

    static synchronized long build(long builderHandle) {
        Builder builder = get(builderHandle);
        QueryState query = new QueryState();
        query.entity = builder.entity;
        for (long condition : builder.topLevel) {
            query.conditions.add(builder.conditions.get(condition));
        }
        query.order = builder.order;
        return register(query);
    }

    /** The values of the objects that match, in the query's order (id order unless one is set). */
    private static List<Map<Integer, Object>> match(long queryHandle, CursorState cursor) {
        QueryState query = get(queryHandle);
        List<Map<Integer, Object>> found = new ArrayList<>();
        for (Map<Integer, Object> values : cursor.tx.read(query.entity.id).values()) {
            if (query.conditions.stream().allMatch(condition -> condition.test(values))) {
                found.add(values);
            }
        }
        found.sort(query.order);
        return found;
    }

    static synchronized List<Object> find(long queryHandle, long cursorHandle, long offset, long limit) {
        CursorState cursor = get(cursorHandle);
        List<Object> objects = new ArrayList<>();
        for (Map<Integer, Object> values : match(queryHandle, cursor)) {
            if (offset-- <= 0 && (limit <= 0 || objects.size() < limit)) {
                objects.add(read(cursor, values));
            }
        }
        return objects;
    }

    static synchronized long countMatches(long queryHandle, long cursorHandle) {
        return match(queryHandle, get(cursorHandle)).size();
    }

    static synchronized long remove(long queryHandle, long cursorHandle) {
        CursorState cursor = get(cursorHandle);
        List<Map<Integer, Object>> found = match(queryHandle, cursor);
        TreeMap<Long, Map<Integer, Object>> table = cursor.tx.write(cursor.entity.id);
        for (Map<Integer, Object> values : found) {
            table.remove(((Number) values.get(cursor.entity.idProperty.id)).longValue());
        }
        return found.size();
    }

    static synchronized String[] findStrings(long queryHandle, long cursorHandle, int propertyId, boolean distinct,
                                             boolean distinctNoCase, boolean enableNull, String nullValue) {
        Map<String, String> strings = new LinkedHashMap<>();
        int index = 0;
        for (Map<Integer, Object> values : match(queryHandle, get(cursorHandle))) {
            String value = (String) values.get(propertyId);
            if (value == null && enableNull) {
                value = nullValue;
            }
            if (value != null) {
                String key = !distinct ? String.valueOf(index++) : distinctNoCase ? value.toLowerCase() : value;
                strings.putIfAbsent(key, value);
            }
        }
        return strings.values().toArray(new String[0]);
    }
}
