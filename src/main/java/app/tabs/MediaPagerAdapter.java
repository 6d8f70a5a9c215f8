package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.order.OrderDetailsFragment;
import app.orderdetails.files.OrderDetailsFilesFragment;
import app.questions.VideoFragment;

import dh.e_2;

public final class MediaPagerAdapter extends FragmentStateAdapter {

    public final boolean isLimited;

    public MediaPagerAdapter(Fragment fragment, boolean isLimited) {
        super(fragment);
        this.isLimited = isLimited;
    }

    @Override
    public int getItemCount() {
        return this.isLimited ? 2 : 3;
    }

    @Override
    public Fragment createFragment(int position) {
        if (this.isLimited) {
            if (position == 0) {
                Fragment orderDetailsFragment = new OrderDetailsFragment();
                orderDetailsFragment.y0(new Bundle());
                return orderDetailsFragment;
            } else if (position == 1) {
                Fragment orderDetailsFilesFragment = new OrderDetailsFilesFragment();
                orderDetailsFilesFragment.y0(new Bundle());
                return orderDetailsFilesFragment;
            }
        } else if (position == 0) {

            Fragment orderDetailsFragment = new OrderDetailsFragment();
            orderDetailsFragment.y0(new Bundle());
            return orderDetailsFragment;
        } else if (position == 1) {

            Fragment videoFragment = new VideoFragment();
            videoFragment.y0(new Bundle());
            return videoFragment;
        } else if (position == 2) {

            Fragment orderDetailsFilesFragment = new OrderDetailsFilesFragment();
            orderDetailsFilesFragment.y0(new Bundle());
            return orderDetailsFilesFragment;
        }
        throw new e_2("Fragment not defined for position");
    }
}
