package app.changepassword2;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.checkout.FragmentHelper;

import f.h_2;

import ph.a_2;

import th.f_2;

public final class ParentActivityDelegate<T, V> implements a_2 {
    public static final ParentActivityDelegate INSTANCE = new ParentActivityDelegate<>();

    /**
     * Holds no state, so one shared INSTANCE serves every fragment; each read looks the host
     * activity up again.
     */
    @Override
    public Object a(Object obj, f_2 property) {
        return (h_2) FragmentHelper.getParentActivity((Fragment) obj, "thisRef", property, "property", BaseActivity.class);
    }
}
