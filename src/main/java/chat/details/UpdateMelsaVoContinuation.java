package chat.details;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of updateMelsaVo while it is suspended: three L$ fields keep its locals, and
 * result keeps the resumed value.
 */
@DebugMetadata(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {736, 737}, m = "updateMelsaVo")
public final class UpdateMelsaVoContinuation extends ContinuationImpl {
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public UpdateMelsaVoContinuation(ChatDetailsFragment chatDetailsFragment, Continuation<? super UpdateMelsaVoContinuation> c) {
        super((Continuation) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so sendWithExtras reads this saved state and not
        // the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendWithExtras(this.this$0, null, null, this);
    }
}
