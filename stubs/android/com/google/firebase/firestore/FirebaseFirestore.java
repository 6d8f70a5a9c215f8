// Stand-in for Firestore's FirebaseFirestore: the entry point of an in-memory document store kept for this
// process (documents by path, snapshot listeners told after each write). Holds the store and the mapping
// between app model objects and stored maps (public fields, getters/setters, @DocumentId).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Store store = new Store();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        // No FirebaseApp is needed here; Firestore's getInstance() throws IllegalStateException
        // when the default FirebaseApp has not been initialized.
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        String path = Store.checkPath(collectionPath);
        if (Store.segmentCount(path) % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + path + " has " + Store.segmentCount(path));
        }
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String documentPath) {
        String path = Store.checkPath(documentPath);
        if (Store.segmentCount(path) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + path + " has " + Store.segmentCount(path));
        }
        return new DocumentReference(this, path);
    }

    /** Stops every snapshot listener of this instance. */
    public com.google.android.gms.tasks.Task<Void> terminate() {
        // Only the listeners are stopped, and the instance and its documents keep working;
        // Firestore rejects any further call on a terminated instance with IllegalStateException.
        store.clearListeners();
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Drops every stored document (the stand-in keeps no other cache). */
    public com.google.android.gms.tasks.Task<Void> clearPersistence() {
        // Runs at any time and drops the documents themselves; Firestore fails this call unless
        // the instance is terminated or not yet started, and it clears only the local cache,
        // leaving the backend's documents in place.
        store.clearDocuments();
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (settings == null) {
            throw new NullPointerException("Provided settings must not be null.");
        }
        // Accepted at any time and never read by the store; Firestore throws IllegalStateException
        // when settings are changed after the instance has been used.
        this.settings = settings;
    }

    // ------------------------------------------------------------------------------------------
    // The in-memory store: document path -> stored map, plus the active snapshot listeners.

    static final class Store {
        private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
        private final List<Registration> registrations = new CopyOnWriteArrayList<>();
        private static final SecureRandom RANDOM = new SecureRandom();
        private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

        static String checkPath(String path) {
            if (path == null) {
                throw new NullPointerException("Provided path must not be null.");
            }
            String p = path;
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            while (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            if (p.isEmpty() || p.contains("//")) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
            }
            return p;
        }

        static int segmentCount(String path) {
            return path.split("/").length;
        }

        static String autoId() {
            StringBuilder sb = new StringBuilder(20);
            for (int i = 0; i < 20; i++) {
                sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
            }
            return sb.toString();
        }

        /** A deep copy of the stored document, or null when there is none. */
        synchronized Map<String, Object> read(String path) {
            Map<String, Object> data = docs.get(path);
            return data == null ? null : Mapper.copyMap(data);
        }

        /** Copies of the documents directly under the collection path, in path order. */
        synchronized LinkedHashMap<String, Map<String, Object>> readCollection(String collectionPath) {
            LinkedHashMap<String, Map<String, Object>> out = new LinkedHashMap<>();
            String prefix = collectionPath + "/";
            for (Map.Entry<String, Map<String, Object>> e : docs.tailMap(prefix, true).entrySet()) {
                String key = e.getKey();
                if (!key.startsWith(prefix)) {
                    break;
                }
                if (key.indexOf('/', prefix.length()) < 0) {
                    out.put(key, Mapper.copyMap(e.getValue()));
                }
            }
            return out;
        }

        void write(String path, Map<String, Object> data) {
            synchronized (this) {
                docs.put(path, data);
            }
            changed();
        }

        /** Applies field updates (keys are field paths) to an existing document; false when it does not exist. */
        boolean update(String path, Map<FieldPath, Object> updates) {
            synchronized (this) {
                Map<String, Object> data = docs.get(path);
                if (data == null) {
                    return false;
                }
                Map<String, Object> copy = Mapper.copyMap(data);
                for (Map.Entry<FieldPath, Object> e : updates.entrySet()) {
                    Mapper.setField(copy, e.getKey().getSegments(), e.getValue());
                }
                docs.put(path, copy);
            }
            changed();
            return true;
        }

        void delete(String path) {
            boolean removed;
            synchronized (this) {
                removed = docs.remove(path) != null;
            }
            if (removed) {
                changed();
            }
        }

        void clearListeners() {
            for (Registration r : registrations) {
                r.remove();
            }
        }

        synchronized void clearDocuments() {
            docs.clear();
        }

        void register(Registration registration) {
            registrations.add(registration);
            registration.refresh();
        }

        void unregister(Registration registration) {
            registrations.remove(registration);
        }

        private void changed() {
            for (Registration r : registrations) {
                r.refresh();
            }
        }
    }

    /** One snapshot listener: re-reads its target after each write and delivers the snapshot when it changed. */
    abstract static class Registration implements ListenerRegistration {
        private final Executor executor;
        private volatile boolean active = true;
        private Object lastState;
        private boolean delivered;
        private final Store store;

        Registration(Store store, Executor executor) {
            this.store = store;
            this.executor = executor != null ? executor : MAIN_THREAD;
        }

        /** The current snapshot and a value that is equal for equal snapshots. */
        abstract Object[] snapshotAndState();

        abstract void deliver(Object snapshot);

        final synchronized void refresh() {
            if (!active) {
                return;
            }
            Object[] s = snapshotAndState();
            if (delivered && Mapper.deepEquals(lastState, s[1])) {
                return;
            }
            delivered = true;
            lastState = s[1];
            final Object snapshot = s[0];
            executor.execute(() -> {
                if (active) {
                    deliver(snapshot);
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            store.unregister(this);
        }
    }

    static final Executor MAIN_THREAD = new Executor() {
        private Handler handler;

        @Override
        public synchronized void execute(Runnable command) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(command);
        }
    };

    // ------------------------------------------------------------------------------------------
    // Mapping between app objects and stored values, and value comparison for queries.

    static final class Mapper {
        /** Marks a field that a document does not have. */
        static final Object MISSING = new Object();

        private static final Map<Class<?>, BeanInfo> BEANS = new ConcurrentHashMap<>();

        private Mapper() {
        }

        /** The stored form of a document given to set(): a map, or an object mapped by its properties. */
        @SuppressWarnings("unchecked")
        static Map<String, Object> toDocument(Object data) {
            Object value = serialize(data, "");
            if (!(value instanceof Map)) {
                throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                        + data.getClass().getName());
            }
            return (Map<String, Object>) value;
        }

        static Object serialize(Object o, String path) {
            if (o == null || o instanceof String || o instanceof Boolean || o instanceof Date
                    || o instanceof DocumentReference) {
                return o;
            }
            // Short and Byte are accepted and stored as long here, while Firestore's object mapper
            // rejects them as unsupported number types, like any Number other than int, long,
            // float and double.
            if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
                return ((Number) o).longValue();
            }
            if (o instanceof Float || o instanceof Double) {
                return ((Number) o).doubleValue();
            }
            if (o instanceof Number) {
                throw new IllegalArgumentException("Numbers of type " + o.getClass().getSimpleName()
                        + " are not supported, please use an int, long, float or double (found in field " + path + ")");
            }
            if (o instanceof Character) {
                throw new IllegalArgumentException("Characters are not supported, please use Strings (found in field " + path + ")");
            }
            if (o instanceof Enum) {
                return ((Enum<?>) o).name();
            }
            if (o instanceof Map) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!(e.getKey() instanceof String)) {
                        throw new IllegalArgumentException("Maps with non-string keys are not supported (found in field " + path + ")");
                    }
                    String key = (String) e.getKey();
                    out.put(key, serialize(e.getValue(), path.isEmpty() ? key : path + "." + key));
                }
                return out;
            }
            // Any Collection, such as a Set, is stored as a list here; Firestore's object mapper
            // refuses to serialize collections that are not Lists.
            if (o instanceof Collection) {
                List<Object> out = new ArrayList<>();
                for (Object item : (Collection<?>) o) {
                    out.add(serialize(item, path));
                }
                return out;
            }
            if (o.getClass().isArray()) {
                if (o instanceof byte[]) {
                    return ((byte[]) o).clone();
                }
                throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead (found in field " + path + ")");
            }
            // Only android.* classes are refused here, so a class with no properties becomes an
            // empty map; Firestore's mapper throws for any class that has no properties to
            // serialize.
            if (o.getClass().getName().startsWith("android.")) {
                throw new IllegalArgumentException("No properties to serialize found on class " + o.getClass().getName());
            }
            BeanInfo bean = bean(o.getClass());
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Property> e : bean.properties.entrySet()) {
                if (e.getKey().equals(bean.documentIdProperty) || (e.getValue().getter == null && e.getValue().field == null)) {
                    continue;
                }
                Object v = e.getValue().get(o);
                out.put(e.getKey(), serialize(v, path.isEmpty() ? e.getKey() : path + "." + e.getKey()));
            }
            return out;
        }

        /** Maps a stored document onto a new instance of the class (a no-argument constructor is needed). */
        static <T> T toObject(Map<String, Object> data, Class<T> cls, DocumentReference reference) {
            T obj = convertBean(data, cls, "");
            BeanInfo bean = bean(cls);
            if (bean.documentIdProperty != null && reference != null) {
                Property p = bean.properties.get(bean.documentIdProperty);
                if (p != null && p.canSet()) {
                    Class<?> type = p.rawType();
                    p.set(obj, type == DocumentReference.class ? reference : reference.getId());
                }
            }
            return obj;
        }

        @SuppressWarnings("unchecked")
        static <T> T convertBean(Object value, Class<T> cls, String path) {
            if (!(value instanceof Map)) {
                throw new RuntimeException("Could not deserialize object. Can't convert object of type "
                        + value.getClass().getName() + " to type " + cls.getName() + (path.isEmpty() ? "" : " (found in field '" + path + "')"));
            }
            BeanInfo bean = bean(cls);
            if (bean.constructor == null) {
                throw new RuntimeException("Could not deserialize object. Class " + cls.getName()
                        + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped");
            }
            T obj;
            try {
                obj = (T) bean.constructor.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Could not deserialize object. " + e, e);
            }
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Property p = bean.properties.get(e.getKey());
                // A stored field with the same name as the @DocumentId property is skipped
                // silently here, while Firestore throws because that property cannot also be
                // filled from the document; unknown fields are also skipped without the warning
                // Firestore logs.
                if (p == null || !p.canSet() || e.getKey().equals(bean.documentIdProperty)) {
                    continue;
                }
                String fieldPath = path.isEmpty() ? e.getKey() : path + "." + e.getKey();
                Object converted = convert(e.getValue(), p.genericType(), fieldPath);
                if (converted == null && p.rawType().isPrimitive()) {
                    continue;
                }
                p.set(obj, converted);
            }
            return obj;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        static Object convert(Object value, Type type, String path) {
            if (type instanceof WildcardType) {
                Type[] upper = ((WildcardType) type).getUpperBounds();
                type = upper.length > 0 ? upper[0] : Object.class;
            }
            if (value == null) {
                return null;
            }
            if (type instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) type;
                Class<?> raw = (Class<?>) pt.getRawType();
                Type[] args = pt.getActualTypeArguments();
                // Any Collection type, Sets included, is built here from a stored list;
                // Firestore's mapper deserializes only into List targets and rejects other
                // collections.
                if (Collection.class.isAssignableFrom(raw)) {
                    if (!(value instanceof List)) {
                        throw mismatch(value, raw, path);
                    }
                    Collection out = newCollection(raw);
                    for (Object item : (List<?>) value) {
                        out.add(convert(item, args[0], path));
                    }
                    return out;
                }
                if (Map.class.isAssignableFrom(raw)) {
                    if (!(value instanceof Map)) {
                        throw mismatch(value, raw, path);
                    }
                    Map out = newMap(raw);
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                        out.put(e.getKey(), convert(e.getValue(), args[1], path + "." + e.getKey()));
                    }
                    return out;
                }
                return convert(value, raw, path);
            }
            if (type instanceof GenericArrayType || !(type instanceof Class)) {
                return copy(value);
            }
            Class<?> cls = (Class<?>) type;
            if (cls == Object.class) {
                return copy(value);
            }
            if (cls == String.class) {
                if (value instanceof String) {
                    return value;
                }
                throw mismatch(value, cls, path);
            }
            if (cls == Boolean.class || cls == boolean.class) {
                if (value instanceof Boolean) {
                    return value;
                }
                throw mismatch(value, cls, path);
            }
            if (cls == Integer.class || cls == int.class) {
                Number n = number(value, cls, path);
                if (n instanceof Double || n.longValue() < Integer.MIN_VALUE || n.longValue() > Integer.MAX_VALUE) {
                    if (n instanceof Double && n.doubleValue() == Math.rint(n.doubleValue())
                            && Math.abs(n.doubleValue()) <= Integer.MAX_VALUE) {
                        return n.intValue();
                    }
                    throw new RuntimeException("Numeric value out of 32-bit integer range: " + n
                            + ". Did you mean to use a long or double instead of an int? (found in field '" + path + "')");
                }
                return n.intValue();
            }
            if (cls == Long.class || cls == long.class) {
                return number(value, cls, path).longValue();
            }
            if (cls == Double.class || cls == double.class) {
                return number(value, cls, path).doubleValue();
            }
            if (cls == Float.class || cls == float.class) {
                return number(value, cls, path).floatValue();
            }
            if (cls == Date.class) {
                if (value instanceof Date) {
                    return new Date(((Date) value).getTime());
                }
                throw mismatch(value, cls, path);
            }
            if (cls == DocumentReference.class) {
                if (value instanceof DocumentReference) {
                    return value;
                }
                throw mismatch(value, cls, path);
            }
            if (cls.isEnum()) {
                if (value instanceof String) {
                    try {
                        return Enum.valueOf((Class<Enum>) cls, (String) value);
                    } catch (IllegalArgumentException e) {
                        throw new RuntimeException("Could not find enum value of " + cls.getName() + " for value \"" + value
                                + "\" (found in field '" + path + "')");
                    }
                }
                throw mismatch(value, cls, path);
            }
            if (Collection.class.isAssignableFrom(cls)) {
                if (!(value instanceof List)) {
                    throw mismatch(value, cls, path);
                }
                Collection out = newCollection(cls);
                for (Object item : (List<?>) value) {
                    out.add(copy(item));
                }
                return out;
            }
            if (Map.class.isAssignableFrom(cls)) {
                if (!(value instanceof Map)) {
                    throw mismatch(value, cls, path);
                }
                Map out = newMap(cls);
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.put(e.getKey(), copy(e.getValue()));
                }
                return out;
            }
            if (cls == byte[].class && value instanceof byte[]) {
                return ((byte[]) value).clone();
            }
            if (cls.isArray()) {
                throw new RuntimeException("Converting to Arrays is not supported, please use Lists instead (found in field '" + path + "')");
            }
            return convertBean(value, cls, path);
        }

        private static Number number(Object value, Class<?> cls, String path) {
            if (value instanceof Number) {
                return (Number) value;
            }
            throw mismatch(value, cls, path);
        }

        private static RuntimeException mismatch(Object value, Class<?> cls, String path) {
            return new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to "
                    + cls.getSimpleName() + (path.isEmpty() ? "" : " (found in field '" + path + "')"));
        }

        @SuppressWarnings("rawtypes")
        private static Collection newCollection(Class<?> cls) {
            if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
                if (java.util.Set.class.isAssignableFrom(cls)) {
                    return new java.util.LinkedHashSet();
                }
                return new ArrayList();
            }
            try {
                return (Collection) cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return new ArrayList();
            }
        }

        @SuppressWarnings("rawtypes")
        private static Map newMap(Class<?> cls) {
            if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
                return new HashMap();
            }
            try {
                return (Map) cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return new HashMap();
            }
        }

        /** A deep copy of a stored value (maps and lists are copied; other stored values are immutable). */
        static Object copy(Object value) {
            if (value instanceof Map) {
                return copyMap(castMap(value));
            }
            if (value instanceof List) {
                List<Object> out = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    out.add(copy(item));
                }
                return out;
            }
            if (value instanceof Date) {
                return new Date(((Date) value).getTime());
            }
            if (value instanceof byte[]) {
                return ((byte[]) value).clone();
            }
            return value;
        }

        static Map<String, Object> copyMap(Map<String, Object> map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> castMap(Object value) {
            return (Map<String, Object>) value;
        }

        /** The value at a field path of a document, or MISSING. */
        static Object getField(Map<String, Object> data, List<String> segments) {
            Object current = data;
            for (String segment : segments) {
                if (!(current instanceof Map)) {
                    return MISSING;
                }
                Map<?, ?> m = (Map<?, ?>) current;
                if (!m.containsKey(segment)) {
                    return MISSING;
                }
                current = m.get(segment);
            }
            return current;
        }

        static void setField(Map<String, Object> data, List<String> segments, Object value) {
            Map<String, Object> current = data;
            for (int i = 0; i < segments.size() - 1; i++) {
                Object next = current.get(segments.get(i));
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    current.put(segments.get(i), next);
                }
                current = castMap(next);
            }
            current.put(segments.get(segments.size() - 1), value);
        }

        /** Order of value types in queries: null, booleans, numbers, dates, strings, bytes, references, lists, maps. */
        static int typeOrder(Object v) {
            if (v == null) {
                return 0;
            }
            if (v instanceof Boolean) {
                return 1;
            }
            if (v instanceof Number) {
                return 2;
            }
            if (v instanceof Date) {
                return 3;
            }
            if (v instanceof String) {
                return 4;
            }
            if (v instanceof byte[]) {
                return 5;
            }
            if (v instanceof DocumentReference) {
                return 6;
            }
            if (v instanceof List) {
                return 8;
            }
            return 9;
        }

        static int compare(Object a, Object b) {
            int ta = typeOrder(a);
            int tb = typeOrder(b);
            if (ta != tb) {
                return Integer.compare(ta, tb);
            }
            switch (ta) {
                case 0:
                    return 0;
                case 1:
                    return Boolean.compare((Boolean) a, (Boolean) b);
                case 2:
                    if ((a instanceof Long) && (b instanceof Long)) {
                        return Long.compare((Long) a, (Long) b);
                    }
                    // Double.compare places NaN after every other number, whereas Firestore orders
                    // NaN before all numbers, so queries over NaN values sort differently here.
                    return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                case 3:
                    return ((Date) a).compareTo((Date) b);
                case 4:
                    return ((String) a).compareTo((String) b);
                case 5: {
                    byte[] x = (byte[]) a;
                    byte[] y = (byte[]) b;
                    for (int i = 0; i < Math.min(x.length, y.length); i++) {
                        int c = Integer.compare(x[i] & 0xff, y[i] & 0xff);
                        if (c != 0) {
                            return c;
                        }
                    }
                    return Integer.compare(x.length, y.length);
                }
                case 6:
                    return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
                case 8: {
                    List<?> x = (List<?>) a;
                    List<?> y = (List<?>) b;
                    for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                        int c = compare(x.get(i), y.get(i));
                        if (c != 0) {
                            return c;
                        }
                    }
                    return Integer.compare(x.size(), y.size());
                }
                default: {
                    TreeMap<String, Object> x = new TreeMap<>(castMap(a));
                    TreeMap<String, Object> y = new TreeMap<>(castMap(b));
                    java.util.Iterator<Map.Entry<String, Object>> ix = x.entrySet().iterator();
                    java.util.Iterator<Map.Entry<String, Object>> iy = y.entrySet().iterator();
                    while (ix.hasNext() && iy.hasNext()) {
                        Map.Entry<String, Object> ex = ix.next();
                        Map.Entry<String, Object> ey = iy.next();
                        int c = ex.getKey().compareTo(ey.getKey());
                        if (c != 0) {
                            return c;
                        }
                        c = compare(ex.getValue(), ey.getValue());
                        if (c != 0) {
                            return c;
                        }
                    }
                    return Boolean.compare(ix.hasNext(), iy.hasNext());
                }
            }
        }

        static boolean valuesEqual(Object a, Object b) {
            if (typeOrder(a) != typeOrder(b)) {
                return false;
            }
            if (a instanceof Double || b instanceof Double) {
                double x = ((Number) a).doubleValue();
                double y = ((Number) b).doubleValue();
                return x == y || (Double.isNaN(x) && Double.isNaN(y));
            }
            return compare(a, b) == 0;
        }

        static boolean deepEquals(Object a, Object b) {
            if (a == b) {
                return true;
            }
            if (a == null || b == null) {
                return false;
            }
            if (a instanceof byte[] && b instanceof byte[]) {
                return java.util.Arrays.equals((byte[]) a, (byte[]) b);
            }
            return a.equals(b);
        }

        // ---- properties of app model classes ----

        static final class Property {
            Field field;
            Method getter;
            Method setter;

            Object get(Object target) {
                try {
                    if (getter != null) {
                        return getter.invoke(target);
                    }
                    return field.get(target);
                } catch (Exception e) {
                    throw new RuntimeException("Could not serialize object. " + e, e);
                }
            }

            boolean canSet() {
                return setter != null || (field != null && !Modifier.isFinal(field.getModifiers()));
            }

            void set(Object target, Object value) {
                try {
                    if (setter != null) {
                        setter.invoke(target, value);
                    } else {
                        field.set(target, value);
                    }
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Could not deserialize object. " + e, e);
                }
            }

            Type genericType() {
                if (setter != null) {
                    return setter.getGenericParameterTypes()[0];
                }
                if (field != null) {
                    return field.getGenericType();
                }
                return getter.getGenericReturnType();
            }

            Class<?> rawType() {
                if (setter != null) {
                    return setter.getParameterTypes()[0];
                }
                if (field != null) {
                    return field.getType();
                }
                return getter.getReturnType();
            }
        }

        static final class BeanInfo {
            final LinkedHashMap<String, Property> properties = new LinkedHashMap<>();
            Constructor<?> constructor;
            String documentIdProperty;
        }

        static BeanInfo bean(Class<?> cls) {
            BeanInfo info = BEANS.get(cls);
            if (info == null) {
                info = buildBean(cls);
                BEANS.put(cls, info);
            }
            return info;
        }

        private static BeanInfo buildBean(Class<?> cls) {
            BeanInfo info = new BeanInfo();
            try {
                Constructor<?> c = cls.getDeclaredConstructor();
                c.setAccessible(true);
                info.constructor = c;
            } catch (NoSuchMethodException | SecurityException e) {
                info.constructor = null;
            }
            for (Method m : cls.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class || m.isBridge() || m.isSynthetic()) {
                    continue;
                }
                String name = m.getName();
                if (m.getParameterTypes().length == 0 && m.getReturnType() != void.class) {
                    String prop = null;
                    if (name.startsWith("get") && name.length() > 3) {
                        prop = decapitalize(name.substring(3));
                    } else if (name.startsWith("is") && name.length() > 2
                            && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                        prop = decapitalize(name.substring(2));
                    }
                    if (prop != null) {
                        property(info, prop).getter = m;
                        if (m.isAnnotationPresent(DocumentId.class)) {
                            info.documentIdProperty = prop;
                        }
                    }
                } else if (m.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                    String prop = decapitalize(name.substring(3));
                    property(info, prop).setter = m;
                    if (m.isAnnotationPresent(DocumentId.class)) {
                        info.documentIdProperty = prop;
                    }
                }
            }
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    if (f.isAnnotationPresent(DocumentId.class)) {
                        info.documentIdProperty = f.getName();
                        Property p = property(info, f.getName());
                        if (p.setter == null && p.field == null) {
                            f.setAccessible(true);
                            p.field = f;
                        }
                    }
                    if (Modifier.isPublic(mod)) {
                        Property p = property(info, f.getName());
                        if (p.field == null) {
                            p.field = f;
                        }
                    }
                }
            }
            return info;
        }

        private static Property property(BeanInfo info, String name) {
            Property p = info.properties.get(name);
            if (p == null) {
                p = new Property();
                info.properties.put(name, p);
            }
            return p;
        }

        private static String decapitalize(String s) {
            // Only the first letter is lowered, so getURL gives the property uRL; Firestore's
            // mapper lowers the whole leading run of capitals and names it url.
            return Character.toLowerCase(s.charAt(0)) + s.substring(1);
        }

        /** Builds a typed array-free list of the values in a stored list (used by queries with `in`). */
        static List<Object> asList(Object value) {
            List<Object> out = new ArrayList<>();
            if (value instanceof List) {
                out.addAll((List<?>) value);
            } else if (value != null && value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    out.add(Array.get(value, i));
                }
            }
            return out;
        }
    }
}
