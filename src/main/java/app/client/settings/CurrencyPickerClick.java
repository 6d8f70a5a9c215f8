/*
 * Click handler that opens a new currency bottom sheet in the fragment's child fragment manager.
 * It wires the sheet's selection callback to a CurrencySelectedListener that holds both the sheet
 * and this profile binding.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.view.View;

import app.binding.ProfileBinding;
import app.currency.BottomSheetPickerCurrency;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Show bottom sheet with all available currencies to select
 */
public final class CurrencyPickerClick extends Lambda<Unit> implements Function1<View, Unit> {
	public final ProfileFragment fragment;
	public final ProfileBinding binding;

	@Override
	public Unit invoke(View it) {
		BottomSheetPickerCurrency picker = new BottomSheetPickerCurrency();
		ProfileBinding binding = this.binding;
		// The callback is set before show, so it is in place before the sheet can report a
		// selection.
		picker.onCurrencySelected = new CurrencySelectedListener(picker, binding);
		picker.show(fragment.getChildFragmentManager(), BottomSheetPickerCurrency.TAG);
		return Unit.INSTANCE;
	}

	public CurrencyPickerClick(ProfileFragment fragment, ProfileBinding binding) {
		super(1);
		this.fragment = fragment;
		this.binding = binding;
	}
}
