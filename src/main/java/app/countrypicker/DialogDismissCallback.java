package app.countrypicker;

import android.app.Dialog;

import country.Country;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

/**
 * Passes the selected country to the listener and dismisses the dialog.
 */
public final class DialogDismissCallback extends k_2 implements l_2 {

  public final BottomSheetPickerCountry owner;

  public DialogDismissCallback(BottomSheetPickerCountry bottomSheetPickerCountry) {
    super(1);
    this.owner = bottomSheetPickerCountry;
  }

  @Override
  public final Object a(Object obj) {
    Country country = (Country) obj;
    j_2.d(country, "it");
    // The listener is optional, and the dialog is dismissed whether or not one is set.
    l_2 listener = owner.onCountrySelected;
    if (listener != null) {
      listener.a(country);
    }
    // Dismissal is skipped when owner.y0 is null.
    Dialog dialog = owner.y0;
    if (dialog != null) {
      dialog.dismiss();
    }
    return dh.k_2.a;
  }
}
