package app.auth.login;

import androidx.fragment.app.Fragment;

import com.bravoria.client.ui.authentication.AuthenticationActivity;

import app.checkout.FragmentHelper;

/**
 * A stateless lookup, so one shared INSTANCE serves every LoginFragment.
 */
public final class ActivityProperty<T, V> implements ph.a_2 {
    public static final ActivityProperty INSTANCE = new ActivityProperty<>();

    @Override
    public Object a(Object obj, th.f_2 property) {
        // The value is looked up on each call and cast to f.h_2.
        return (f.h_2) FragmentHelper.getViewModel((Fragment) obj, "thisRef", property, "property", AuthenticationActivity.class);
    }
}
