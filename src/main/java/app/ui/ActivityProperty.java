package app.ui;

import androidx.fragment.app.Fragment;

import app.checkout.FragmentHelper;

import com.bravoria.client.ui.main.MainActivity;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Stateless delegate, so the single shared INSTANCE can serve every fragment.
 */
public final class ActivityProperty<T, V> implements ReadOnlyProperty<T, V> {
    public static final ActivityProperty INSTANCE = new ActivityProperty<>();

    @Override
    public V getValue(T thisRef, KProperty<?> property) {
        // thisRef must be a Fragment and its host must be a MainActivity; property is passed only
        // alongside its label.
        return (V) (MainActivity) FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
    }
}
