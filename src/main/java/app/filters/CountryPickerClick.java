/*
 * Click handler that opens the country picker bottom sheet for the home fragment and sends the
 * chosen country back through a CountrySelectedHandler bound to that fragment.
 */
package app.filters;

import android.view.View;

import app.countrypicker.BottomSheetPickerCountry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryPickerClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public CountryPickerClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        // A new sheet is built on each click, and its selection callback is set before show() so
        // the sheet already has it when the user picks a country.
        BottomSheetPickerCountry picker = new BottomSheetPickerCountry();
        HomeFragment homeFragment = this.fragment;
        picker.onCountrySelected = new CountrySelectedHandler(homeFragment);
        picker.show(this.fragment.getChildFragmentManager(), BottomSheetPickerCountry.TAG);
        return Unit.INSTANCE;
    }
}
