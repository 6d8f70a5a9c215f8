package app.ui2;

import app.coroutines.CoroutineLauncher;

public final class TaskAwaitKt {
    // Suspends until the task completes, resuming with its result or its exception.
    public static final <T> Object awaitTask(rb.i_2<T> task, fh.d_2<? super T> continuation) {
        fh.i_2 safeContinuation = new fh.i_2<>(CoroutineLauncher.intercepted(continuation));
        final fh.d_2 safeContinuation2 = safeContinuation;
        task.d(new rb.d_2<T>() {
            @Override
            public final void a(rb.i_2<T> task2) {
                fh.d_2<T> resumed;
                Object result;
                // Only a successful task passes its value. Any other outcome hands the task's
                // exception, wrapped, to the same continuation.
                if (task2.q()) {
                    resumed = safeContinuation2;
                    result = task2.m();
                } else {
                    resumed = safeContinuation2;
                    Exception exception = task2.l();
                    nh.j_2.b(exception);
                    result = bb.f7_2.c(exception);
                }
                resumed.h(result);
            }
        });
        return safeContinuation.a();
    }
}
