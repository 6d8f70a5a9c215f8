package app.gigs;

import android.view.View;

import app.model2.Order;

/**
 * Reads adapter.onItemClick at click time, not at bind time, so a callback set later still gets
 * this row's order. If it is null, the click is ignored.
 */
public final class ItemClickHandler extends nh.k_2 implements mh.l_2 {
    public final OrderListAdapter adapter;
    public final Order order;

    public ItemClickHandler(OrderListAdapter adapter, Order order) {
        super(1);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");

        mh.l_2 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.a(order);
        }

        return dh.k_2.a;
    }
}
