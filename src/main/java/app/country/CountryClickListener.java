/*
 * Click handler for the post-new-job sheet that opens either a country picker or a city picker as
 * a child bottom sheet. The city picker needs a selected country, since it is given that country's
 * id. Without one, a toast asks the user to select a country first. Each picker gets a listener
 * object built around the fragment, which is set before the sheet is shown.
 */
package app.country;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import app.model.Country;
import app.ui2.ImageLoader;
import app.dialog.BottomSheetPickerCity;
import app.countrypicker.BottomSheetPickerCountry;

public final class CountryClickListener implements View.OnClickListener {
    // 0 opens the country picker, anything else opens the city picker
    public final int action;
    public final BottomSheetPostNewJob fragment;

    public CountryClickListener(BottomSheetPostNewJob bottomSheetPostNewJob, int i) {
        this.action = i;
        this.fragment = bottomSheetPostNewJob;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomSheetPostNewJob fragment = this.fragment;
                BottomSheetPickerCountry bottomSheetPickerCountry = new BottomSheetPickerCountry();
                bottomSheetPickerCountry.onCountrySelected = new CountrySelectListener(fragment);
                // The child fragment manager ties the picker to this fragment rather than to its
                // activity.
                FragmentManager t = fragment.getChildFragmentManager();
                bottomSheetPickerCountry.show(t, BottomSheetPickerCountry.TAG);
                return;
            default:
                BottomSheetPostNewJob fragment2 = this.fragment;
                // Without a selected country the city picker has no id to start from, so the toast
                // path below runs instead.
                if (fragment2.selectedCountry != null) {
                    BottomSheetPickerCity bottomSheetPickerCity = new BottomSheetPickerCity();
                    Country country = fragment2.selectedCountry;
                    // cityId is filled from the selected country's id, not from any city.
                    bottomSheetPickerCity.cityId = country != null ? country.id : null;
                    bottomSheetPickerCity.onCitySelected = new CitySelectedListener(fragment2);
                    FragmentManager t2 = fragment2.getChildFragmentManager();
                    bottomSheetPickerCity.show(t2, BottomSheetPickerCity.TAG);
                    return;
                }
                FragmentActivity activity = fragment2.getActivity();
                // If getActivity() gives null, no toast is shown and the click does nothing.
                if (activity != null) {
                    ImageLoader.INSTANCE.showToast(activity, "Select Country first");
                    return;
                }
                return;
        }
    }
}
