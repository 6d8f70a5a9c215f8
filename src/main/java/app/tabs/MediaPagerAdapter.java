/*
 * Supplies the pages of a ViewPager2. Limited mode has two pages, order details followed by order
 * files, and full mode inserts a video page between them for three. Each page is created fresh,
 * with an empty Bundle as its arguments, whenever the pager asks for that position.
 */
package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.order.OrderDetailsFragment;
import app.orderdetails.files.OrderDetailsFilesFragment;
import app.questions.VideoFragment;

import kotlin.NotImplementedError;

public final class MediaPagerAdapter extends FragmentStateAdapter {

    public final boolean isLimited;

    public MediaPagerAdapter(Fragment fragment, boolean isLimited) {
        super(fragment);
        this.isLimited = isLimited;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the positions that createFragment handles.
        return this.isLimited ? 2 : 3;
    }

    @Override
    public Fragment createFragment(int position) {
        // In limited mode, position 2 falls through to the throw, as does any position outside 0
        // to 2.
        if (this.isLimited) {
            if (position == 0) {
                Fragment orderDetailsFragment = new OrderDetailsFragment();
                orderDetailsFragment.setArguments(new Bundle());
                return orderDetailsFragment;
            } else if (position == 1) {
                Fragment orderDetailsFilesFragment = new OrderDetailsFilesFragment();
                orderDetailsFilesFragment.setArguments(new Bundle());
                return orderDetailsFilesFragment;
            }
        } else if (position == 0) {

            Fragment orderDetailsFragment = new OrderDetailsFragment();
            orderDetailsFragment.setArguments(new Bundle());
            return orderDetailsFragment;
        } else if (position == 1) {

            Fragment videoFragment = new VideoFragment();
            videoFragment.setArguments(new Bundle());
            return videoFragment;
        } else if (position == 2) {

            Fragment orderDetailsFilesFragment = new OrderDetailsFilesFragment();
            orderDetailsFilesFragment.setArguments(new Bundle());
            return orderDetailsFilesFragment;
        }
        // Reached only for positions that the count above excludes, since the pager asks only for
        // positions below getItemCount.
        throw new NotImplementedError("Fragment not defined for position");
    }
}
