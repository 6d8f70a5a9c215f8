package app.contactus;

import androidx.fragment.app.Fragment;

import com.bravoria.client.ui.main.MainActivity;


import app.checkout.FragmentHelper;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

public final class ParentActivityResolver<T, V> implements ReadOnlyProperty {
    public static final ParentActivityResolver INSTANCE = new ParentActivityResolver();

    /**
     * Each read casts thisRef to Fragment and calls FragmentHelper.getViewModel with
     * MainActivity.class; any other thisRef fails the cast.
     */
    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Object viewModel;
        viewModel = FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
        return (MainActivity) viewModel;
    }
}
