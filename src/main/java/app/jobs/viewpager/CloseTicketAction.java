/*
 * A no-argument callback, used as the confirm action of the close-ticket dialog in
 * PopUpClickListener. It holds one fragment and one job, and when run it asks the fragment to
 * change that job's status, then returns Unit.
 */
package app.jobs.viewpager;

import app.model.JobsListModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


public final class CloseTicketAction extends Lambda implements Function0 {
    public final JobPostsNewFragment fragment;
    public final JobsListModel job;

    public CloseTicketAction(JobPostsNewFragment jobPostsNewFragment, JobsListModel jobsListModel) {
        super(0);
        this.fragment = jobPostsNewFragment;
        this.job = jobsListModel;
    }

    @Override
    public Object invoke() {
        // changeStatus launches a fresh status change on each call.
        this.fragment.changeStatus(this.job);
        return Unit.INSTANCE;
    }
}
