/*
 * Scroll listener that fetches the next page of active orders. On each onLoadMore it posts an
 * ActionRunnable to the list, raises the fragment's page by one and calls loadOrders.
 */
package app.orders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animation.ActionRunnable;

import app.ui2.EndlessScrollListener;

public final class PagingScrollListener extends EndlessScrollListener {
	public final ActiveOrdersFragment fragment;

	@Override
	public void onLoadMore() {
		((RecyclerView) this.fragment.getBinding().rvMyOrders).post(new ActionRunnable(this.fragment));
		// page rises before loadOrders, so the fetch launched next already sees the new page; for
		// example, 1 becomes 2.
		ActiveOrdersFragment activeOrdersFragment = this.fragment;
		activeOrdersFragment.page++;
		ActiveOrdersFragment.loadOrders(activeOrdersFragment, false, 1);
	}

	public PagingScrollListener(LinearLayoutManager linearLayoutManager, ActiveOrdersFragment activeOrdersFragment) {
		super(linearLayoutManager, 15);
		this.fragment = activeOrdersFragment;
	}
}
