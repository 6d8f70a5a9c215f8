package app.jobs.viewpager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.EndlessScrollListener;

import ui.jobposts.JobPostsAdapter;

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
        JobPostsAdapter jobPostsAdapter = this.fragment.adapter;
        // The adapter's loading flag is set once, so g is only called when no load is already
        // marked.
        if (jobPostsAdapter != null && !jobPostsAdapter.enabled) {
            jobPostsAdapter.enabled = true;
            jobPostsAdapter.notifyItemInserted(jobPostsAdapter.items.size());
        }
        // The page advances and loadJobs runs on every call, even with no adapter or one already
        // loading.
        this.fragment.page++;
        this.fragment.loadJobs(false);
    }
}
