package app.client.profile;

import android.view.View;

import app.countrypicker.BottomSheetPickerCountry;
import mh.l_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Click handler that opens the country picker.
 */
public final class ShowEditDialogClickListener extends k_2 implements l_2 {
    public final ClientProfileFragment fragment;

    public ShowEditDialogClickListener(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object a(Object o1) {
        j_2.d((View) o1, "it");
        BottomSheetPickerCountry picker = new BottomSheetPickerCountry();
        ClientProfileFragment fragment = this.fragment;
        // The callback is set before the sheet is shown, so any selection reaches
        // ProfileLoadedHandler.
        picker.onCountrySelected = new ProfileLoadedHandler(fragment);
        picker.N0(fragment.t(), BottomSheetPickerCountry.TAG);
        return dh.k_2.a;
    }
}
