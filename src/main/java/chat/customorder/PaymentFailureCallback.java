package chat.customorder;

import android.content.res.Resources;

import app.base.BaseFragment;
import app.core.RequestHeaders;

import com.bravoria.client.R;




import payment.OrderPaymentFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when payment fails. It shows the failure toast on the payment fragment and never calls
 * onSuccess or reads orderId.
 */
public final class PaymentFailureCallback extends Lambda<Unit> implements Function0<Unit> {
    public final OrderPaymentFragment paymentFragment;

    public PaymentFailureCallback(OrderPaymentFragment orderPaymentFragment) {
        super(0);
        this.paymentFragment = orderPaymentFragment;
    }

    @Override
    public Unit invoke() {
        BaseFragment baseFragment = this.paymentFragment;
        Resources resources = RequestHeaders.getCurrentResources();
        baseFragment.showToast(resources == null ? null : resources.getString(R.string.payment_failed));
        int popped = 0;
        // The count is read once up front, so popBackStack() is called exactly that many times even if the count
        // changes meanwhile. A count of 0 means no calls.
        int entryCount = this.paymentFragment.getParentFragmentManager().getBackStackEntryCount();
        while (popped < entryCount) {
            popped++;
            this.paymentFragment.getParentFragmentManager().popBackStack();
        }
        return Unit.INSTANCE;
    }
}
