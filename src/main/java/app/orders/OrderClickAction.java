/*
 * Runs when an order row is tapped. It opens OrderDetailsFragment for the order's ID in
 * chat_container, using the list's parent fragment manager. Before the swap it sets the details
 * fragment's chatLauncher and onOrderChanged, so both are in place when that screen starts.
 */
package app.orders;

import com.bravoria.client.R;


import app.model2.Order;

import app.orderdetails.OrderDetailsFragment;

import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class OrderClickAction extends Lambda implements Function1 {
	public final ActiveOrdersFragment fragment;

	@Override
	public Object invoke(Object obj) {
		Order order = (Order) obj;
		Intrinsics.checkNotNullParameter(order, "order");
		ScreenHelper screenHelper = ScreenHelper.INSTANCE;
		Long l = order.id;
		// An order with a null id throws NullPointerException here, and nothing is opened.
		Intrinsics.checkNotNull(l);
		OrderDetailsFragment orderDetailsFragment = OrderDetailsFragment.newInstance(l, true);
		orderDetailsFragment.chatLauncher = new ChatLauncher(orderDetailsFragment);
		orderDetailsFragment.onOrderChanged = new ChatOpenAction(orderDetailsFragment);
		ScreenHelper.replaceFragmentWithDefaults(screenHelper, orderDetailsFragment, false, false, this.fragment.getParentFragmentManager(), R.id.chat_container, false, null, 100);
		return Unit.INSTANCE;
	}

	public OrderClickAction(ActiveOrdersFragment activeOrdersFragment) {
		super(1);
		this.fragment = activeOrdersFragment;
	}
}
