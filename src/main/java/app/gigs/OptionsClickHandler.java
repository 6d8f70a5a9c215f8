package app.gigs;

import android.view.View;

import app.model2.Order;

/**
 * Reads adapter.onOptionsClick at click time, not at bind time, so a callback set later still gets
 * this row's order. If it is null, the click is ignored.
 */
public final class OptionsClickHandler extends nh.k_2 implements mh.l_2 {
    public final OrderListAdapter adapter;
    public final Order order;

    public OptionsClickHandler(OrderListAdapter adapter, Order order) {
        super(1);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");

        mh.l_2 onOptionsClick = adapter.onOptionsClick;
        if (onOptionsClick != null) {
            onOptionsClick.a(order);
        }

        return dh.k_2.a;
    }
}
