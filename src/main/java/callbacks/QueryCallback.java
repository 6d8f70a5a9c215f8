package callbacks;

import events.Listeners;

import filters.Query;

public final class QueryCallback implements Listeners.Action {
    public final int kind;

    public QueryCallback(ProfileFragment.Callback callback, Query query, int i) {
        this.kind = i;
    }

    /**
     * Kinds 0 and 1 end with onQueryHandled, while 2 and any other value end with onQueryFinished.
     * The query is dropped.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ProfileFragment) obj).onQueryEvent();
                ((ProfileFragment) obj).onQueryHandled();
                break;
            case 1:
                ((ProfileFragment) obj).onQueryUpdated();
                ((ProfileFragment) obj).onQueryHandled();
                break;
            case 2:
                ((ProfileFragment) obj).onQueryCleared();
                ((ProfileFragment) obj).onQueryFinished();
                break;
            default:
                ((ProfileFragment) obj).onQueryChanged();
                ((ProfileFragment) obj).onQueryFinished();
        }
    }


}
