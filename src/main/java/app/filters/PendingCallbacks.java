package app.filters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PendingCallbacks {
    public static final PendingCallbacks INSTANCE = null;
    public static final List<mh.a_2<dh.k_2>> pendingActions = new ArrayList<>();

    /**
     * Runs every stored action in list order. The list is not cleared, so each call runs them all
     * again.
     */
    public static final void runPendingActions() {
        Iterator<mh.a_2<dh.k_2>> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            iterator.next().e();
        }
    }
}
