package app.ui2;

/**
 * Mode 0 (RESET_FLAG) clears ScreenHelper.flag. Any other mode, such as OBJECT_RUNNER's 1, runs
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
                ScreenHelper.flag = false;
                return;
            default:
                {
                    return;
                }
        }
    }

    public FlagResetRunnable(int mode) {
        this.mode = mode;
    }
}
