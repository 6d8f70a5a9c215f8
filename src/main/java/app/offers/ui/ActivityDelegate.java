/*
 * Serves as the read-only delegate behind ProposalsFragment's activity property. getValue passes
 * the owning fragment, the property reference and MainActivity.class to
 * FragmentHelper.getViewModel, and returns the result cast to AppCompatActivity.
 */
package app.offers.ui;


import app.checkout.FragmentHelper;

import com.bravoria.client.ui.main.MainActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ActivityDelegate<T, V> implements ReadOnlyProperty {

    public static final ActivityDelegate INSTANCE = new ActivityDelegate<>();

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return (AppCompatActivity) FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
    }
}
