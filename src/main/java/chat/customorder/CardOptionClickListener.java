/*
 * Click handler for the card option row: it marks "card" as the chosen payment through
 * CustomOrderSummaryFragment.selectPaymentMethod, which stores the choice and switches the radio
 * images so card shows checked and PayPal unchecked.
 */
package chat.customorder;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;




public final class CardOptionClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final CustomOrderSummaryFragment fragment;

    public CardOptionClickListener(CustomOrderSummaryFragment customOrderSummaryFragment) {
        super(1);
        this.fragment = customOrderSummaryFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        CustomOrderSummaryFragment.selectPaymentMethod(this.fragment, "card");
        return Unit.INSTANCE;
    }
}
