/*
 * Reacts to the jobs list. A tap on a row opens the proposals screen for that job. A tap on its
 * menu icon shows a small popup anchored to the icon, with two entries: proposals and mark as
 * closed. Both entries get a PopUpClickListener sharing the same popup, so either one can dismiss
 * it.
 */
package app.jobs.viewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.model.JobsListModel;
import app.offers.ui.ProposalsFragment;
import app.ui.layout.JobPostOptionsBinding;
import app.ui2.ScreenHelper;
import app.ui2.TextHelper;

import com.bravoria.client.R;

import java.util.Objects;

import ui.jobposts.JobPostsAdapter;

public final class TicketMenuListener implements JobPostsAdapter.OnItemActionListener {
    public final JobPostsNewFragment fragment;

    public TicketMenuListener(JobPostsNewFragment jobPostsNewFragment) {
        this.fragment = jobPostsNewFragment;
    }

    @Override
    public void onOptionMenuClicked(View view, JobsListModel jobsListModel) {
        JobPostsNewFragment jobPostsNewFragment = this.fragment;
        Objects.requireNonNull(jobPostsNewFragment);
        // Inflated with no parent, since the view becomes the popup's own content.
        JobPostOptionsBinding inflate = JobPostOptionsBinding.inflate(
                LayoutInflater.from(jobPostsNewFragment.getContext()),
                null,
                false);
        // -2 is WRAP_CONTENT for both sizes, so the popup takes its content's size; true makes it
        // focusable.
        PopupWindow popupWindow = new PopupWindow(inflate.getRoot(), -2, -2, true);
        // Shown under the tapped view and raised 30 pixels.
        popupWindow.showAsDropDown(view, 0, -30);
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView proposalsView = (TextView) inflate.tvProposals;
        TextHelper.bindText(textHelper, proposalsView, R.string.see_proposals, 4, null, false, false, 28);
        TextView markAsClosedView = (TextView) inflate.tvMarkAsClosed;
        TextHelper.bindText(textHelper, markAsClosedView, R.string.mark_as_closed, 4, null, false, false, 28);
        ((TextView) inflate.tvProposals).setOnClickListener(new PopUpClickListener(jobPostsNewFragment, popupWindow, jobsListModel));
        // Closing is only offered on the first status page
        if (jobPostsNewFragment.statusFilter != 0) {
            ((TextView) inflate.tvMarkAsClosed).setVisibility(8);
        }
        ((TextView) inflate.tvMarkAsClosed).setOnClickListener(new PopUpClickListener(jobPostsNewFragment, jobsListModel, popupWindow));
    }

    /**
     * Opens the same proposals screen as the popup's first entry, but there is no popup to dismiss
     * here.
     */
    @Override
    public void onItemClicked(JobsListModel jobsListModel) {
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        ProposalsFragment proposalsFragment = new ProposalsFragment();
        proposalsFragment.setProposal(jobsListModel);
        FragmentManager manager = this.fragment.getParentActivity().getSupportFragmentManager();
        // The new fragment goes into the parent activity's flMainContent container.
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, proposalsFragment, false, false, manager, this.fragment.getParentActivity().getBinding().flMainContent.getId(), false, null, 100);
    }
}
