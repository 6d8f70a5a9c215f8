package callbacks;

import events.Listeners;

public final class FlagValueCallback implements Listeners.Action {
    public final int kind;

    /**
     * The kind comes from the last int, i2. The boolean and the first int are dropped.
     */
    public FlagValueCallback(ProfileFragment.Callback callback, boolean z, int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ProfileFragment) obj).onFlagValueEvent();
                break;
            default:
                ((ProfileFragment) obj).onFlagCodeEvent();
        }
    }
}
