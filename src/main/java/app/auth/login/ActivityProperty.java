/*
 * Read-only property delegate that gets its value by passing the fragment receiver and the
 * KProperty to FragmentHelper.getViewModel with AuthenticationActivity.class. One shared INSTANCE
 * serves every LoginFragment, and a receiver that is not a Fragment fails the cast with
 * ClassCastException.
 */
package app.auth.login;

import androidx.fragment.app.Fragment;

import com.bravoria.client.ui.authentication.AuthenticationActivity;

import app.checkout.FragmentHelper;

public final class ActivityProperty<T, V> implements kotlin.properties.ReadOnlyProperty {
    public static final ActivityProperty INSTANCE = new ActivityProperty<>();

    @Override
    public Object getValue(Object obj, kotlin.reflect.KProperty property) {
        // The value is looked up on each call and cast to androidx.appcompat.app.AppCompatActivity.
        return (androidx.appcompat.app.AppCompatActivity) FragmentHelper.getViewModel((Fragment) obj, "thisRef", property, "property", AuthenticationActivity.class);
    }
}
