package chat.details;

/**
 * Holds the state of sendMediaMessage while it is suspended: the L$ fields keep its locals, and
 * result keeps the resumed value.
 */
@hh.f_2(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {811, 812, 824, 827, 828}, m = "sendMediaMessage")
public final class SendMediaMessageContinuation extends hh.d_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public SendMediaMessageContinuation(ChatDetailsFragment chatDetailsFragment, fh.d_2<? super SendMediaMessageContinuation> c) {
        super((fh.d_2) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so sendMediaFile reads its state here and not from
        // the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendMediaFile(this.this$0, null, null, this);
    }
}
