/*
 * No-argument callback that lets the user leave the order details screen: it sets the fragment's
 * exit flag, then triggers the activity's back handling.
 */
package app.orderdetails;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressedAction extends Lambda implements Function0 {
    public final OrderDetailsFragment fragment;

    @Override
    public Object invoke() {
        OrderDetailsFragment fragment = this.fragment;
        // The flag is set first so it is already true when the back press is dispatched; with no
        // attached activity only the flag changes.
        fragment.canExit = true;
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

        return Unit.INSTANCE;
    }

    public BackPressedAction(OrderDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
