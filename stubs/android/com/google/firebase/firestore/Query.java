// Stand-in for Firestore's Query: filters (where...), orderBy and limit over one collection of the in-memory
// store, run by get() or kept live by addSnapshotListener.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Op {
        EQUAL, NOT_EQUAL, LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL,
        ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN
    }

    private static final class Filter {
        final FieldPath field;
        final Op op;
        final Object value;

        Filter(FieldPath field, Op op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }

        boolean isInequality() {
            return op == Op.LESS_THAN || op == Op.LESS_THAN_OR_EQUAL || op == Op.GREATER_THAN
                    || op == Op.GREATER_THAN_OR_EQUAL || op == Op.NOT_EQUAL || op == Op.NOT_IN;
        }
    }

    private static final class Order {
        final FieldPath field;
        final Direction direction;

        Order(FieldPath field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final boolean limitToLast;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1L, false);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders,
                  long limit, boolean limitToLast) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.limitToLast = limitToLast;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    // ---- filters ----

    public Query whereEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.EQUAL, value);
    }

    public Query whereEqualTo(FieldPath fieldPath, Object value) {
        return where(fieldPath, Op.EQUAL, value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.NOT_EQUAL, value);
    }

    public Query whereNotEqualTo(FieldPath fieldPath, Object value) {
        return where(fieldPath, Op.NOT_EQUAL, value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.LESS_THAN, value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.LESS_THAN_OR_EQUAL, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.GREATER_THAN, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.GREATER_THAN_OR_EQUAL, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.ARRAY_CONTAINS, value);
    }

    public Query whereArrayContains(FieldPath fieldPath, Object value) {
        return where(fieldPath, Op.ARRAY_CONTAINS, value);
    }

    public Query whereArrayContainsAny(String field, List<?> values) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.ARRAY_CONTAINS_ANY, values);
    }

    public Query whereIn(String field, List<?> values) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.IN, values);
    }

    public Query whereNotIn(String field, List<?> values) {
        return where(FieldPath.fromDotSeparatedPath(field), Op.NOT_IN, values);
    }

    /**
     * This stub rejects only a null field, and a non-list or empty list for the in-style filters,
     * unlike Firestore, which also rejects, for example, in-style lists above its size limit and
     * document-ID values that contain a slash.
     */
    private Query where(FieldPath field, Op op, Object value) {
        if (field == null) {
            throw new NullPointerException("Provided field path must not be null.");
        }
        Object stored = FirebaseFirestore.Mapper.serialize(value, field.toString());
        if ((op == Op.ARRAY_CONTAINS_ANY || op == Op.IN || op == Op.NOT_IN)
                && (!(stored instanceof List) || ((List<?>) stored).isEmpty())) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for '" + op + "' filters.");
        }
        if (field.isDocumentId() && stored instanceof String) {
            stored = new DocumentReference(firestore, collectionPath + "/" + stored);
        }
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, op, stored));
        return new Query(firestore, collectionPath, f, orders, limit, limitToLast);
    }

    // ---- order and limit ----

    public Query orderBy(String field) {
        return orderBy(FieldPath.fromDotSeparatedPath(field), Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return orderBy(FieldPath.fromDotSeparatedPath(field), direction);
    }

    public Query orderBy(FieldPath fieldPath) {
        return orderBy(fieldPath, Direction.ASCENDING);
    }

    public Query orderBy(FieldPath fieldPath, Direction direction) {
        if (direction == null) {
            throw new NullPointerException("Provided direction must not be null.");
        }
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(fieldPath, direction));
        return new Query(firestore, collectionPath, filters, o, limit, limitToLast);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit, false);
    }

    public Query limitToLast(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limitToLast (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit, true);
    }

    // ---- running ----

    public Task<QuerySnapshot> get() {
        if (limitToLast && orders.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
        // The query runs synchronously against the in-memory store and the returned task is
        // already complete, whereas Firestore's get() completes asynchronously after reading the
        // server or local cache.
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(FirebaseFirestore.MAIN_THREAD, listener);
    }

    /**
     * The activity argument is ignored in this stub, so the listener stays registered until
     * remove() is called, unlike Firestore, which removes an activity-scoped listener when that
     * activity stops.
     */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(FirebaseFirestore.MAIN_THREAD, listener);
    }

    /**
     * Unlike Firestore, this overload does not reject a limitToLast query that has no orderBy
     * clause; in this stub only get() makes that check.
     */
    public ListenerRegistration addSnapshotListener(Executor executor, final EventListener<QuerySnapshot> listener) {
        if (listener == null) {
            throw new NullPointerException("Provided EventListener must not be null.");
        }
        FirebaseFirestore.Registration registration = new FirebaseFirestore.Registration(firestore.store, executor) {
            @Override
            Object[] snapshotAndState() {
                QuerySnapshot s = run();
                List<Object> state = new ArrayList<>();
                for (DocumentSnapshot d : s.getDocuments()) {
                    state.add(d.reference.path);
                    state.add(d.data);
                }
                return new Object[]{s, state};
            }

            @Override
            void deliver(Object snapshot) {
                listener.onEvent((QuerySnapshot) snapshot, null);
            }
        };
        firestore.store.register(registration);
        return registration;
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.store.readCollection(collectionPath).entrySet()) {
            DocumentReference ref = new DocumentReference(firestore, e.getKey());
            if (matches(ref, e.getValue())) {
                docs.add(new QueryDocumentSnapshot(firestore, ref, e.getValue()));
            }
        }
        final List<Order> effective = effectiveOrders();
        Collections.sort(docs, (a, b) -> {
            for (Order o : effective) {
                int c = FirebaseFirestore.Mapper.compare(value(a.reference, a.data, o.field), value(b.reference, b.data, o.field));
                if (c != 0) {
                    return o.direction == Direction.ASCENDING ? c : -c;
                }
            }
            return 0;
        });
        if (limit > 0 && docs.size() > limit) {
            docs = limitToLast
                    ? new ArrayList<>(docs.subList(docs.size() - (int) limit, docs.size()))
                    : new ArrayList<>(docs.subList(0, (int) limit));
        }
        return new QuerySnapshot(this, docs);
    }

    private List<Order> effectiveOrders() {
        List<Order> out = new ArrayList<>(orders);
        if (out.isEmpty()) {
            for (Filter f : filters) {
                if (f.isInequality()) {
                    out.add(new Order(f.field, Direction.ASCENDING));
                    break;
                }
            }
        }
        boolean hasId = false;
        for (Order o : out) {
            hasId |= o.field.isDocumentId();
        }
        if (!hasId) {
            Direction last = out.isEmpty() ? Direction.ASCENDING : out.get(out.size() - 1).direction;
            out.add(new Order(FieldPath.documentId(), last));
        }
        return out;
    }

    private static Object value(DocumentReference ref, Map<String, Object> data, FieldPath field) {
        if (field.isDocumentId()) {
            return ref;
        }
        return FirebaseFirestore.Mapper.getField(data, field.getSegments());
    }

    private boolean matches(DocumentReference ref, Map<String, Object> data) {
        for (Order o : orders) {
            if (value(ref, data, o.field) == FirebaseFirestore.Mapper.MISSING) {
                return false;
            }
        }
        for (Filter f : filters) {
            Object v = value(ref, data, f.field);
            if (v == FirebaseFirestore.Mapper.MISSING) {
                return false;
            }
            if (!test(f, v)) {
                return false;
            }
        }
        return true;
    }

    private static boolean test(Filter f, Object v) {
        switch (f.op) {
            case EQUAL:
                return FirebaseFirestore.Mapper.valuesEqual(v, f.value);
            case NOT_EQUAL:
                return v != null && !FirebaseFirestore.Mapper.valuesEqual(v, f.value);
            case LESS_THAN:
                return sameType(v, f.value) && FirebaseFirestore.Mapper.compare(v, f.value) < 0;
            case LESS_THAN_OR_EQUAL:
                return sameType(v, f.value) && FirebaseFirestore.Mapper.compare(v, f.value) <= 0;
            case GREATER_THAN:
                return sameType(v, f.value) && FirebaseFirestore.Mapper.compare(v, f.value) > 0;
            case GREATER_THAN_OR_EQUAL:
                return sameType(v, f.value) && FirebaseFirestore.Mapper.compare(v, f.value) >= 0;
            case ARRAY_CONTAINS:
                return v instanceof List && containsValue((List<?>) v, f.value);
            case ARRAY_CONTAINS_ANY:
                if (!(v instanceof List)) {
                    return false;
                }
                for (Object candidate : (List<?>) f.value) {
                    if (containsValue((List<?>) v, candidate)) {
                        return true;
                    }
                }
                return false;
            case IN:
                return containsValue((List<?>) f.value, v);
            case NOT_IN:
                return v != null && !containsValue((List<?>) f.value, v);
            default:
                return false;
        }
    }

    private static boolean sameType(Object a, Object b) {
        return FirebaseFirestore.Mapper.typeOrder(a) == FirebaseFirestore.Mapper.typeOrder(b);
    }

    private static boolean containsValue(List<?> list, Object value) {
        for (Object item : list) {
            if (FirebaseFirestore.Mapper.valuesEqual(item, value)) {
                return true;
            }
        }
        return false;
    }
}
