/*
 * Click listener that passes the current order's seller id to the fragment's onOrderChanged
 * function, read from the view model. Nothing happens if the order, seller, seller id or function
 * is missing. The mode given at construction picks a switch branch, but mode 0 and every other
 * mode run the same steps.
 */
package app.orderdetails;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model2.Order;
import user.model.User;

public final class ConversationClickListener implements View.OnClickListener {
    /**
     * Branch selector set by the constructor: 0 takes the first case and any other value takes the
     * default case.
     */
    public final int mode;
    public final OrderDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final OrderDetailsFragment fragment = this.fragment;
                // Throws if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The order is read from the view model again at each step. The checks before the
                // call make the later checkNotNull calls pass, as long as the order does not
                // change between reads.
                if (fragment.getViewModel().order != null) {
                    final Order order = fragment.getViewModel().order;
                    final User seller = order == null ? null : order.seller;
                    final Long sellerId = seller == null ? null : seller.id;
                    if (sellerId != null) {
                        // onOrderChanged may be unset, and then the click does nothing.
                        final Function1<? super Long, Unit> listener = fragment.onOrderChanged;
                        if (listener != null) {
                            final Order order2 = fragment.getViewModel().order;
                            Intrinsics.checkNotNull(order2);
                            final User seller2 = order2.seller;
                            Intrinsics.checkNotNull(seller2);
                            Long sellerId2 = seller2.id;
                            Intrinsics.checkNotNull(sellerId2);
                            // Example: an order whose seller has id 42 invokes the function with
                            // 42.
                            listener.invoke(sellerId2);
                        }
                    }
                }
                return;
            default:
                final OrderDetailsFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (fragment2.getViewModel().order != null) {
                    final Order order3 = fragment2.getViewModel().order;
                    final User seller3 = order3 == null ? null : order3.seller;
                    final Long sellerId3 = seller3 == null ? null : seller3.id;
                    if (sellerId3 != null) {
                        final Function1<? super Long, Unit> listener2 = fragment2.onOrderChanged;
                        if (listener2 != null) {
                            final Order order4 = fragment2.getViewModel().order;
                            Intrinsics.checkNotNull(order4);
                            final User seller4 = order4.seller;
                            Intrinsics.checkNotNull(seller4);
                            Long sellerId4 = seller4.id;
                            Intrinsics.checkNotNull(sellerId4);
                            listener2.invoke(sellerId4);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Stores the fragment and mode without checking either one.
     */
    public ConversationClickListener(final OrderDetailsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
