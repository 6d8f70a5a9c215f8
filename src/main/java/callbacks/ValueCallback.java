package callbacks;

import events.Listeners;

public final class ValueCallback implements Listeners.Action {
    public final int kind;

    /**
     * The kind comes from the second int, i2. Kind 1 calls onCountEvent then onCountReported, and
     * any value above 3 calls onIndexEvent.
     */
    public ValueCallback(ProfileFragment.Callback callback, int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onValueEvent();
                break;
            case 1:
                ((ProfileFragment) obj).onCountEvent();
                ((ProfileFragment) obj).onCountReported();
                break;
            case 2:
                ((ProfileFragment) obj).onLevelEvent();
                break;
            case 3:
                ((ProfileFragment) obj).onCodeEvent();
                break;
            default:
                ((ProfileFragment) obj).onIndexEvent();
        }
    }
}
