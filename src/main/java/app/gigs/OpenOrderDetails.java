package app.gigs;

import androidx.fragment.app.FragmentManager;

import com.bravoria.client.ui.main.MainActivity;

import app.checkout.SellerProfileFragment;
import app.ui2.ScreenHelper;

/**
 * This holds the activity rather than a fragment, so navigation goes through the activity's
 * container and fragment manager.
 */
public final class OpenOrderDetails extends nh.k_2 implements mh.l_2 {
  public final MainActivity activity;

  public OpenOrderDetails(MainActivity mainActivity) {
    super(1);
    this.activity = mainActivity;
  }

  @Override
  public Object a(Object obj) {
    long orderId = ((Number) obj).longValue();
    ScreenHelper screenHelper = ScreenHelper.INSTANCE;
    // The order id comes in through OrderDetailsFragment.onOrderChanged. The second argument is
    // fixed at 2.
    SellerProfileFragment newInstance = SellerProfileFragment.Companion.newInstance(orderId, 2);
    int id = this.activity.getBinding().fragmentContainer.getId();
    FragmentManager supportFragmentManager = this.activity.x();
    nh.j_2.c(supportFragmentManager, "supportFragmentManager");
    ScreenHelper.replaceFragment$default(screenHelper, newInstance, false, false, supportFragmentManager, id, false, null, 100);
    return dh.k_2.a;
  }
}
