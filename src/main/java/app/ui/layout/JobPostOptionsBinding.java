/*
 * Wraps the views of the job post options popup: inflate builds popup_job_post_options and hands
 * it to bind, which looks up the two option TextViews by ID. If an ID is not found, bind stops
 * with a NullPointerException naming the first such ID. The fields are final, so each binding
 * describes one inflated view tree for its whole life.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * The options popup of a job post row (popup_job_post_options).
 */
public final class JobPostOptionsBinding {
    public final ConstraintLayout root;
    public final TextView tvProposals;
    public final TextView tvMarkAsClosed;

    public JobPostOptionsBinding(ConstraintLayout root, TextView tvProposals, TextView tvMarkAsClosed) {
        this.root = root;
        this.tvProposals = tvProposals;
        this.tvMarkAsClosed = tvMarkAsClosed;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static JobPostOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JobPostOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view by hand, because inflating
        // attached would return the parent instead of the new root. The parent still supplies
        // layout params, and passing attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.popup_job_post_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static JobPostOptionsBinding bind(View view) {
        int[] ids = {R.id.tv_proposals, R.id.tv_mark_as_closed};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new JobPostOptionsBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1]);
    }
}
