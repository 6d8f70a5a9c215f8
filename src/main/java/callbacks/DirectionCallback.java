package callbacks;

import events.Listeners;

import listing.Sorting;

public final class DirectionCallback implements Listeners.Action {

    /**
     * All arguments are dropped. accept always calls onDirectionEvent, then onDirectionChanged.
     */
    public DirectionCallback(ProfileFragment.Callback callback, int i, Sorting.Direction direction, Sorting.Direction direction2) {
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileFragment) obj).onDirectionEvent();
        ((ProfileFragment) obj).onDirectionChanged();
    }
}
