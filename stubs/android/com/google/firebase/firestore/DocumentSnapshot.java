// Stand-in for Firestore's DocumentSnapshot: a copy of one stored document (or its absence), with typed
// getters and toObject onto the app's model classes.
package com.google.firebase.firestore;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final DocumentReference reference;
    /** The stored fields, or null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> data) {
        this.firestore = firestore;
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.Mapper.copyMap(data);
    }

    public boolean contains(String field) {
        return data != null && FirebaseFirestore.Mapper.getField(data, FieldPath.fromDotSeparatedPath(field).getSegments())
                != FirebaseFirestore.Mapper.MISSING;
    }

    public Object get(String field) {
        return get(FieldPath.fromDotSeparatedPath(field));
    }

    public Object get(FieldPath fieldPath) {
        if (data == null) {
            return null;
        }
        Object v = FirebaseFirestore.Mapper.getField(data, fieldPath.getSegments());
        // Dates come back as java.util.Date here because the stub stores Date; Firestore's get()
        // returns a Timestamp for timestamp fields, and only getDate() turns it into a Date.
        return v == FirebaseFirestore.Mapper.MISSING ? null : FirebaseFirestore.Mapper.copy(v);
    }

    public <T> T get(String field, Class<T> valueType) {
        Object v = get(field);
        return v == null ? null : valueType.cast(FirebaseFirestore.Mapper.convert(v, valueType, field));
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Date getDate(String field) {
        return typed(field, Date.class);
    }

    @SuppressWarnings("unchecked")
    public List<Object> getList(String field) {
        return typed(field, List.class);
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v == null) {
            return null;
        }
        if (!type.isInstance(v)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(v);
    }

    /** The document mapped onto a new instance of the class, or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        return FirebaseFirestore.Mapper.toObject(FirebaseFirestore.Mapper.copyMap(data), valueType, reference);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentSnapshot)) {
            return false;
        }
        DocumentSnapshot other = (DocumentSnapshot) o;
        return reference.equals(other.reference) && FirebaseFirestore.Mapper.deepEquals(data, other.data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
