/*
 * Callback run with the city picked for the post-job sheet. It records the city in the sheet's
 * selectedCity field, writes the city's name into the etJobCity view through TextHelper.bindText,
 * and returns Unit as a Kotlin one-argument function must.
 */
package app.country;

import android.widget.TextView;

import app.model.City;
import app.ui2.TextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the picked city on the post-job sheet and shows its name in the city field.
 */
public final class CitySelectedListener extends Lambda implements Function1 {
    public final BottomSheetPostNewJob fragment;

    public CitySelectedListener(BottomSheetPostNewJob bottomSheetPostNewJob) {
        super(1);
        this.fragment = bottomSheetPostNewJob;
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for anything that is not a City, and a null city
        // fails the check on the next line.
        City city = (City) o;
        Intrinsics.checkNotNullParameter(city, "it");
        BottomSheetPostNewJob bottomSheetPostNewJob = this.fragment;
        bottomSheetPostNewJob.selectedCity = city;
        TextView etJobCity = bottomSheetPostNewJob.getBinding().etJobCity;
        Intrinsics.checkNotNullExpressionValue(etJobCity, "this@BottomSheetPostNewJob.binding.etJobCity");
        TextHelper.bindText(TextHelper.INSTANCE, etJobCity, city.name, 0, null, false, false, 30);
        return Unit.INSTANCE;
    }
}
