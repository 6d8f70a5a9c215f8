package app.jobs.viewpager;

import app.model.JobsListModel;

import app.collections.k_2;

/**
 * Confirmation action that changes the job's status on the fragment's coroutine scope.
 */
public final class CloseTicketAction extends k_2 implements mh.a_2 {
    public final JobPostsNewFragment fragment;
    public final JobsListModel job;

    public CloseTicketAction(JobPostsNewFragment jobPostsNewFragment, JobsListModel jobsListModel) {
        super(0);
        this.fragment = jobPostsNewFragment;
        this.job = jobsListModel;
    }

    @Override
    public Object e() {
        // A fresh ChangeStatusCoroutine is launched on each call.
        mb.a_2.r(this.fragment.coroutineScope, null, 0, new ChangeStatusCoroutine(this.fragment, this.job, null), 3, null);
        return dh.k_2.a;
    }
}
