package callbacks;

import events.Listeners;

import filters.Filter;

import listing.Paging;

public final class PagingCallback implements Listeners.Action {
    public final int kind;

    public PagingCallback(ProfileFragment.Callback callback, Paging paging, Filter filter, int i) {
        this.kind = i;
    }

    /**
     * Kind 0 takes the filtered path, and any other value takes the changed path. Both end with
     * onPagingHandled.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onPagingEvent();
                ((ProfileFragment) obj).onPagingFiltered();
                ((ProfileFragment) obj).onPagingHandled();
                break;
            default:
                ((ProfileFragment) obj).onPagingChanged();
                ((ProfileFragment) obj).onPagingUpdated();
                ((ProfileFragment) obj).onPagingHandled();
        }
    }
}
