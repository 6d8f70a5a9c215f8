/*
 * Click callback that opens a BottomSheetPickerCountry in the fragment's child fragment manager,
 * with a ProfileLoadedHandler as its selection callback.
 */
package app.client.profile;

import android.view.View;

import app.countrypicker.BottomSheetPickerCountry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowEditDialogClickListener extends Lambda implements Function1 {
    public final ClientProfileFragment fragment;

    public ShowEditDialogClickListener(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object invoke(Object o1) {
        Intrinsics.checkNotNullParameter((View) o1, "it");
        BottomSheetPickerCountry picker = new BottomSheetPickerCountry();
        ClientProfileFragment fragment = this.fragment;
        // Set before show, so the callback is in place before any selection. Each tap builds a new
        // sheet and a new handler.
        picker.onCountrySelected = new ProfileLoadedHandler(fragment);
        picker.show(fragment.getChildFragmentManager(), BottomSheetPickerCountry.TAG);
        return kotlin.Unit.INSTANCE;
    }
}
