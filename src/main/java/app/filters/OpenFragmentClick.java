package app.filters;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.category.CategoryFragment;
import app.ui2.ScreenHelper;

/**
 * Opens a new CategoryFragment in the main activity's fragment container. No arguments are passed
 * to it.
 */
public final class OpenFragmentClick extends nh.k_2 implements mh.l_2 {
    public final HomeFragment fragment;

    public OpenFragmentClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value) {
        nh.j_2.d((View) value, "it");
        this.fragment.getBinding();
        HomeFragment homeFragment = this.fragment;
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        CategoryFragment categoryFragment = new CategoryFragment();
        // Both the container id and the fragment manager come from the hosting main activity.
        int id = homeFragment.getMainActivity().getBinding().fragmentContainer.getId();
        FragmentManager supportFragmentManager = homeFragment.getMainActivity().getSupportFragmentManager();
        nh.j_2.c(supportFragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragment(screenHelper, categoryFragment, false, false, supportFragmentManager, id, false, null, 100);
        return dh.k_2.a;
    }
}
