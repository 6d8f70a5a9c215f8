/*
 * Binds the orders list: the root, its swipe-refresh layout, the list and the loading view. bind
 * checks the three ids in a fixed order and throws on the first missing one. Three more fields
 * name the same objects as root, srlOrderListing and lvLoading, so either name reaches the same
 * view.
 */
package com.bravoria.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;

/**
 * Views of the orders list (fragment_order_listing). The refresh layout is also read as swipeRefresh,
 * the loading view as loadingView and the root as clFragmentOrderListing.
 */
public final class FragmentOrderListingBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout srlOrderListing;
    public final RecyclerView rvOrders;
    public final LoadingView lvLoading;
    /**
     * Alias fields; the constructor points them at the same objects as srlOrderListing, lvLoading
     * and root, so a change through one name shows through the other.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final LoadingView loadingView;
    public final ConstraintLayout clFragmentOrderListing;

    public FragmentOrderListingBinding(ConstraintLayout root, SwipeRefreshLayout srlOrderListing, RecyclerView rvOrders, LoadingView lvLoading) {
        this.root = root;
        this.srlOrderListing = srlOrderListing;
        this.rvOrders = rvOrders;
        this.lvLoading = lvLoading;
        this.swipeRefresh = srlOrderListing;
        this.loadingView = lvLoading;
        this.clFragmentOrderListing = root;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentOrderListingBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller adds getRoot to its own container.
        return inflate(inflater, null, false);
    }

    public static FragmentOrderListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_order_listing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentOrderListingBinding bind(View view) {
        // Index order matters: 0 is the SwipeRefreshLayout, 1 the RecyclerView and 2 the
        // LoadingView, as cast in the constructor call below.
        int[] ids = {R.id.srlOrderListing, R.id.rvOrders, R.id.lvLoading};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Stops at the first id not found, so the message names only that one view.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentOrderListingBinding((ConstraintLayout) view, (SwipeRefreshLayout) views[0], (RecyclerView) views[1], (LoadingView) views[2]);
    }
}
