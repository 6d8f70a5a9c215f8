package chat.details;

/**
 * Holds the state of sendMelsaVo while it is suspended: the L$ fields keep its locals, and
 * result keeps the value it resumes with.
 */
@hh.f_2(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {711, 719, 721, 722}, m = "sendMelsaVoMessage")
public final class SendMelsaVoMessageContinuation extends hh.d_2 {
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public SendMelsaVoMessageContinuation(ChatDetailsFragment chatDetailsFragment, fh.d_2<? super SendMelsaVoMessageContinuation> c) {
        super((fh.d_2) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so sendMelsaVo reads its state from this object
        // instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendMelsaVo(this.this$0, null, this);
    }
}
