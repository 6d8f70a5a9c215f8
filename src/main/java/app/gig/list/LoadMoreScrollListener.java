/*
 * Pagination trigger for the gig list. The base scroll listener is given the layout manager and
 * the value 15 and calls onLoadMore. That method adds a loading row once, then advances the page
 * and requests it.
 */
package app.gig.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.EndlessScrollListener;

public final class LoadMoreScrollListener extends EndlessScrollListener {
    public final GigsListFragment fragment;

    public LoadMoreScrollListener(LinearLayoutManager linearLayoutManager, GigsListFragment fragment) {
        super(linearLayoutManager, 15);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        GigListAdapter adapter = this.fragment.gigsAdapter;
        // Appends a null placeholder item once while the next page is requested.
        if (adapter != null && !adapter.showSaved) {
            adapter.showSaved = true;
            adapter.gigs.add(null);
            adapter.notifyItemInserted(adapter.gigs.size() - 1);
        }
        GigsListFragment fragment2 = this.fragment;
        // The page number is raised before callGigs(false), unlike the true that is passed when
        // filters, sort, search or tags change.
        fragment2.currentPage++;
        fragment2.callGigs(false);
    }
}
