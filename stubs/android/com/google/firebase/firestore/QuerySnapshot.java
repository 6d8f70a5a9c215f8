// Stand-in for Firestore's QuerySnapshot: the ordered documents of a query result, with toObjects.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Firestore class also reports snapshot metadata and document changes, but this stub carries
 * only the query and its documents.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final Query query;
    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(Query query, List<QueryDocumentSnapshot> documents) {
        this.query = query;
        this.documents = documents;
    }

    public Query getQuery() {
        return query;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<DocumentSnapshot>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new ArrayList<>(documents).iterator();
    }

    /** Every document mapped onto the class, in query order. */
    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> out = new ArrayList<>();
        for (QueryDocumentSnapshot d : documents) {
            out.add(d.toObject(clazz));
        }
        return out;
    }
}
