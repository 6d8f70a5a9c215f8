package app.countrypicker;

import android.app.Dialog;

import app.model.Country;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the selected country to the listener and dismisses the dialog.
 */
public final class DialogDismissCallback extends Lambda implements Function1 {

  public final BottomSheetPickerCountry owner;

  public DialogDismissCallback(BottomSheetPickerCountry bottomSheetPickerCountry) {
    super(1);
    this.owner = bottomSheetPickerCountry;
  }

  @Override
  public final Object invoke(Object obj) {
    Country country = (Country) obj;
    Intrinsics.checkNotNullParameter(country, "it");
    // The listener is optional, and the dialog is dismissed whether or not one is set.
    Function1 listener = owner.onCountrySelected;
    if (listener != null) {
      listener.invoke(country);
    }
    // Dismissal is skipped when owner has no dialog.
    Dialog dialog = owner.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
    return kotlin.Unit.INSTANCE;
  }
}
