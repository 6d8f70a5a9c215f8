package chat.details;

import java.util.HashMap;

import melsavo.CreateMelsaVoFragment;

/**
 * Receives the filled-in custom gig map from CreateMelsaVoFragment.
 */
public final class MelsaVoSubmitHandler extends nh.k_2 implements mh.l_2 {
    public final CreateMelsaVoFragment melsaVoSheet;
    public final ChatDetailsFragment fragment;

    /**
     * Despite the parameter names, the first argument is the sheet and the second is the chat
     * screen.
     */
    public MelsaVoSubmitHandler(CreateMelsaVoFragment chatDetailsFragment, ChatDetailsFragment chatDetailsFragment2) {
        super(1);
        this.melsaVoSheet = chatDetailsFragment;
        this.fragment = chatDetailsFragment2;
    }

    @Override
    public Object a(Object obj) {
        HashMap map = (HashMap) obj;
        nh.j_2.d(map, "melsaVo");
        // This work is tied to the sheet's scope, not to the chat fragment's scope.
        mb.a_2.r(this.melsaVoSheet.scope, null, 0, new UpdateParamsCoroutine(this.fragment, map, null), 3, null);
        return dh.k_2.a;
    }
}
