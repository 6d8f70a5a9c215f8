package app.executor;

import java.util.concurrent.FutureTask;

import font.FontTypeface;

/**
 * Queue order comes from the wrapped runnable's r and s fields, not from submission order.
 */
public class PriorityTask extends FutureTask<x2.c_2> implements Comparable
{
    public final x2.c_2 runnable;
    
    public PriorityTask(final x2.c_2 runnable) {
        super(runnable, null);
        this.runnable = runnable;
    }
    
    @Override
    public int compareTo(final Object o) {
        final PriorityTask priorityTask = (PriorityTask)o;
        final x2.c_2 own = this.runnable;
        final int r = own.r;
        final x2.c_2 other = priorityTask.runnable;
        final int r2 = other.r;
        if (r == r2) {
            // same priority: earlier sequence first
            return own.s - other.s;
        }
        // The queue takes the smallest element first, so a higher FontTypeface.ordinal runs
        // earlier.
        return FontTypeface.ordinal(r2) - FontTypeface.ordinal(r);
    }
}
