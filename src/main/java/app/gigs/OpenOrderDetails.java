/*
 * Callback installed as a details fragment's order-change handler: it takes the number it receives
 * as a long id and replaces the main content with a seller profile fragment for that id.
 */
package app.gigs;

import androidx.fragment.app.FragmentManager;

import com.bravoria.client.ui.main.MainActivity;

import app.checkout.SellerProfileFragment;
import app.ui2.ScreenHelper;
import gig.detail.GigChatOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenOrderDetails extends Lambda implements Function1 {
  public final MainActivity activity;

  public OpenOrderDetails(MainActivity mainActivity) {
    super(1);
    this.activity = mainActivity;
  }

  @Override
  public Object invoke(Object obj) {
    long orderId = ((Number) obj).longValue();
    ScreenHelper screenHelper = ScreenHelper.INSTANCE;
    SellerProfileFragment newInstance = SellerProfileFragment.Companion.newInstance(orderId, 2);
    // The profile's id selection is routed to a gig chat opener bound to the new fragment, and it
    // is set before the transaction so the callback is already in place when the fragment is
    // shown.
    newInstance.onIdSelected = new GigChatOpener(newInstance);
    int id = this.activity.getBinding().flMainContent.getId();
    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
    ScreenHelper.replaceFragmentWithDefaults(screenHelper, newInstance, false, false, supportFragmentManager, id, false, null, 100);
    return Unit.INSTANCE;
  }
}
