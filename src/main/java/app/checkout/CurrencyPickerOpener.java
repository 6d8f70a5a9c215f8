package app.checkout;

import android.view.View;

import app.currency.BottomSheetPickerCurrency;
import app.ui.layout.CurrencyBinding;

/**
 * Each click opens a new currency sheet. The fragment is used only to show it; the binding is
 * passed on so the picked name reaches the row.
 */
public final class CurrencyPickerOpener extends nh.k_2 implements mh.l_2 {
    public final SellerProfileFragment viewModel;
    public final CurrencyBinding binding;

    public CurrencyPickerOpener(SellerProfileFragment fragment, CurrencyBinding binding) {
        super(1);
        this.viewModel = fragment;
        this.binding = binding;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");

        BottomSheetPickerCurrency companion = BottomSheetPickerCurrency.companion;
        BottomSheetPickerCurrency bottomSheet = new BottomSheetPickerCurrency();
        CurrencyBinding binding = this.binding;

        // The listener gets the row binding, not the fragment.
        bottomSheet.onCurrencySelected = new CurrencyValueUpdater(bottomSheet, binding);

        bottomSheet.N0(viewModel.t(), BottomSheetPickerCurrency.TAG);

        return dh.k_2.a;
    }
}
