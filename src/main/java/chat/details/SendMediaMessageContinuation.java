/*
 * Keeps sendMediaFile's locals in L$0 to L$2 while it is suspended, along with the label that
 * marks its resume point and the result it resumes with.
 */
package chat.details;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {811, 812, 824, 827, 828}, m = "sendMediaMessage")
public final class SendMediaMessageContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public SendMediaMessageContinuation(ChatDetailsFragment chatDetailsFragment, Continuation<? super SendMediaMessageContinuation> c) {
        super((Continuation) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE into label flags a resume, so sendMediaFile continues from the
        // saved label instead of starting again with the null type and file.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendMediaFile(this.this$0, null, null, this);
    }
}
