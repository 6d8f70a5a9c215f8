/*
 * Given a numeric id, replaces the content of the chat container with a SellerProfileFragment
 * built from that id as a long and a type of 2, using the order details fragment's parent fragment
 * manager.
 */
package chat.details;

import com.bravoria.client.R;

import app.checkout.SellerProfileFragment;
import app.orderdetails.OrderDetailsFragment;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenChatFragmentCallback extends Lambda implements Function1 {
    public final OrderDetailsFragment fragment;

    public OpenChatFragmentCallback(OrderDetailsFragment orderDetailsFragment) {
        super(1);
        this.fragment = orderDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A value that is not a Number throws ClassCastException; an Integer 7 becomes 7L.
        ScreenHelper.replaceFragmentWithDefaults(ScreenHelper.INSTANCE, SellerProfileFragment.Companion.newInstance(((Number) obj).longValue(), 2), false, false, this.fragment.getParentFragmentManager(), R.id.chat_container, false, null, 100);
        return Unit.INSTANCE;
    }
}
