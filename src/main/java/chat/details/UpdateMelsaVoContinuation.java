package chat.details;

/**
 * Holds the state of updateMelsaVo while it is suspended: three L$ fields keep its locals, and
 * result keeps the resumed value.
 */
@hh.f_2(c = "com.bravoria.chat.ui.chatdetails.ChatDetailsFragment", f = "ChatDetailsFragment.kt", l = {736, 737}, m = "updateMelsaVo")
public final class UpdateMelsaVoContinuation extends hh.d_2 {
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final ChatDetailsFragment this$0;

    public UpdateMelsaVoContinuation(ChatDetailsFragment chatDetailsFragment, fh.d_2<? super UpdateMelsaVoContinuation> c) {
        super((fh.d_2) c);
        this.this$0 = chatDetailsFragment;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so sendWithExtras reads this saved state and not
        // the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ChatDetailsFragment.sendWithExtras(this.this$0, null, null, this);
    }
}
