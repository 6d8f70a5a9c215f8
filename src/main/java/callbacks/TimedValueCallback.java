package callbacks;

import events.Listeners;

public final class TimedValueCallback implements Listeners.Action {
    public final int kind;

    /**
     * Argument order sets the kind: int then long gives 0, long then int gives 1.
     */
    public TimedValueCallback(ProfileFragment.Callback callback, int i, long j) {
        this.kind = 0;
    }

    public TimedValueCallback(ProfileFragment.Callback callback, long j, int i) {
        this.kind = 1;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onValueAtTimeEvent();
                break;
            default:
                ((ProfileFragment) obj).onTimeWithValueEvent();
        }
    }
}
