package app.ui2;

import app.state.ResetTarget;

/**
 * Mode 0 (RESET_FLAG) clears ScreenHelper.enabled. Any other mode, such as OBJECT_RUNNER's 1, runs
 * the default branch.
 */
public final class FlagResetRunnable implements Runnable {
    public static final FlagResetRunnable RESET_FLAG = new FlagResetRunnable(0);
    public static final FlagResetRunnable OBJECT_RUNNER = new FlagResetRunnable(1);
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ScreenHelper.enabled = false;
                return;
            default:
                {
                    // Only reads the instance, which initializes ResetTarget; nothing else is done.
                    ResetTarget target = ResetTarget.INSTANCE;
                    return;
                }
        }
    }

    public FlagResetRunnable(int mode) {
        this.mode = mode;
    }
}
