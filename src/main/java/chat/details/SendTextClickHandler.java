package chat.details;

import android.view.View;

/**
 * Handles a click on the send button for a text message.
 */
public final class SendTextClickHandler extends nh.k_2 implements mh.l_2 {
    public final ChatDetailsFragment fragment;

    public SendTextClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");
        ChatDetailsFragment.pausePlayback(this.fragment);
        // The text is read once here, so later edits to the input don't change what
        // ChatIdCheckCoroutine receives. Playback is paused first, as with other chat actions.
        String trimmedText = EditTextUtils.getTrimmedText(this.fragment.getBinding().messageInput);
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        mb.a_2.r(chatDetailsFragment.scope, null, 0, new ChatIdCheckCoroutine(trimmedText, chatDetailsFragment, null), 3, null);
        return dh.k_2.a;
    }
}
