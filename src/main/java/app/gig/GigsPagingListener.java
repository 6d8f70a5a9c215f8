/*
 * When its superclass calls onLoadMore, it adds one placeholder row to the adapter, raises the
 * fragment's page counter and launches the next load through the fragment.
 */
package app.gig;

public final class GigsPagingListener extends app.ui2.EndlessScrollListener {
    public final GigsFragment fragment;

    @Override
    public final void onLoadMore() {
        app.gig.GigAdapter gigAdapter = this.fragment.adapter;
        if (gigAdapter != null) {
            // The isLoading flag keeps repeated calls from adding more than one placeholder; the
            // page increment below runs on every call either way.
            if (!gigAdapter.isLoading) {
                // append a placeholder row while the next page is loading
                gigAdapter.isLoading = true;
                // The null item is the placeholder; with 10 items the list grows to 11 and
                // position 10 is reported as inserted.
                gigAdapter.items.add(null);
                gigAdapter.notifyItemInserted(gigAdapter.items.size() - 1);
            }
        }
        GigsFragment gigsFragment = this.fragment;
        // The page counter is raised before the load is launched.
        gigsFragment.page++;
        app.gig.GigsFragment.loadGigs$default(gigsFragment, false, 1);
    }

    public GigsPagingListener(androidx.recyclerview.widget.LinearLayoutManager layoutManager, GigsFragment gigsFragment) {
        super(layoutManager, 15);
        this.fragment = gigsFragment;
    }
}
