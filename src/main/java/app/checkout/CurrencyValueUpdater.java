/*
 * Handles a currency chosen in the picker sheet. It starts the seller currency update in the
 * sheet's coroutine scope and at once writes the currency name into the profile's currency text
 * view, without waiting for the update to finish.
 */
package app.checkout;

import android.widget.TextView;

import app.currency.BottomSheetPickerCurrency;
import app.model.Currency;
import app.ui.layout.SellerProfileBinding;
import app.ui2.TextHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CurrencyValueUpdater extends Lambda implements Function1 {
    public final BottomSheetPickerCurrency sheet;
    public final SellerProfileBinding binding;

    public CurrencyValueUpdater(BottomSheetPickerCurrency sheet, SellerProfileBinding binding) {
        super(1);
        this.sheet = sheet;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object obj) {
        Currency currency = (Currency) obj;
        // A null selection does nothing, and the method still returns Unit.
        if (currency != null) {
            BottomSheetPickerCurrency sheet = this.sheet;
            SellerProfileBinding binding = this.binding;
            // launch returns immediately, so the text below is set before the update completes,
            // and the job belongs to the sheet's scope rather than the fragment's.
            BuildersKt.launch(sheet.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SellerCurrencyUpdateKt.sellerCurrencyUpdate(currency, continuation));

            TextHelper textHelper = TextHelper.INSTANCE;
            TextView tvCurrencyValue = (TextView) binding.currencyValueView;
            Intrinsics.checkNotNullExpressionValue(tvCurrencyValue, "tvCurrencyValue");
            TextHelper.bindText(textHelper, tvCurrencyValue, currency.name, 4, null, false, false, 28);
        }

        return Unit.INSTANCE;
    }
}
