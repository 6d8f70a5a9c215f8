package app.filters;

import androidx.fragment.app.FragmentManager;

import gig.detail.GigDetailFragment;
import app.model3.Gig;
import app.ui2.ScreenHelper;

/**
 * Opens GigDetailFragment for the clicked gig. Unlike the other navigations here, it passes the
 * tag "GigDetailFragment" and 36 as the last argument.
 */
public final class OpenGigDetailCallback extends nh.k_2 implements mh.l_2 {
    public final HomeFragment fragment;

    public OpenGigDetailCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value) {
        Gig gig = (Gig) value;
        nh.j_2.d(gig, "it");
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        GigDetailFragment gigDetail = new GigDetailFragment();
        Long it = gig.id;
        // A gig without an id opens with a null gigId.
        gigDetail.gigId = it == null ? null : it.toString();
        int id = this.fragment.getMainActivity().getBinding().fragmentContainer.getId();
        FragmentManager supportFragmentManager = this.fragment.getMainActivity().getSupportFragmentManager();
        nh.j_2.c(supportFragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragment(screenHelper, gigDetail, false, false, supportFragmentManager, id, false, "GigDetailFragment", 36);
        return dh.k_2.a;
    }
}
