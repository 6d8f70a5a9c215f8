/*
 * Creates threads that lower their own Android scheduling priority before running the given task.
 */
package app.executor;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory
{
    public PriorityThreadFactory(final int n) {
    }
    
    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Objects.requireNonNull(PriorityThreadFactory.this);
                    // 10 is Android's background thread priority; any failure to set it is
                    // swallowed so the task still runs.
                    android.os.Process.setThreadPriority(10);
                }
                catch (Throwable t) {}
                runnable.run();
            }
        });
    }
}
