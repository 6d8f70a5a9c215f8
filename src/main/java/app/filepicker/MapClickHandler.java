/*
 * Click action for the location button: it swaps the location picker into the container of the
 * picker's parent fragment manager, then closes the picker sheet.
 */
package app.filepicker;

import androidx.fragment.app.FragmentTransaction;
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
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Passing the class lets the manager create the fragment through its factory, with no
        // arguments.
        transaction.replace(R.id.container, LocationPickerFragment.class, null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Because the transaction is on the back stack, Back leaves the location picker and
        // returns to the previous screen.
        transaction.addToBackStack(null);
        transaction.commit();
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
