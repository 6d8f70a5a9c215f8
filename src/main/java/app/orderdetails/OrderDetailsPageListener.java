package app.orderdetails;

import androidx.viewpager2.widget.ViewPager2;

public final class OrderDetailsPageListener extends ViewPager2.e_2 {
    public final OrderDetailsFragment fragment;

    @Override
    public void c(final int n) {
        final OrderDetailsFragment fragment = this.fragment;
        final int placeholder_INT = OrderDetailsFragment.PLACEHOLDER_INT;
        fragment.hideFab();
    }

    public OrderDetailsPageListener(final OrderDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
