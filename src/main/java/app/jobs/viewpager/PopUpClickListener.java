/*
 * Handles a tap on one entry of a job's options popup. The constructor chosen fixes the action.
 * The (fragment, popup, job) order opens the proposals screen for the job. The (fragment, job,
 * popup) order asks for confirmation and, on yes, hands the job to CloseTicketAction. Both paths
 * dismiss the popup once their work has been started.
 */
package app.jobs.viewpager;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import app.model.JobsListModel;
import app.offers.ui.ProposalsFragment;
import app.ui2.DialogFactory;
import app.ui2.ScreenHelper;

import com.bravoria.client.R;

import app.core.RequestHeaders;

public final class PopUpClickListener implements View.OnClickListener {
    // 0: show the proposals of the job, 1: ask before closing it
    public final int kind;
    public final JobPostsNewFragment fragment;
    public final PopupWindow popupWindow;
    public final JobsListModel job;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Builds a ProposalsFragment for this job and swaps it into the parent activity's main
            // content container through ScreenHelper, the same way a tap on the list row does.
            case 0:
                {
                    JobPostsNewFragment fragment = this.fragment;
                    PopupWindow popupWindow = this.popupWindow;
                    JobsListModel job = this.job;
                    ScreenHelper screenHelper = ScreenHelper.INSTANCE;
                    ProposalsFragment proposalsFragment = new ProposalsFragment();
                    proposalsFragment.setProposal(job);
                    FragmentManager manager = fragment.getParentActivity().getSupportFragmentManager();
                    ScreenHelper.replaceFragmentWithDefaults(screenHelper, proposalsFragment, false, false, manager,
                            fragment.getParentActivity().getBinding().flMainContent.getId(), false, null, 100);
                    popupWindow.dismiss();
                    return;
                }
            // Any kind other than 0 lands here, but the two constructors only ever set kind to 0
            // or 1.
            default:
                {
                    JobPostsNewFragment fragment = this.fragment;
                    JobsListModel job = this.job;
                    PopupWindow popupWindow = this.popupWindow;
                    DialogFactory dialogFactory = DialogFactory.INSTANCE;
                    Context context = fragment.requireContext();
                    Resources resources = RequestHeaders.getCurrentResources();
                    String message;
                    // With no current Resources, the message falls back to an empty string instead
                    // of failing; the yes and no labels below follow the same rule.
                    if (resources == null || (message = resources.getString(R.string.want_to_close_ticket)) == null) {
                        message = "";
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(message);
                    Resources yesResources = RequestHeaders.getCurrentResources();
                    String yes;
                    if (yesResources == null || (yes = yesResources.getString(R.string.yes)) == null) {
                        yes = "";
                    }
                    Resources noResources = RequestHeaders.getCurrentResources();
                    String no;
                    if (noResources == null || (no = noResources.getString(R.string.no)) == null) {
                        no = "";
                    }
                    // Confirming runs a new CloseTicketAction for this fragment and job.
                    DialogFactory.showResponseDialog$default(dialogFactory, context, null, R.color.lavenderButton, builder, true,
                            R.drawable.ic_app_logo_2, yes, R.color.lavenderButton, R.color.white,
                            new CloseTicketAction(fragment, job), no, null, null, null, false, 14338);
                    // The popup closes as soon as the dialog is shown; the job is only closed
                    // later, if yes is chosen.
                    popupWindow.dismiss();
                    return;
                }
        }
    }

    /**
     * Argument order fixes the action: popup before job gives kind 0, the proposals screen.
     */
    public PopUpClickListener(JobPostsNewFragment fragment, PopupWindow popupWindow, JobsListModel job) {
        kind = 0;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
        this.job = job;
    }

    /**
     * Job before popup gives kind 1, the close confirmation.
     */
    public PopUpClickListener(JobPostsNewFragment fragment, JobsListModel job, PopupWindow popupWindow) {
        kind = 1;
        this.fragment = fragment;
        this.job = job;
        this.popupWindow = popupWindow;
    }
}
