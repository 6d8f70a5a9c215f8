/*
 * Supplies one shared, stateless read-only property delegate whose getValue treats thisRef as a
 * Fragment and passes it, with the property and MainActivity.class, to
 * FragmentHelper.getViewModel.
 */
package gig.detail;

import app.checkout.FragmentHelper;

import com.bravoria.client.ui.main.MainActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

// Resolves the hosting MainActivity for the fragment's "activity" property.
public final class ActivityDelegate<T, V> implements ReadOnlyProperty {
    public static final ActivityDelegate instance = new ActivityDelegate<>();

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // The result is returned cast to AppCompatActivity; GigDetailFragment.getMainActivity then
        // narrows it to MainActivity.
        return (AppCompatActivity) FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
    }
}
