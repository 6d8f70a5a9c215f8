package gig.detail;

import app.checkout.FragmentHelper;

import com.bravoria.client.ui.main.MainActivity;

// Resolves the hosting MainActivity for the fragment's "activity" property.
public final class ActivityDelegate<T, V> implements ph.a_2 {
    public static final ActivityDelegate instance = new ActivityDelegate<>();

    @Override
    public Object a(Object thisRef, th.f_2 property) {
        // thisRef must be castable to the fragment type named in the cast, otherwise a
        // ClassCastException is thrown.
        return (f.h_2) FragmentHelper.getHostActivity((androidx.fragment.app.n_2) thisRef, "thisRef", property, "property", MainActivity.class);
    }
}
