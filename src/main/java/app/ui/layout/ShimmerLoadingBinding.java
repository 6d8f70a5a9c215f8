/*
 * Bundles the views of a list screen with a shimmer placeholder, a progress bar, content and error
 * layouts and a title, plus a caller-supplied variant.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding {
    public final int variant;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout errorLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView titleView;

    /**
     * Variant 1 and every other value run separate branches that assign the same six fields, so
     * the stored views never depend on variant. Each final field is set on both paths before the
     * constructor returns.
     */
    public ShimmerLoadingBinding(ConstraintLayout contentLayout,
            ConstraintLayout errorLayout,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout,
            TextView titleView, View parentLayout, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.contentLayout = contentLayout;
            this.errorLayout = errorLayout;
            this.progressBar = progressBar;
            this.recyclerView = recyclerView;
            this.shimmerLayout = shimmerLayout;
            this.titleView = titleView;
            return;
        }
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titleView = titleView;
    }

}
