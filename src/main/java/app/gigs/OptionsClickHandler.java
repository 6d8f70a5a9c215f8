/*
 * Click target for an order's options icon: it passes the bound order to the adapter's
 * onOptionsClick. That field is looked up when the click fires rather than when the handler is
 * built, and a null callback makes the click a no-op.
 */
package app.gigs;

import android.view.View;

import app.model2.Order;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionsClickHandler extends Lambda implements Function1 {
    public final OrderListAdapter adapter;
    public final Order order;

    public OptionsClickHandler(OrderListAdapter adapter, Order order) {
        super(1);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        Function1 onOptionsClick = adapter.onOptionsClick;
        if (onOptionsClick != null) {
            onOptionsClick.invoke(order);
        }

        return Unit.INSTANCE;
    }
}
