/*
 * Stand-in for Realm (io.realm.Realm), whose served library needs a native library and a Gradle
 * bytecode plug-in that do not run here: an in-memory store of the app's model objects, one
 * table per class, with the queries and transactions the app calls. Stored objects are copies
 * of what the app hands in (nested model objects and lists are copied with them), keyed by the
 * field marked @PrimaryKey; copyFromRealm hands out detached copies. Realm.init starts an empty
 * store. executeTransactionAsync runs the transaction later on the calling thread's looper
 * (not on the caller's stack, as with the real one) and then calls OnSuccess or OnError there.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final Object LOCK = new Object();
    private static Map<Class<?>, List<Object>> tables = new HashMap<>();

    private boolean closed;

    private Realm() {
    }

    /** starts the store of this app run, empty */
    public static void init(Context context) {
        synchronized (LOCK) {
            // Here the store lives only in memory, and init throws away every stored object. The
            // library keeps its data on disk, so objects survive init and app restarts.
            tables = new HashMap<>();
        }
    }

    public static Realm getDefaultInstance() {
        // Each call here makes a new handle on the one shared static store. The library instead
        // hands back a cached, reference-counted instance per thread.
        return new Realm();
    }

    public void close() {
        // Here close only sets the flag, and a closed handle still reads and writes. The library
        // throws IllegalStateException when a closed Realm is used.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // ---------------------------------------------------------------- transactions

    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            // The snapshot copies only each table's row list. A failing transaction therefore
            // undoes added and removed rows, but not field changes on rows already stored; the
            // library rolls those back as well.
            Map<Class<?>, List<Object>> before = snapshot();
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                tables = before;
                throw e;
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        // On a thread with no looper the work goes to the main looper here. The library refuses an
        // async transaction with callbacks on such a thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                try {
                    executeTransaction(transaction);
                } catch (RuntimeException e) {
                    if (onError != null) {
                        onError.onError(e);
                        return;
                    }
                    throw e;
                }
                if (onSuccess != null) onSuccess.onSuccess();
            }
        });
    }

    private static Map<Class<?>, List<Object>> snapshot() {
        Map<Class<?>, List<Object>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    // ---------------------------------------------------------------- writes and reads

    public <E> E createObject(Class<E> clazz) {
        synchronized (LOCK) {
            // Here no open write transaction is needed, and a class with a @PrimaryKey is accepted
            // without a key value. The library throws in both cases.
            E object = newInstance(clazz);
            rows(clazz).add(object);
            return object;
        }
    }

    /** stores a copy of the object, replacing the stored one with the same primary key */
    public <E> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            return store(object, new IdentityHashMap<Object, Object>());
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** a detached copy of a stored object */
    public <E> E copyFromRealm(E object) {
        // Any object is copied here, managed or not, with no depth limit. The library throws
        // IllegalArgumentException for an unmanaged object.
        synchronized (LOCK) {
            return detach(object, new IdentityHashMap<Object, Object>());
        }
    }

    /** detached copies of stored objects */
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        synchronized (LOCK) {
            List<E> copies = new ArrayList<>();
            IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) copies.add(detach(object, done));
            return copies;
        }
    }

    // ---------------------------------------------------------------- the store

    @SuppressWarnings("unchecked")
    static <E> List<E> table(Class<E> clazz) {
        synchronized (LOCK) {
            return new ArrayList<>((List<E>) rows(clazz));
        }
    }

    private static List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    static void delete(Object object) {
        synchronized (LOCK) {
            List<Object> rows = rows(object.getClass());
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    return;
                }
            }
            throw new IllegalStateException("Object is no longer managed by Realm");
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E store(E object, IdentityHashMap<Object, Object> done) {
        if (object == null) return null;
        if (done.containsKey(object)) return (E) done.get(object);
        List<Object> rows = rows(object.getClass());
        for (Object row : rows) {
            if (row == object) return object;
        }
        Field key = primaryKey(object.getClass());
        E target = null;
        // A class without @PrimaryKey gets a new row on every call here, where the library throws
        // IllegalArgumentException.
        if (key != null) {
            Object id = get(object, key.getName());
            for (Object row : rows) {
                if (same(get(row, key.getName()), id)) {
                    target = (E) row;
                    break;
                }
            }
        }
        boolean isNew = target == null;
        if (isNew) target = (E) newInstance(object.getClass());
        done.put(object, target);
        for (Field field : fields(object.getClass())) {
            set(target, field, storedValue(read(object, field), done));
        }
        if (isNew) rows.add(target);
        return target;
    }

    private static Object storedValue(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmObject) return store(value, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (Collection<?>) value) list.add(storedValue(item, done));
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E object, IdentityHashMap<Object, Object> done) {
        if (object == null) return null;
        if (done.containsKey(object)) return (E) done.get(object);
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = read(object, field);
            if (value instanceof RealmObject) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (Collection<?>) value) {
                    list.add(item instanceof RealmObject ? detach(item, done) : item);
                }
                value = list;
            }
            set(copy, field, value);
        }
        return copy;
    }

    // ---------------------------------------------------------------- reflection on model classes

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // @Ignore is not checked here, so fields that the library skips are stored and
                // copied too.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object get(Object object, String name) {
        return read(object, field(object.getClass(), name));
    }

    private static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /** equality of stored values; numbers of different boxed types compare by value */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    static <E> Comparator<E> comparator(final String fieldName, final Sort order) {
        return new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E x, E y) {
                Object a = get(x, fieldName);
                Object b = get(y, fieldName);
                int result;
                if (a == null || b == null) {
                    result = a == null ? (b == null ? 0 : -1) : 1;
                } else if (a instanceof Number && b instanceof Number) {
                    result = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                } else {
                    result = ((Comparable) a).compareTo(b);
                }
                return order == Sort.DESCENDING ? -result : result;
            }
        };
    }
}
