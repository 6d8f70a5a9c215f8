// Stand-in for Firestore's EventListener: receives each snapshot (or an error) of a snapshot listener.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
