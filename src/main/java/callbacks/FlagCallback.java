package callbacks;

import events.Listeners;

public final class FlagCallback implements Listeners.Action {
    public final int kind;

    public FlagCallback(ProfileFragment.Callback callback, boolean z, int i) {
        this.kind = i;
    }

    /**
     * 0 calls onFlagEvent then onFlagReported, 1 toggle, 2 switch, and any other value calls
     * onStateFlagEvent.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onFlagEvent();
                ((ProfileFragment) obj).onFlagReported();
                break;
            case 1:
                ((ProfileFragment) obj).onToggleEvent();
                break;
            case 2:
                ((ProfileFragment) obj).onSwitchEvent();
                break;
            default:
                ((ProfileFragment) obj).onStateFlagEvent();
        }
    }
}
