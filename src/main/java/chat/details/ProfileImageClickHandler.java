package chat.details;

import android.view.View;

import app.ui2.ThrottledClickListener;

/**
 * Forwards a profile image tap to the same onProfileClickListener as the header.
 */
public final class ProfileImageClickHandler extends nh.k_2 implements mh.l_2 {
    public final ChatDetailsFragment fragment;

    public ProfileImageClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        nh.j_2.d(view, "it");
        // If the listener was never assigned, the tap ends in an exception instead of being
        // ignored.
        ThrottledClickListener throttledClickListener = this.fragment.onProfileClickListener;
        if (throttledClickListener != null) {
            throttledClickListener.onClick(view);
            return dh.k_2.a;
        }
        nh.j_2.j("onProfileClickListener");
        throw null;
    }
}
