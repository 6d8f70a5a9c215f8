/*
 * Click target for a whole order row: it forwards the bound order to the adapter's onItemClick.
 * The field is read on each click, so a callback set or replaced after binding is still used, and
 * nothing happens while it is null.
 */
package app.gigs;

import android.view.View;

import app.model2.Order;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final OrderListAdapter adapter;
    public final Order order;

    public ItemClickHandler(OrderListAdapter adapter, Order order) {
        super(1);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        Function1 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(order);
        }

        return Unit.INSTANCE;
    }
}
