package app.offers.ui;

import androidx.fragment.app.n_2;

import app.checkout.FragmentHelper;

import com.bravoria.client.ui.main.MainActivity;

/**
 * Resolves the fragment passed as thisRef to its host MainActivity. One shared stateless instance
 * serves all callers.
 */
public final class ActivityDelegate<T, V> implements ph.a_2 {

    public static final ActivityDelegate INSTANCE = new ActivityDelegate<>();

    @Override
    public Object a(Object thisRef, th.f_2 property) {
        return (f.h_2) FragmentHelper.requireActivity((n_2) thisRef, "thisRef", property, "property", MainActivity.class);
    }
}
