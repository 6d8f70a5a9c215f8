/*
 * Handles a tap on an order in the listing by opening its details screen in the main activity's
 * content container. The details fragment is wired before it is shown: an order change opens a
 * seller profile through the activity, and a chat request starts the chat screen.
 */
package app.gigs;

import androidx.fragment.app.FragmentManager;

import com.bravoria.client.ui.main.MainActivity;

import app.model2.Order;
import app.orderdetails.OrderDetailsFragment;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenOrderAction extends Lambda<Unit> implements Function1<Order, Unit> {
  public final OrderListingFragment fragment;

  public OpenOrderAction(OrderListingFragment orderListingFragment) {
    super(1);
    this.fragment = orderListingFragment;
  }

  @Override
  public Unit invoke(Order obj) {
    Order order = (Order) obj;
    Intrinsics.checkNotNullParameter(order, "order");
    MainActivity mainActivty = (MainActivity) this.fragment.getActivity();
    // A null activity means the fragment is no longer attached, so the tap is ignored; the cast
    // also requires the host to be a MainActivity.
    if (mainActivty == null) {
      return Unit.INSTANCE;
    }
    Number id = order.id;
    // Orders without an id cannot be opened and are skipped.
    if (id == null) {
      return Unit.INSTANCE;
    }
    id.longValue();
    ScreenHelper screenHelper = ScreenHelper.INSTANCE;
    Long orderId = order.id;
    Intrinsics.checkNotNull(orderId);
    OrderDetailsFragment newInstance = OrderDetailsFragment.newInstance(orderId, (Boolean) true);
    newInstance.onOrderChanged = new OpenOrderDetails(mainActivty);
    newInstance.chatLauncher = new OpenChatAction(newInstance);
    int id2 = mainActivty.getBinding().flMainContent.getId();
    FragmentManager supportFragmentManager = mainActivty.getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
    ScreenHelper.replaceFragmentWithDefaults(screenHelper, newInstance, false, false, supportFragmentManager, id2, false, null, 100);
    return Unit.INSTANCE;
  }
}
