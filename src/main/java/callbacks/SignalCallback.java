package callbacks;

import events.Listeners;

public final class SignalCallback implements Listeners.Action {
    public final int kind;

    public SignalCallback(ProfileFragment.Callback callback, int i) {
        this.kind = i;
    }

    /**
     * Kinds 0 to 5 map to signal, ping, notice, trigger, alert and pulse. Any other value,
     * including a negative one, calls onTickEvent.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onSignalEvent();
                break;
            case 1:
                ((ProfileFragment) obj).onPingEvent();
                break;
            case 2:
                ((ProfileFragment) obj).onNoticeEvent();
                break;
            case 3:
                ((ProfileFragment) obj).onTriggerEvent();
                break;
            case 4:
                ((ProfileFragment) obj).onAlertEvent();
                break;
            case 5:
                ((ProfileFragment) obj).onPulseEvent();
                break;
            default:
                ((ProfileFragment) obj).onTickEvent();
        }
    }
}
