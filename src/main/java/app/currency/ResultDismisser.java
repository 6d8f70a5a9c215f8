/*
 * Callback run with the Currency picked in BottomSheetPickerCurrency. It passes the value to the
 * fragment's onCurrencySelected, if that is set, and then dismisses the fragment's dialog, if one
 * exists. The listener runs first, so it sees the pick before the sheet closes.
 */
package app.currency;

import android.app.Dialog;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.model.Currency;

public final class ResultDismisser extends Lambda implements Function1 {
	public final BottomSheetPickerCurrency fragment;

	@Override
	public Object invoke(Object obj) {
		Currency currency = (Currency) obj;
		Function1 function1 = fragment.onCurrencySelected;
		if (function1 != null) {
			function1.invoke(currency);
		}
		Dialog dialog = fragment.getDialog();
		if (dialog != null) {
			dialog.dismiss();
		}
		return Unit.INSTANCE;
	}

	public ResultDismisser(BottomSheetPickerCurrency bottomSheetPickerCurrency) {
		super(1);
		this.fragment = bottomSheetPickerCurrency;
	}
}
