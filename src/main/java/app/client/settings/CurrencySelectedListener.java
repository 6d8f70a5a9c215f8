/*
 * Handles the currency chosen in the picker and ignores a null one. For a currency, it starts
 * saveCurrency in a coroutine on the picker's scope, then writes the currency symbol into the
 * profile's currency label.
 */
package app.client.settings;

import android.widget.TextView;

import app.binding.ProfileBinding;
import app.currency.BottomSheetPickerCurrency;
import app.model.Currency;
import app.ui2.TextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Save current currency to the preferences and update the UI
 */
public final class CurrencySelectedListener extends Lambda<Unit> implements Function1<Currency, Unit> {
	public final BottomSheetPickerCurrency picker;
	public final ProfileBinding binding;

	@Override
	public Unit invoke(Currency currency) {
		if (currency != null) {
			BottomSheetPickerCurrency picker = this.picker;
			ProfileBinding binding = this.binding;
			// launch returns at once, so the label below is updated before the save finishes;
			// cancelling the picker's scope also cancels a save still running.
			kotlinx.coroutines.BuildersKt.launch(picker.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveCurrencySuspendKt.saveCurrency(currency, continuation));
			TextView tvCurrencyValue = binding.tvCurrencyValue;
			TextHelper.bindText(TextHelper.INSTANCE, tvCurrencyValue, currency.symbol, 4, null, false, false, 28);
		}
		return Unit.INSTANCE;
	}

	public CurrencySelectedListener(BottomSheetPickerCurrency picker, ProfileBinding binding) {
		super(1);
		this.picker = picker;
		this.binding = binding;
	}
}
