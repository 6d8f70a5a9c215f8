package chat.customorder;

import android.content.res.Resources;

import app.base.BaseFragment;
import app.core.RequestHeaders;

import com.bravoria.client.R;




import payment.OrderPaymentFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a successful payment. It passes the order id to the summary fragment's onSuccess,
 * then shows a toast on the payment fragment and runs the same getParentFragmentManager().popBackStack() loop as
 * PaymentFailureCallback.
 */
public final class PaymentSuccessCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CustomOrderSummaryFragment fragment;
    public final OrderPaymentFragment paymentFragment;

    public PaymentSuccessCallback(CustomOrderSummaryFragment customOrderSummaryFragment, OrderPaymentFragment orderPaymentFragment) {
        super(0);
        this.fragment = customOrderSummaryFragment;
        this.paymentFragment = orderPaymentFragment;
    }

    @Override
    public Unit invoke() {
        // Both onSuccess and orderId must be set before this runs. If either is null, control
        // reaches Intrinsics.j, and the following throw null raises a NullPointerException if
        // execution gets that far.
        Function1<? super String, Unit> function1 = this.fragment.onSuccess;
        if (function1 != null) {
            String orderId = this.fragment.orderId;
            if (orderId != null) {
                // onSuccess receives the id before the toast and the loop, so it has already run
                // if either of those throws.
                function1.invoke(orderId);
                BaseFragment baseFragment = this.paymentFragment;
                Resources resources = RequestHeaders.getCurrentResources();
                baseFragment.showToast(resources != null ? resources.getString(R.string.payment_success) : null);
                int popped = 0;
                // The count is read once before the loop, so popBackStack() is called exactly that many times
                // even if the count changes meanwhile. With 3 it is called 3 times; with 0 it is not
                // called.
                int entryCount = this.paymentFragment.getParentFragmentManager().getBackStackEntryCount();
                while (popped < entryCount) {
                    popped++;
                    this.paymentFragment.getParentFragmentManager().popBackStack();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("orderId");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onSuccess");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
