package callbacks;

import events.Listeners;

public final class TimedTextCallback implements Listeners.Action {
    public final int kind;

    public TimedTextCallback(ProfileFragment.Callback callback, String str, long j, long j2, int i) {
        this.kind = i;
    }

    /**
     * Kind 0 takes the text handlers, and any other value takes the label handlers. Both branches
     * end with onTimedEventHandled.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onTimedTextEvent();
                ((ProfileFragment) obj).onTimedTextReported();
                ((ProfileFragment) obj).onTimedEventHandled();
                break;
            default:
                ((ProfileFragment) obj).onTimedLabelEvent();
                ((ProfileFragment) obj).onTimedLabelReported();
                ((ProfileFragment) obj).onTimedEventHandled();
        }
    }
}
