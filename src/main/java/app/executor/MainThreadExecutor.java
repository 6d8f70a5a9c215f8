/*
 * An Executor that hands each runnable to an Android Handler, so tasks run later, in posting
 * order, on that handler's looper thread.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor
{
    public final int mode;
    public final Handler handler;
    
    /**
     * Mode 0 targets the main looper.
     */
    public MainThreadExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Mode 1 posts to the given handler's thread instead; execute treats both modes the same.
     */
    public MainThreadExecutor(final Handler handler) {
        this.mode = 1;
        this.handler = handler;
    }
    
    @Override
    public void execute(final Runnable runnable) {
        switch (this.mode) {
            case 0: {
                this.handler.post(runnable);
                return;
            }
            default: {
                this.handler.post(runnable);
                return;
            }
        }
    }
}
