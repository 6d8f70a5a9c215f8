package app.filepicker;

import android.view.View;

import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import app.chat.locationpicker.LocationPickerFragment;

import com.bravoria.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class MapClickHandler extends Lambda implements Function1 {

    public final MediaPickerFragment fragment;

    public MapClickHandler(MediaPickerFragment mediaPickerFragment) {
        super(1);
        this.fragment = mediaPickerFragment;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "");
        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        FragmentFactory fragmentFactory = transaction.a;
        if (fragmentFactory == null) {
            throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
        }
        ClassLoader classLoader = transaction.b;
        if (classLoader == null) {
            throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
        }
        transaction.g(R.id.container, fragmentFactory.instantiate(classLoader, LocationPickerFragment.class.getName()), null);
        transaction.h = 4097;
        transaction.addToBackStack(null);
        transaction.d();
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
