/*
 * Runs a search only on submit. Typing does nothing, while submitting stores the query on the
 * fragment, reloads from the first page and clears the search field's focus.
 */
package app.gig.list;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final GigsListFragment fragment;

    public SearchQueryListener(GigsListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Returning false leaves the default handling to the SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        GigsListFragment fragment2 = this.fragment;
        fragment2.query = str;
        fragment2.callGigs(true);
        this.fragment.getBinding().searchView.clearFocus();
        return true;
    }
}
