package app.contactus;

import androidx.fragment.app.n_2;

import com.bravoria.client.ui.main.MainActivity;

import app.activity.ActivityHost;

import app.checkout.FragmentHelper;

import app.delegate.PropertyDelegate;

import app.reflect.Property;

public final class ParentActivityResolver<T, V> implements PropertyDelegate {
    public static final ParentActivityResolver INSTANCE = new ParentActivityResolver();

    /**
     * Each read casts thisRef to n_2 and calls FragmentHelper.getViewModel with
     * MainActivity.class; any other thisRef fails the cast.
     */
    @Override
    public Object getValue(Object thisRef, Property property) {
        Object viewModel;
        viewModel = FragmentHelper.getViewModel((n_2) thisRef, "thisRef", property, "property", MainActivity.class);
        return (ActivityHost) viewModel;
    }
}
