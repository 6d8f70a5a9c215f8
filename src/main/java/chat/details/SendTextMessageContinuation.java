/*
 * Carries sendTextMessage's suspended state: two locals in L$1 and L$2, the resume point in label,
 * and the value it resumes with in result.
 */
package chat.details;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {845, 878, 884, 885}, m = "sendTextMessage")
public final class SendTextMessageContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public SendTextMessageContinuation(ChatDetailsFragment chatDetailsFragment, Continuation<? super SendTextMessageContinuation> c) {
        super((Continuation) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit on label lets sendTextMessage tell a resume from a first call, so the null
        // text argument is not used.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendTextMessage(this.this$0, null, this);
    }
}
