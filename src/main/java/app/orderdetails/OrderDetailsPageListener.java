/*
 * Pager page-change callback that hides the fragment's floating action button whenever a page is
 * selected, whatever its index.
 */
package app.orderdetails;

import androidx.viewpager2.widget.ViewPager2;

public final class OrderDetailsPageListener extends ViewPager2.OnPageChangeCallback {
    public final OrderDetailsFragment fragment;

    @Override
    public void onPageSelected(final int n) {
        final OrderDetailsFragment fragment = this.fragment;
        fragment.hideFab();
    }

    public OrderDetailsPageListener(final OrderDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
