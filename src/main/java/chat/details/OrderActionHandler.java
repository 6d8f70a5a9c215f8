/*
 * Receives an order id from the custom order summary and launches AcceptOrderCoroutine in that
 * summary's scope, handing it the chat message, the id, the chat fragment and the summary itself.
 */
package chat.details;

import chat.customorder.CustomOrderSummaryFragment;
import com.bravoria.base.models.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class OrderActionHandler extends Lambda implements Function1 {
    public final CustomOrderSummaryFragment orderController;
    public final Message message;
    public final ChatDetailsFragment fragment;

    /**
     * The summary, message and chat fragment are captured once here, so every invocation works on
     * the same message.
     */
    public OrderActionHandler(CustomOrderSummaryFragment chatDetailsFragment, Message message, ChatDetailsFragment chatDetailsFragment2) {
        super(1);
        this.orderController = chatDetailsFragment;
        this.message = message;
        this.fragment = chatDetailsFragment2;
    }

    @Override
    public Object invoke(Object obj) {
        String orderId = (String) obj;
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        CustomOrderSummaryFragment controller = this.orderController;
        // Cancelling the summary's scope cancels this accept job, while cancelling the chat
        // fragment's scope does not.
        BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AcceptOrderCoroutineKt.AcceptOrderCoroutine(this.message, orderId, this.fragment, controller, continuation));
        return Unit.INSTANCE;
    }
}
