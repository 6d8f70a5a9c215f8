package gig.detail;

import android.view.View;

/**
 * Same action as the profile picture: both go through showUserSheet, which needs the seller's id.
 */
public final class UserNameClickListener extends nh.k_2 implements mh.l_2 {
    public final GigDetailFragment fragment;
    public UserNameClickListener(GigDetailFragment fragment) {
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
