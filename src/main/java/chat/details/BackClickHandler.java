package chat.details;

import android.view.View;

/**
 * Handles the back button by pausing playback and then leaving through the activity's back
 * handling.
 */
public final class BackClickHandler extends nh.k_2 implements mh.l_2 {
    public final ChatDetailsFragment fragment;

    public BackClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");
        // Pausing comes first so audio stops before the screen goes away.
        ChatDetailsFragment.pausePlayback(this.fragment);
        this.fragment.q0().onBackPressed();
        return dh.k_2.a;
    }
}
