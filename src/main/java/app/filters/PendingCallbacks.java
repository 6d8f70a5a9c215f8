/*
 * Holds one shared static list of no-argument actions and runs them all in insertion order when
 * asked.
 */
package app.filters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingCallbacks {
    public static final PendingCallbacks INSTANCE = null;
    public static final List<Function0<Unit>> pendingActions = new ArrayList<>();

    public static final void runPendingActions() {
        // Actions are not removed after they run, so each call runs every action added so far.
        // Adding to the list during this loop makes the iterator throw
        // ConcurrentModificationException.
        Iterator<Function0<Unit>> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke();
        }
    }
}
