package app.ordersummary;

import androidx.activity.ComponentActivity;

import app.collections.k_2;

import payment.OrderPaymentFragment;

/**
 * Leaves the payment screen via the activity's back press, then shows the result dialog with first
 * flag false. The back press is skipped when there is no activity.
 */
public final class BackPressDisabledAction extends k_2 implements mh.a_2 {

    public final OrderPaymentFragment host;
    public final OrderSummaryFragment owner;


    public BackPressDisabledAction(OrderPaymentFragment host, OrderSummaryFragment owner) {
        super(0);
        this.host = host;
        this.owner = owner;
    }

    @Override
    public Object e() {
        ComponentActivity activity = this.host.r();
        if (activity != null) {
            activity.onBackPressed();
        }

        owner.showPaymentResultDialog(false, false);
        return dh.k_2.a;
    }


}
