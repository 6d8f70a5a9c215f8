/*
 * Keeps a root ConstraintLayout, a loading view and a RecyclerView together with a caller-supplied
 * variant.
 */
package app.ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.base.view.LoadingView;

public final class LoadingListBinding {
    public final int variant;

    public final ConstraintLayout rootLayout;

    public final LoadingView loadingView;

    public final RecyclerView listView;

    /**
     * The variant 1 branch and the branch for any other value assign the same three fields, so the
     * only effect of variant is the stored tag.
     */
    public LoadingListBinding(ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            LoadingView loadingView, RecyclerView listView, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.rootLayout = rootLayout;
            this.loadingView = loadingView;
            this.listView = listView;
            return;
        }
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.listView = listView;
    }

}
