/*
 * Loads the next review page when EndlessScrollListener calls onLoadMore. It appends a null
 * placeholder row to the fragment's adapter unless one is already loading, then advances
 * currentPage and calls loadReviews.
 */
package app.mivinix;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.EndlessScrollListener;

public final class ReviewsPaginationListener extends EndlessScrollListener {
    public final MiviNixFragment fragment;

    public ReviewsPaginationListener(LinearLayoutManager layoutManager, MiviNixFragment fragment) {
        super(layoutManager, 15);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ReviewsAdapter adapter = this.fragment.adapter;
        // isLoadingMore stops a second placeholder from being added; the page increment below
        // still runs on every call.
        if (adapter != null && !adapter.isLoadingMore) {
            adapter.isLoadingMore = true;
            adapter.items.add(null);
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
        MiviNixFragment miviNixFragment = this.fragment;
        miviNixFragment.currentPage++;
        MiviNixFragment.loadReviews(miviNixFragment, false, 1);
    }
}
