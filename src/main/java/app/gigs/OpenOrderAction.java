package app.gigs;

import androidx.fragment.app.FragmentManager;

import com.bravoria.client.ui.main.MainActivity;

import app.model2.Order;
import app.orderdetails.OrderDetailsFragment;
import app.ui2.ScreenHelper;

public final class OpenOrderAction extends nh.k_2 implements mh.l_2 {
  public final OrderListingFragment fragment;

  public OpenOrderAction(OrderListingFragment orderListingFragment) {
    super(1);
    this.fragment = orderListingFragment;
  }

  @Override
  public Object a(Object obj) {
    Order order = (Order) obj;
    nh.j_2.d(order, "order");
    // Nothing opens when the fragment has no activity or the order has no id. The cast assumes the
    // host is MainActivity.
    MainActivity mainActivty = (MainActivity) this.fragment.r();
    if (mainActivty == null) {
      return dh.k_2.a;
    }
    Number id = order.id;
    if (id == null) {
      return dh.k_2.a;
    }
    id.longValue();
    ScreenHelper screenHelper = ScreenHelper.INSTANCE;
    Long orderId = order.id;
    nh.j_2.b(orderId);
    OrderDetailsFragment newInstance = OrderDetailsFragment.newInstance(orderId, (Boolean) true);
    // Both callbacks are set before the fragment is placed: one is bound to the activity, the
    // other to the details fragment itself.
    newInstance.onOrderChanged = new OpenOrderDetails(mainActivty);
    newInstance.chatLauncher = new OpenChatAction(newInstance);
    int id2 = mainActivty.getBinding().fragmentContainer.getId();
    FragmentManager supportFragmentManager = mainActivty.x();
    nh.j_2.c(supportFragmentManager, "supportFragmentManager");
    ScreenHelper.replaceFragment$default(screenHelper, newInstance, false, false, supportFragmentManager, id2, false, null, 100);
    return dh.k_2.a;
  }
}
