/*
 * Handles a country chosen for the job form: it stores the country on the fragment, shows its name
 * in the country field, then clears the stored city and puts the city label back into the city
 * field.
 */
package app.country;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.model.Country;

import app.ui2.TextHelper;

import com.bravoria.client.R;

public final class CountrySelectListener extends Lambda implements Function1 {

    public final BottomSheetPostNewJob fragment;

    public CountrySelectListener(BottomSheetPostNewJob bottomSheetPostNewJob) {
        super(1);
        this.fragment = bottomSheetPostNewJob;
    }

    @Override
    public Object invoke(Object o) {
        Country country2 = (Country) o;
        Intrinsics.checkNotNullParameter(country2, "it");
        BottomSheetPostNewJob bottomSheetPostNewJob = this.fragment;
        // The city is cleared after the country is stored, so a city picked under the previous
        // country cannot be sent with the new one.
        bottomSheetPostNewJob.selectedCountry = country2;
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView etJobCountry = bottomSheetPostNewJob.getBinding().etJobCountry;
        Intrinsics.checkNotNullExpressionValue(etJobCountry, "this@BottomSheetPostNewJob.binding.etJobCountry");
        TextHelper.bindText(textHelper, etJobCountry, country2.name, 0, null, false, false, 30);
        // A new country invalidates the chosen city
        BottomSheetPostNewJob target = this.fragment;
        target.selectedCity = null;
        TextView etJobCity = target.getBinding().etJobCity;
        Intrinsics.checkNotNullExpressionValue(etJobCity, "this@BottomSheetPostNewJob.binding.etJobCity");
        TextHelper.bindText(textHelper, etJobCity, R.string.label_city, 0, null, false, false, 30);
        return Unit.INSTANCE;
    }
}
