package app.profile.details;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.checkout.FragmentHelper;

import kotlin.reflect.KProperty;

/** Delegate behind the sheet's {@code parentActivity}: looks up the hosting {@link BaseActivity}. */
public final class ParentActivityDelegate<T, V> implements kotlin.properties.ReadOnlyProperty {
    /**
     * Holds no state, so one shared instance serves every sheet.
     */
    public static final ParentActivityDelegate INSTANCE = new ParentActivityDelegate<>();

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", BaseActivity.class);
    }
}
