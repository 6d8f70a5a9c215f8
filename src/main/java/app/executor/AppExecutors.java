/*
 * Supplies a fixed-size priority thread pool for background work and an executor that posts work
 * to the main thread.
 */
package app.executor;

import com.downloader.core.ExecutorSupplier;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors implements ExecutorSupplier
{
    public static final int THREAD_COUNT;
    public final PriorityThreadPool backgroundPool;
    public final Executor mainExecutor;

    public AppExecutors()
    {
        this.backgroundPool = new PriorityThreadPool(THREAD_COUNT, new PriorityThreadFactory(10));
        Executors.newSingleThreadExecutor();
        this.mainExecutor = new MainThreadExecutor();
    }
    
    static {
        // Twice the core count plus one, so 4 cores give 9 threads; the pool uses it as both core
        // and maximum size.
        THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2 + 1;
    }
}
