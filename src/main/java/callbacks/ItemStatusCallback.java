package callbacks;

import events.Listeners;

import items.Item;
import items.Status;

public final class ItemStatusCallback implements Listeners.Action {
    public final int kind;

    public ItemStatusCallback(ProfileFragment.Callback callback, Item item, Status status, int i) {
        this.kind = i;
    }

    /**
     * 0 calls onItemEvent, 1 calls onItemStatusEvent, and any other value calls onItemReported.
     * Item and status are dropped.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onItemEvent();
                break;
            case 1:
                ((ProfileFragment) obj).onItemStatusEvent();
                break;
            default:
                ((ProfileFragment) obj).onItemReported();
        }
    }
}
