/*
 * Reacts to observed updates for the order listing screen, with kind choosing one of two
 * behaviours in one class. Kind 0 treats any incoming String as a signal to reload the list
 * through the fragment's refresh(true), and the value itself is not read. Any other kind expects
 * window insets, pads the orders RecyclerView with them and re-centres the swipe-refresh spinner
 * on the layout's height.
 */
package app.gigs;

import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.AppConfig;
import com.bravoria.client.databinding.FragmentOrderListingBinding;
import app.ui2.ScreenHelper;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
  public final int kind;
  public final OrderListingFragment fragment;

  public ListObserver(OrderListingFragment obj, int i) {
    this.kind = i;
    this.fragment = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.kind) {
      case 0:
        OrderListingFragment this$0 = this.fragment;
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refresh(true);
        return;
      default:
        OrderListingFragment this$02 = this.fragment;
        // Every kind other than 0 must deliver an WindowInsetsCompat, or this cast throws ClassCastException.
        WindowInsetsCompat insets = (WindowInsetsCompat) obj;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        FragmentOrderListingBinding $this$bindings$iv = this$02.getBinding();
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        RecyclerView recyclerView = (RecyclerView) $this$bindings$iv.rvOrders;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvOrders");
        AppConfig appConfig = AppConfig.INSTANCE;
        // Pad the order list for the window insets and keep the refresh indicator around the middle
        ScreenHelper.applyInsetsPadding(screenHelper, recyclerView, insets, null, null, (int) TypedValue.applyDimension(1, 8, appConfig.getDisplayMetrics()), null, (int) TypedValue.applyDimension(1, 8, appConfig.getDisplayMetrics()), Boolean.TRUE, null, null, null, null, 1942);
        SwipeRefreshLayout root = (SwipeRefreshLayout) $this$bindings$iv.swipeRefresh;
        // Example: a 1000 px tall layout at density 2.0 turns 32 dp into 64 px, giving top 436 and
        // bottom 564; before layout the height is 0, giving -64 and 64.
        int top = (root.getHeight() / 2) - ((int) TypedValue.applyDimension(1, 32, appConfig.getDisplayMetrics()));
        int bottom = (root.getHeight() / 2) + ((int) TypedValue.applyDimension(1, 32, appConfig.getDisplayMetrics()));
        root.setProgressViewOffset(false, top, bottom);
        return;
    }
  }
}
