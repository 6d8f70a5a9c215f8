package app.executor;

import java.util.concurrent.FutureTask;

import com.downloader.Priority;
import com.downloader.internal.DownloadRunnable;

/**
 * Queue order comes from the wrapped runnable's priority and sequence fields, not from submission order.
 */
public class PriorityTask extends FutureTask<DownloadRunnable> implements Comparable
{
    public final DownloadRunnable runnable;
    
    public PriorityTask(final DownloadRunnable runnable) {
        super(runnable, null);
        this.runnable = runnable;
    }
    
    @Override
    public int compareTo(final Object o) {
        final PriorityTask priorityTask = (PriorityTask)o;
        final DownloadRunnable own = this.runnable;
        final Priority r = own.priority;
        final DownloadRunnable other = priorityTask.runnable;
        final Priority r2 = other.priority;
        if (r == r2) {
            // same priority: earlier sequence first
            return own.sequence - other.sequence;
        }
        // The queue takes the smallest element first, so a higher Priority ordinal runs
        // earlier.
        return r2.ordinal() - r.ordinal();
    }
}
