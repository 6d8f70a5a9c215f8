/*
 * Given a numeric ID, it builds a SellerProfileFragment for that ID with 2 as the second argument.
 * It then swaps the new fragment into chat_container through the OrderDetailsFragment's fragment
 * manager. Any Number is accepted and narrowed with longValue, so an Integer ID works too.
 */
package app.orders;

import com.bravoria.client.R;

import app.checkout.SellerProfileFragment;


import app.orderdetails.OrderDetailsFragment;

import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



public final class ChatOpenAction extends Lambda implements Function1 {
	public final OrderDetailsFragment chatFragment;

	@Override
	public Object invoke(Object obj) {
		long longValue = ((Number) obj).longValue();
		ScreenHelper.replaceFragmentWithDefaults(ScreenHelper.INSTANCE, SellerProfileFragment.Companion.newInstance(longValue, 2), false, false, this.chatFragment.getFragmentManager(), R.id.chat_container, false, null, 100);
		return Unit.INSTANCE;
	}

	public ChatOpenAction(OrderDetailsFragment orderDetailsFragment) {
		super(1);
		this.chatFragment = orderDetailsFragment;
	}
}
