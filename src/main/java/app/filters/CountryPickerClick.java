package app.filters;

import android.view.View;

import app.countrypicker.BottomSheetPickerCountry;

public final class CountryPickerClick extends nh.k_2 implements mh.l_2 {
    public final HomeFragment fragment;

    public CountryPickerClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value) {
        nh.j_2.d((View) value, "it");
        BottomSheetPickerCountry companion = BottomSheetPickerCountry.Companion;
        // Each click builds a new picker. Its selection goes to a CountrySelectedHandler bound to
        // this fragment.
        BottomSheetPickerCountry picker = new BottomSheetPickerCountry();
        HomeFragment homeFragment = this.fragment;
        picker.onCountrySelected = new CountrySelectedHandler(homeFragment);
        picker.show(this.fragment.t(), BottomSheetPickerCountry.TAG);
        return dh.k_2.a;
    }
}
