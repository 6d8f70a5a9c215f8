/*
 * Continuation that keeps the suspended state of the fragment's sendMelsaVoMessage call: the
 * resume point in label, the last result, and one saved temporary value. Resuming re-enters that
 * static method with this same object.
 */
package app.orderdetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bravoria.base.ui.orderdetails.OrderDetailsFragment",
        f = "OrderDetailsFragment.kt",
        l = {578, 579},
        m = "sendGigSubmitMessage"
)
public final class SendGigSubmitMessageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object temp;
    public final OrderDetailsFragment fragment;

    public SendGigSubmitMessageContinuation(final OrderDetailsFragment fragment,
            final Continuation<? super SendGigSubmitMessageContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, which is how Kotlin suspend methods
        // recognise their own resumed continuation.
        this.label |= Integer.MIN_VALUE;
        // On resume both middle arguments are passed as null.
        return OrderDetailsFragment.sendMelsaVoMessage(this.fragment, null, null, this);
    }
}
