/*
 * No-argument callback that presses back on the payment fragment's activity and then shows the
 * payment result dialog with both flags false.
 */
package app.ordersummary;

import androidx.activity.ComponentActivity;


import payment.OrderPaymentFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressDisabledAction extends Lambda<Unit> implements Function0<Unit> {

    public final OrderPaymentFragment host;
    public final OrderSummaryFragment owner;


    public BackPressDisabledAction(OrderPaymentFragment host, OrderSummaryFragment owner) {
        super(0);
        this.host = host;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // getActivity returns null once the fragment is detached; the back press is then skipped,
        // but the dialog is still requested.
        ComponentActivity activity = this.host.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

        owner.showPaymentResultDialog(false, false);
        return Unit.INSTANCE;
    }


}
