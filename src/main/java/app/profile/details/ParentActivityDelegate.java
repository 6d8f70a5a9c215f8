package app.profile.details;

import androidx.fragment.app.n_2;

import app.base.BaseActivity;
import app.checkout.FragmentHelper;

import th.f_2;

/** Delegate behind the sheet's {@code parentActivity}: looks up the hosting {@link BaseActivity}. */
public final class ParentActivityDelegate<T, V> implements ph.a_2 {
    /**
     * Holds no state, so one shared instance serves every sheet.
     */
    public static final ParentActivityDelegate INSTANCE = new ParentActivityDelegate<>();

    @Override
    public Object a(Object thisRef, f_2 property) {
        return FragmentHelper.getActivityOfType((n_2) thisRef, "thisRef", property, "property", BaseActivity.class);
    }
}
