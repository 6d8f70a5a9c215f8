package app.dialog;

import android.app.Dialog;

import mh.l_2;

import model.City;

import app.collections.j_2;
import app.collections.k_2;

public final class DialogResultHandler extends k_2 implements l_2 {
    public final BottomSheetPickerCity sheet;

    public DialogResultHandler(BottomSheetPickerCity sh) {
        super(1);
        this.sheet = sh;
    }

    @Override
    public Object a(Object o) {
        City city0 = (City) o;
        j_2.d(city0, "it");
        // Notifies the listener before closing the dialog. Each step is skipped when its field is
        // null.
        l_2 a = this.sheet.onCitySelected;
        if (a != null) {
            a.a(city0);
        }

        Dialog dialog = this.sheet.y0;
        if (dialog != null) {
            dialog.dismiss();
        }
        return dh.k_2.a;
    }
}
