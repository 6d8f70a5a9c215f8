package chat.details;

import chat.customorder.CustomOrderSummaryFragment;
import com.bravoria.base.models.Message;

/**
 * Acts on an order id for the order carried by message.
 */
public final class OrderActionHandler extends nh.k_2 implements mh.l_2 {
    public final CustomOrderSummaryFragment orderController;
    public final Message message;
    public final ChatDetailsFragment fragment;

    public OrderActionHandler(CustomOrderSummaryFragment chatDetailsFragment, Message message, ChatDetailsFragment chatDetailsFragment2) {
        super(1);
        this.orderController = chatDetailsFragment;
        this.message = message;
        this.fragment = chatDetailsFragment2;
    }

    @Override
    public Object a(Object obj) {
        String orderId = (String) obj;
        nh.j_2.d(orderId, "orderId");
        CustomOrderSummaryFragment controller = this.orderController;
        // AcceptOrderCoroutine gets this id plus the message and chat fragment captured at
        // construction. It is tied to the summary fragment's scope, not to the chat's scope.
        mb.a_2.r(controller.scope, null, 0, new AcceptOrderCoroutine(this.message, orderId, this.fragment, controller, null), 3, null);
        return dh.k_2.a;
    }
}
