/*
 * Supplies order-list pages to a ViewPager2, one OrderListingFragment per position, each with its
 * status preset.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gigs.OrderListingFragment;

public final class OrdersPagerAdapter extends FragmentStateAdapter {

    /**
     * Page count. It starts at 0, so the pager shows no pages until this is set, and getItemCount
     * also reads null as 0.
     */
    public Integer itemCount = 0;

    @Override
    public int getItemCount() {
        Integer num = this.itemCount;
        return num != null ? num.intValue() : 0;
    }

    @Override
    public Fragment createFragment(int i) {
        OrderListingFragment orderListingFragment;
        String str;
        // Position 1 gets status "closed"; position 0 and every other position get "active". With
        // itemCount 3, the pages are active, closed, active.
        if (i == 0) {
            orderListingFragment = new OrderListingFragment();
            str = "active";
        } else if (i != 1) {
            orderListingFragment = new OrderListingFragment();
            str = "active";
        } else {
            orderListingFragment = new OrderListingFragment();
            str = "closed";
        }
        orderListingFragment.status = str;
        return orderListingFragment;
    }

    public OrdersPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
