/*
 * Keeps sendLocation's locals in L$1 to L$4 while it is suspended, with label recording where to
 * resume and result holding the value delivered on resume.
 */
package chat.details;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {752, 759, 761, 762}, m = "sendLocationMessage")
public final class SendLocationMessageContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public SendLocationMessageContinuation(ChatDetailsFragment chatDetailsFragment, Continuation<? super SendLocationMessageContinuation> c) {
        super((Continuation) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entering with the marked label makes sendLocation read its state from this object,
        // not from the three null arguments.
        return ChatDetailsFragment.sendLocation(this.this$0, null, null, null, this);
    }
}
