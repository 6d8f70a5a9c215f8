package app.executor;

import com.downloader.internal.DownloadRunnable;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor
{
    public PriorityThreadPool(final int n, final ThreadFactory threadFactory) {
        // Core and maximum sizes are equal, so the pool is fixed, and the unbounded priority queue
        // never rejects work.
        super(n, n, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
    }
    
    @Override
    public Future<?> submit(final Runnable r) {
        // Wrapping makes the queued item comparable, as the priority queue requires. Any Runnable
        // that is not a DownloadRunnable fails this cast.
        final PriorityTask priorityTask = new PriorityTask((DownloadRunnable)r);
        this.execute(priorityTask);
        return priorityTask;
    }
}
