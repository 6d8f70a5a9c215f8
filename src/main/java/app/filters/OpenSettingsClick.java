package app.filters;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.gig.list.GigsListFragment;
import app.ui2.ScreenHelper;

/**
 * Opens GigsListFragment in the main container with the current online and on-site filters. Unlike
 * the search listener, no query is set.
 */
public final class OpenSettingsClick extends nh.k_2 implements mh.l_2 {
    public final HomeFragment fragment;

    public OpenSettingsClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value) {
        nh.j_2.d((View) value, "it");
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        GigsListFragment gigsListFragment = new GigsListFragment();
        HomeFragment homeFragment = this.fragment;
        // The filters are copied at click time. Later toggles on the home screen do not reach this
        // fragment.
        gigsListFragment.onlineOnly = homeFragment.onlineEnabled;
        gigsListFragment.onSiteOnly = homeFragment.onSiteEnabled;
        int id = this.fragment.getMainActivity().getBinding().fragmentContainer.getId();
        FragmentManager supportFragmentManager = this.fragment.getMainActivity().getSupportFragmentManager();
        nh.j_2.c(supportFragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragment(screenHelper, gigsListFragment, false, false, supportFragmentManager, id, false, null, 100);
        return dh.k_2.a;
    }
}
