/*
 * Click handler bound to one order row. On a click it passes its stored Order to the adapter's
 * onItemClick. The callback is read at click time, so one set after binding still applies; if it
 * is null, nothing happens.
 */
package app.orders;

import android.view.View;


import app.model2.Order;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class ClickAction extends Lambda implements Function1 {
	public final ActiveOrdersAdapter adapter;
	public final Order order;

	@Override
	public Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((View) obj, "it");
		Function1<Order, Unit> function1 = adapter.onItemClick;
		if (function1 != null) {
			function1.invoke(order);
		}
		return Unit.INSTANCE;
	}

	public ClickAction(ActiveOrdersAdapter activeOrdersAdapter, Order order) {
		super(1);
		this.adapter = activeOrdersAdapter;
		this.order = order;
	}
}
