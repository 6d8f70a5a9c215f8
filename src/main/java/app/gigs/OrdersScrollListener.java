/*
 * Loads the next page of orders when the list scrolls near its end, advancing the fragment's page
 * counter before asking it to refresh with false.
 */
package app.gigs;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.EndlessScrollListener;

public final class OrdersScrollListener extends EndlessScrollListener {
  public final OrderListingFragment gigFragment;

  public OrdersScrollListener(LinearLayoutManager layoutManager, OrderListingFragment orderListingFragment) {
    super(layoutManager, 15);
    this.gigFragment = orderListingFragment;
  }

  @Override
  public void onLoadMore() {
    OrderListingFragment orderListingFragment = this.gigFragment;
    orderListingFragment.page++;
    orderListingFragment.refresh(false);
  }
}
