/*
 * A one-argument function object that hands a picked City to the sheet's onCitySelected callback,
 * when one is set, and then dismisses the sheet's dialog.
 */
package app.dialog;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import app.model.City;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogResultHandler extends Lambda implements Function1 {
    public final BottomSheetPickerCity sheet;

    public DialogResultHandler(BottomSheetPickerCity sh) {
        super(1);
        this.sheet = sh;
    }

    @Override
    public Object invoke(Object o) {
        City city0 = (City) o;
        // A null argument fails here, before the callback or the dismissal runs.
        Intrinsics.checkNotNullParameter(city0, "it");
        Function1 a = this.sheet.onCitySelected;
        if (a != null) {
            a.invoke(city0);
        }

        // The callback runs before dismissal; a sheet without a dialog skips the dismiss step.
        Dialog dialog = this.sheet.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
