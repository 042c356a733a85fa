// Stand-in for Realm (io.realm): the in-memory tables behind Realm; the real library's native code can't load on a desktop JVM.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One store per configuration name: a list of stored ("managed") objects per model class.
 *
 * <p>Primary key: the first declared field named "id", "userId", "token" or "telephone" (searched in
 * that order, superclasses included). A class with none of them has no key and every
 * copyToRealmOrUpdate adds a new row. Upserting an object whose key is already stored copies its
 * fields into the stored object, so objects that link to it see the new values. Fields holding a
 * RealmObject are stored in their own class table and linked, as Realm does.
 */
final class RealmStore {

    private static final String[] PRIMARY_KEY_NAMES = {"id", "userId", "token", "telephone"};
    private static final Map<Class<?>, Field> sPrimaryKeys = new HashMap<>();
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private Map<Class<?>, List<Object>> snapshot;

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    /** Remembers which rows each table holds, so cancelTransaction can drop rows added since. */
    synchronized void beginSnapshot() {
        snapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    synchronized void dropSnapshot() {
        snapshot = null;
    }

    /** Undoes added rows; fields changed on stored objects inside the transaction stay changed. */
    synchronized void restoreSnapshot() {
        if (snapshot != null) {
            tables.clear();
            tables.putAll(snapshot);
            snapshot = null;
        }
    }

    synchronized <E> E upsert(E object) {
        return upsert(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E> E upsert(E object, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Object already = done.get(object);
        if (already != null) {
            return (E) already;
        }
        Class<?> clazz = object.getClass();
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        Object managed = null;
        Field key = primaryKey(clazz);
        if (key != null) {
            Object keyValue = get(key, object);
            for (Object row : rows) {
                if (Objects.equals(get(key, row), keyValue)) {
                    managed = row;
                    break;
                }
            }
        }
        if (managed == object) {
            return object;
        }
        boolean isNew = managed == null;
        if (isNew) {
            managed = newInstance(clazz);
        }
        done.put(object, managed);
        for (Field field : fields(clazz)) {
            set(field, managed, copyValue(get(field, object), done));
        }
        if (isNew) {
            rows.add(managed);
        }
        return (E) managed;
    }

    private Object copyValue(Object value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            return upsert(value, done);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<?>) value) {
                copy.add(element instanceof RealmObject ? upsert(element, done) : element);
            }
            return copy;
        }
        return value;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> result = sFields.get(clazz);
        if (result == null) {
            result = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    result.add(field);
                }
            }
            sFields.put(clazz, result);
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static synchronized Field primaryKey(Class<?> clazz) {
        if (!sPrimaryKeys.containsKey(clazz)) {
            Field key = null;
            for (String name : PRIMARY_KEY_NAMES) {
                for (Field field : fields(clazz)) {
                    if (field.getName().equals(name)) {
                        key = field;
                        break;
                    }
                }
                if (key != null) {
                    break;
                }
            }
            sPrimaryKeys.put(clazz, key);
        }
        return sPrimaryKeys.get(clazz);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
