/*
 * Saves the suspended state of the chat fragment's sendDocument: L$1 to L$3 keep its locals, label
 * its resume point, and result the value it is resumed with.
 */
package chat.details;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {776, 778, 787, 795, 796}, m = "sendDocumentMessage")
public final class SendDocumentMessageContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public SendDocumentMessageContinuation(ChatDetailsFragment chatDetailsFragment, Continuation<? super SendDocumentMessageContinuation> c) {
        super((Continuation) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells sendDocument this is a resumption, so its null file and name
        // arguments are ignored and the saved fields are used.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendDocument(this.this$0, null, null, this);
    }
}
