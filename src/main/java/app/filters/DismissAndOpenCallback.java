package app.filters;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.client.profile.ClientProfileFragment;
import app.ui2.ScreenHelper;

/**
 * Dismisses the given dialog, then opens ClientProfileFragment in the main activity's fragment
 * container.
 */
public final class DismissAndOpenCallback extends nh.k_2 implements mh.l_2 {
    public final Dialog dialog;
    public final HomeFragment fragment;

    public DismissAndOpenCallback(Dialog dialog, HomeFragment fragment) {
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value) {
        nh.j_2.d((View) value, "it");
        // The dialog is closed first, so it is gone before the fragment is replaced.
        this.dialog.dismiss();
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        ClientProfileFragment profileFragment = new ClientProfileFragment();
        int id = this.fragment.getMainActivity().getBinding().fragmentContainer.getId();
        FragmentManager supportFragmentManager = this.fragment.getMainActivity().getSupportFragmentManager();
        nh.j_2.c(supportFragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragment(screenHelper, profileFragment, false, false, supportFragmentManager, id, false, null, 100);
        return dh.k_2.a;
    }
}
