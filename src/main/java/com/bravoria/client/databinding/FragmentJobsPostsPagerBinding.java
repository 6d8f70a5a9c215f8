/*
 * Binds one job-posts tab: the root layout, the posts list and the loading view. inflate adds the
 * view to the parent only when asked, then calls bind, which checks both ids in order and throws
 * on the first missing one.
 */
package com.bravoria.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;

/**
 * Views of one job-posts tab (fragment_jobs_posts_pager).
 */
public final class FragmentJobsPostsPagerBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvJobPosts;
    public final LoadingView lvLoading;

    public FragmentJobsPostsPagerBinding(ConstraintLayout root, RecyclerView rvJobPosts, LoadingView lvLoading) {
        this.root = root;
        this.rvJobPosts = rvJobPosts;
        this.lvLoading = lvLoading;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentJobsPostsPagerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    public static FragmentJobsPostsPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_jobs_posts_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentJobsPostsPagerBinding bind(View view) {
        // The order of ids fixes the indexes cast below: 0 is the RecyclerView and 1 is the
        // LoadingView.
        int[] ids = {R.id.rv_job_posts, R.id.lv_loading};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Thrown for the first id found missing; later ids are not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentJobsPostsPagerBinding((ConstraintLayout) view, (RecyclerView) views[0], (LoadingView) views[1]);
    }
}
