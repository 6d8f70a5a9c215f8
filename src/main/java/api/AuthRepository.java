/*
 * Wraps Firebase email/password sign-in and sign-up, plus a Firestore profile write, as
 * suspend-style methods that take a Continuation. Each method starts a Play services Task and
 * hands it to TasksKt.await. Await suspends until the task completes, then returns the task's
 * result or throws its exception.
 */
package api;

import com.bravoria.base.models.FirestoreUser;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.tasks.TasksKt;

public final class AuthRepository {
    public final FirebaseAuth auth;

    public AuthRepository(FirebaseAuth firebaseAuth) {
        this.auth = firebaseAuth;
    }

    public final Object signIn(String str, String str2, Continuation<? super AuthResult> continuation) {
        FirebaseAuth firebaseAuth = this.auth;
        Task signInWithEmailAndPassword = firebaseAuth.signInWithEmailAndPassword(str, str2);
        return TasksKt.await(signInWithEmailAndPassword, continuation);
    }

    public final Object signUp(String str, String str2, Continuation<? super AuthResult> continuation) {
        FirebaseAuth firebaseAuth = this.auth;
        Task createUserWithEmailAndPassword = firebaseAuth.createUserWithEmailAndPassword(str, str2);
        return TasksKt.await(createUserWithEmailAndPassword, continuation);
    }

    public final Object saveUser(FirestoreUser firestoreUser, Continuation<? super Unit> continuation) {
        String id = firestoreUser.getId();
        // A user without an id cannot be saved: checkNotNull throws NullPointerException before
        // any Firestore call is made.
        Intrinsics.checkNotNull(id);
        Task task = FirebaseFirestore.getInstance().collection("users").document(id).set(firestoreUser);
        Object awaitTask = TasksKt.await(task, continuation);
        // If await suspended, the COROUTINE_SUSPENDED marker must go back to the caller unchanged.
        // Otherwise the write has already finished and Unit is the result.
        return awaitTask == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? awaitTask : Unit.INSTANCE;
    }
}
