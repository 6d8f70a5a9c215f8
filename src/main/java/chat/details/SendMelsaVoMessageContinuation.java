package chat.details;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of sendMelsaVo while it is suspended: the L$ fields keep its locals, and
 * result keeps the value it resumes with.
 */
@DebugMetadata(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {711, 719, 721, 722}, m = "sendMelsaVoMessage")
public final class SendMelsaVoMessageContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public SendMelsaVoMessageContinuation(ChatDetailsFragment chatDetailsFragment, Continuation<? super SendMelsaVoMessageContinuation> c) {
        super((Continuation) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so sendMelsaVo reads its state from this object
        // instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendMelsaVo(this.this$0, null, this);
    }
}
