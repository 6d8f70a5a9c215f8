package app.checkout;

import android.widget.TextView;

import app.currency.BottomSheetPickerCurrency;
import app.settings.Currency;
import app.ui.layout.CurrencyBinding;
import app.ui2.TextHelper;

/**
 * Runs when a currency is picked. A null currency does nothing. Otherwise the update goes to the
 * sheet's scope and the row text shows the currency's name.
 */
public final class CurrencyValueUpdater extends nh.k_2 implements mh.l_2 {
    public final BottomSheetPickerCurrency sheet;
    public final CurrencyBinding binding;

    public CurrencyValueUpdater(BottomSheetPickerCurrency sheet, CurrencyBinding binding) {
        super(1);
        this.sheet = sheet;
        this.binding = binding;
    }

    @Override
    public Object a(Object obj) {
        Currency currency = (Currency) obj;
        if (currency != null) {
            BottomSheetPickerCurrency sheet = this.sheet;
            CurrencyBinding binding = this.binding;
            // This is handed off before the label is rebound, so the label is set even if the
            // update has not finished.
            mb.a_2.r(sheet.scope, null, 0, new SellerCurrencyUpdate(currency, null), 3, null);

            TextHelper textHelper = TextHelper.INSTANCE;
            TextView tvCurrencyValue = (TextView) binding.currencyValueView;
            nh.j_2.c(tvCurrencyValue, "tvCurrencyValue");
            TextHelper.bindText(textHelper, tvCurrencyValue, currency.name, 4, null, false, false, 28);
        }

        return dh.k_2.a;
    }
}
