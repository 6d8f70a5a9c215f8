/*
 * Feeds a two-page ViewPager2 with job list fragments, one per status filter.
 */
package app.jobs.viewpager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Objects;

public final class TicketPagerAdapter extends FragmentStateAdapter {
    public TicketPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int i) {
        Objects.requireNonNull(JobPostsNewFragment.Companion);

        JobPostsNewFragment jobPostsNewFragment = new JobPostsNewFragment();
        // The page position becomes the filter, so page 0 gets filter 0 and page 1 gets filter 1.
        jobPostsNewFragment.statusFilter = i;
        return jobPostsNewFragment;
    }
}
