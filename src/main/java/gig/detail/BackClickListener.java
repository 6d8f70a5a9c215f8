package gig.detail;

import android.view.View;

/**
 * Runs the hosting MainActivity's onBackPressed, so a tap here acts like the back key.
 */
public final class BackClickListener extends nh.k_2 implements mh.l_2 {
    public final GigDetailFragment fragment;
    public BackClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object a(Object arg) {
        String paramName = "it";
        nh.j_2.d(((View)arg), paramName);
        this.fragment.getMainActivity().onBackPressed();
        return dh.k_2.a;
    }
}
