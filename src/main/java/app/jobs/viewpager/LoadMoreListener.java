package app.jobs.viewpager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.EndlessScrollListener;


/**
 * Asks the fragment for the next page of jobs when the list nears its end.
 */
public final class LoadMoreListener extends EndlessScrollListener {
    public final JobPostsNewFragment fragment;

    public LoadMoreListener(LinearLayoutManager linearLayoutManager, JobPostsNewFragment jobPostsNewFragment) {
        super(linearLayoutManager, 15);
        this.fragment = jobPostsNewFragment;
    }

    @Override
    public void onLoadMore() {
        // The adapter has no loading row (getItemCount is items.size()), so no insert is
        // notified and its enabled flag stays off: finishLoading would otherwise remove the last
        // real job. The base class has already set isLoading; finishLoading clears it.
        if (isEndReached) {
            return;
        }
        this.fragment.page++;
        this.fragment.loadJobs(false);
    }
}
