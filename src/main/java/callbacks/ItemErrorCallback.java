package callbacks;

import events.Listeners;

import items.Item;
import items.Status;

import java.io.IOException;

public final class ItemErrorCallback implements Listeners.Action {

    /**
     * All arguments are dropped. accept always calls onItemIoError on the fragment.
     */
    public ItemErrorCallback(ProfileFragment.Callback callback, Item item, Status status, IOException iOException, boolean z) {
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileFragment) obj).onItemIoError();
    }
}
