/*
 * Read-only property delegate that passes the owning fragment, the property and BaseActivity.class
 * to FragmentHelper.getViewModel and returns the result cast to AppCompatActivity.
 */
package app.changepassword2;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.checkout.FragmentHelper;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
public final class ParentActivityDelegate<T, V> implements ReadOnlyProperty {
    public static final ParentActivityDelegate INSTANCE = new ParentActivityDelegate<>();

    @Override
    public Object getValue(Object obj, KProperty property) {
        // obj must be a Fragment, or the cast throws ClassCastException.
        return (AppCompatActivity) FragmentHelper.getViewModel((Fragment) obj, "thisRef", property, "property", BaseActivity.class);
    }
}
