package gig.detail;

import android.view.View;

/**
 * Tapping the seller's photo opens the same seller sheet as tapping the name.
 */
public final class ProfilePicClickListener extends nh.k_2 implements mh.l_2 {
    public final GigDetailFragment fragment;
    public ProfilePicClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object a(Object arg) {
        String paramName = "it";
        nh.j_2.d(((View)arg), paramName);
        GigDetailFragment.showUserSheet(this.fragment);
        return dh.k_2.a;
    }
}
