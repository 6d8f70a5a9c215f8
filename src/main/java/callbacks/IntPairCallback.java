package callbacks;

import events.Listeners;

/**
 * All constructor arguments are dropped. accept always calls onIntPairEvent.
 */
public final class IntPairCallback implements Listeners.Action {

    public IntPairCallback(ProfileFragment.Callback callback, int first, int second) {
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileFragment) obj).onIntPairEvent();
    }
}
