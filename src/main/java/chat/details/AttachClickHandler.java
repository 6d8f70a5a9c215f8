package chat.details;

import android.view.View;

/**
 * Handles a click on the attach button.
 */
public final class AttachClickHandler extends nh.k_2 implements mh.l_2 {
    public final ChatDetailsFragment fragment;

    public AttachClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");
        // Playback is paused before the attachment flow starts, so audio doesn't keep running
        // behind it.
        ChatDetailsFragment.pausePlayback(this.fragment);
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        mb.a_2.r(chatDetailsFragment.scope, null, 0, new AttachmentCoroutine(chatDetailsFragment, null), 3, null);
        return dh.k_2.a;
    }
}
