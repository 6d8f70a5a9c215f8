package app.ui2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;

public final class TaskAwaitKt {
    // Suspends until the task completes, resuming with its result or its exception.
    public static final <T> Object awaitTask(Task<T> task, Continuation<? super T> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        final Continuation safeContinuation2 = safeContinuation;
        task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public final void onComplete(Task<T> task2) {
                Continuation<T> resumed;
                Object result;
                // Only a successful task passes its value. Any other outcome hands the task's
                // exception (or a cancellation exception if it has none), wrapped, to the same continuation.
                if (task2.isSuccessful()) {
                    resumed = safeContinuation2;
                    result = task2.getResult();
                } else {
                    resumed = safeContinuation2;
                    Exception exception = task2.getException();
                    if (exception == null) {
                        exception = new CancellationException("Task " + task2 + " was cancelled");
                    }
                    Intrinsics.checkNotNull(exception);
                    result = ResultKt.createFailure(exception);
                }
                resumed.resumeWith(result);
            }
        });
        return safeContinuation.getOrThrow();
    }
}
