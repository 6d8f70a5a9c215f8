/*
 * Click handler that opens a currency bottom sheet from the seller profile fragment. It sets the
 * sheet's selection callback to a CurrencyValueUpdater that shares the same profile binding, so
 * the chosen currency shows on that screen.
 */
package app.checkout;

import android.view.View;

import app.currency.BottomSheetPickerCurrency;
import app.ui.layout.SellerProfileBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrencyPickerOpener extends Lambda implements Function1 {
    public final SellerProfileFragment viewModel;
    public final SellerProfileBinding binding;

    public CurrencyPickerOpener(SellerProfileFragment fragment, SellerProfileBinding binding) {
        super(1);
        this.viewModel = fragment;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        BottomSheetPickerCurrency bottomSheet = new BottomSheetPickerCurrency();
        SellerProfileBinding binding = this.binding;

        bottomSheet.onCurrencySelected = new CurrencyValueUpdater(bottomSheet, binding);

        // Shown through the fragment's child fragment manager, so the fragment must be attached
        // when the click arrives, or getChildFragmentManager throws.
        bottomSheet.show(viewModel.getChildFragmentManager(), BottomSheetPickerCurrency.TAG);

        return Unit.INSTANCE;
    }
}
