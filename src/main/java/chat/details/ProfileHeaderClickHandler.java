package chat.details;

import android.view.View;

import app.ui2.ThrottledClickListener;

/**
 * Forwards a header tap to the fragment's shared onProfileClickListener.
 */
public final class ProfileHeaderClickHandler extends nh.k_2 implements mh.l_2 {
    public final ChatDetailsFragment fragment;

    public ProfileHeaderClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        nh.j_2.d(view, "it");
        // The listener must be assigned before the header can be tapped. Otherwise this path ends
        // in an exception, not a silent no-op.
        ThrottledClickListener throttledClickListener = this.fragment.onProfileClickListener;
        if (throttledClickListener != null) {
            throttledClickListener.onClick(view);
            return dh.k_2.a;
        }
        nh.j_2.j("onProfileClickListener");
        throw null;
    }
}
