/*
 * One listener type serves every click target of the filter sheet, and the code fixed at
 * construction picks the branch in onClick. The toggle and delivery branches change fields on the
 * sheet and then ask its presenter to redraw them. The picker branches open a child bottom sheet,
 * and its callback writes the picked value into the sheet before the presenter shows it.
 */
package app.filter;

import android.view.View;

import app.countrypicker.BottomSheetPickerCountry;
import app.dialog.BottomSheetPickerCity;
import app.dialog2.BottomSheetPickerLanguage;
import app.model.City;
import app.model.Country;
import app.model.Language;
import kotlin.Unit;

/**
 * Click targets of the filter sheet, told apart by code: 0 and 1 toggle on-site and online, 2 to 4
 * pick the delivery option (timeOption 0 to 2), and 5 to 7 open the country, city and language
 * pickers.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterBottomSheet sheet;
    public final int code;

    public FilterClickListener(FilterBottomSheet sheet, int code) {
        this.sheet = sheet;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        FilterBottomSheet sheet = this.sheet;
        switch (code) {
            case 0:
                // Boolean.TRUE.equals treats null as false, so the first tap on an unset toggle
                // turns it on.
                sheet.onsiteSelected = !Boolean.TRUE.equals(sheet.onsiteSelected);
                sheet.updateOnsiteBackground(sheet.onsiteSelected);
                return;
            case 1:
                sheet.onlineSelected = !Boolean.TRUE.equals(sheet.onlineSelected);
                sheet.updateOnlineBackground(sheet.onlineSelected);
                return;
            case 2:
            case 3:
            case 4: {
                // Example: code 3 gives option 1. If timeOption is already 1 it becomes null;
                // otherwise it becomes 1.
                int option = code - 2;
                // Tapping the picked option again clears it.
                sheet.timeOption = Integer.valueOf(option).equals(sheet.timeOption) ? null : option;
                sheet.presenter.showTimeOption(sheet.timeOption);
                return;
            }
            case 5: {
                BottomSheetPickerCountry picker = new BottomSheetPickerCountry();
                picker.onCountrySelected = country -> {
                    // A new country drops the city picked for the old one.
                    boolean changed = !country.equals(sheet.countryFilter);
                    sheet.countryFilter = country;
                    sheet.presenter.showCountry(country, changed);
                    return Unit.INSTANCE;
                };
                // Shown through the sheet's child fragment manager, so the picker belongs to the
                // filter sheet.
                picker.show(sheet.getChildFragmentManager(), BottomSheetPickerCountry.TAG);
                return;
            }
            case 6: {
                BottomSheetPickerCity picker = new BottomSheetPickerCity();
                Country country = sheet.countryFilter;
                // The city picker is given the selected country's id, or null when no country has
                // been picked yet.
                picker.cityId = country == null ? null : country.id;
                picker.onCitySelected = city -> {
                    sheet.cityFilter = city;
                    sheet.presenter.showCity(city);
                    return Unit.INSTANCE;
                };
                picker.show(sheet.getChildFragmentManager(), BottomSheetPickerCity.TAG);
                return;
            }
            // Catches code 7 and any other code not listed above, so an unknown code also opens
            // the language picker.
            default: {
                BottomSheetPickerLanguage picker = new BottomSheetPickerLanguage();
                picker.onLanguageSelected = language -> {
                    sheet.languageFilter = language;
                    sheet.presenter.showLanguage(language);
                    return Unit.INSTANCE;
                };
                picker.show(sheet.getChildFragmentManager(), BottomSheetPickerLanguage.TAG);
            }
        }
    }
}
