// Stand-in for Firestore's DocumentReference: one document of the in-memory store (set/update/get/delete,
// snapshot listener, sub-collections).
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(path + "/" + FirebaseFirestore.Store.checkPath(collectionPath));
    }

    /** Replaces the whole document with the map or the object's properties. */
    public Task<Void> set(Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Map<String, Object> doc = FirebaseFirestore.Mapper.toDocument(data);
        // The write lands in memory at once and listeners are told before the call returns, so the
        // task is already complete; Firestore applies it to its local cache and completes the task
        // only when the backend accepts it.
        firestore.store.write(path, doc);
        return Tasks.forResult(null);
    }

    /** Updates the given fields (keys may be dot-separated paths); fails with NOT_FOUND when there is no document. */
    public Task<Void> update(Map<String, Object> data) {
        Map<FieldPath, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            updates.put(FieldPath.fromDotSeparatedPath(e.getKey()), FirebaseFirestore.Mapper.serialize(e.getValue(), e.getKey()));
        }
        return applyUpdate(updates);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<FieldPath, Object> updates = new LinkedHashMap<>();
        updates.put(FieldPath.fromDotSeparatedPath(field), FirebaseFirestore.Mapper.serialize(value, field));
        addPairs(updates, moreFieldsAndValues);
        return applyUpdate(updates);
    }

    public Task<Void> update(FieldPath fieldPath, Object value, Object... moreFieldsAndValues) {
        Map<FieldPath, Object> updates = new LinkedHashMap<>();
        updates.put(fieldPath, FirebaseFirestore.Mapper.serialize(value, fieldPath.toString()));
        addPairs(updates, moreFieldsAndValues);
        return applyUpdate(updates);
    }

    private static void addPairs(Map<FieldPath, Object> updates, Object[] pairs) {
        if (pairs.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        for (int i = 0; i < pairs.length; i += 2) {
            Object key = pairs[i];
            FieldPath fp;
            if (key instanceof String) {
                fp = FieldPath.fromDotSeparatedPath((String) key);
            } else if (key instanceof FieldPath) {
                fp = (FieldPath) key;
            } else {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 1)
                        + " but got " + key + " in call to update.  The arguments to update should alternate between field names and values");
            }
            updates.put(fp, FirebaseFirestore.Mapper.serialize(pairs[i + 1], fp.toString()));
        }
    }

    private Task<Void> applyUpdate(Map<FieldPath, Object> updates) {
        if (!firestore.store.update(path, updates)) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.store.delete(path);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        // Always answered from memory with a completed task; Firestore's get() may go to the
        // server, and its task can fail, for example when offline.
        return Tasks.forResult(snapshot());
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore, this, firestore.store.read(path));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(FirebaseFirestore.MAIN_THREAD, listener);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        // The activity is ignored, so this listener lives until remove() is called; Firestore
        // removes an activity-scoped listener by itself when the activity stops.
        return addSnapshotListener(FirebaseFirestore.MAIN_THREAD, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, final EventListener<DocumentSnapshot> listener) {
        if (listener == null) {
            throw new NullPointerException("Provided EventListener must not be null.");
        }
        FirebaseFirestore.Registration registration = new FirebaseFirestore.Registration(firestore.store, executor) {
            @Override
            Object[] snapshotAndState() {
                DocumentSnapshot s = snapshot();
                return new Object[]{s, s.data};
            }

            @Override
            void deliver(Object snapshot) {
                listener.onEvent((DocumentSnapshot) snapshot, null);
            }
        };
        firestore.store.register(registration);
        return registration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
