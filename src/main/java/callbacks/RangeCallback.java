package callbacks;

import events.Listeners;

public final class RangeCallback implements Listeners.Action {
    public final int kind;

    public RangeCallback(ProfileFragment.Callback callback, int i, long j, long j2, int i2) {
        this.kind = i2;
    }

    /**
     * 0 calls onRangeEvent, and any other value calls onSpanEvent. The other arguments are
     * dropped.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onRangeEvent();
                break;
            default:
                ((ProfileFragment) obj).onSpanEvent();
        }
    }
}
