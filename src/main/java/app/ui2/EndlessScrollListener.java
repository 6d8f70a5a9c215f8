/*
 * Triggers paged loading for a RecyclerView with a linear layout. On every scroll it checks
 * whether the last item is on screen and, if so, sets isLoading and calls onLoadMore. Nothing
 * shown here clears isLoading, so the owner must reset it after a page arrives, and set
 * isEndReached to stop further requests.
 */
package app.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public boolean isLoading;
    public boolean isEndReached;
    public int visibleThreshold;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        checkLoadMore();
    }

    // Requests more items once the end of the list is visible and no load is running.
    public final void checkLoadMore() {
        RecyclerView.LayoutManager manager = layoutManager;
        Intrinsics.checkNotNull(manager);
        int visibleBlockcount = manager.getChildCount();
        int totalBlockcount = layoutManager.getItemCount();
        int currentFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // Example: with 10 rows visible from position 40 out of 50 items, 10 + 40 >= 50 triggers a
        // load. A negative first position (empty list) never does, nor does a total below
        // visibleThreshold.
        if (!isLoading && !isEndReached && visibleBlockcount + currentFirstVisiblePosition >= totalBlockcount && currentFirstVisiblePosition >= 0 && totalBlockcount >= visibleThreshold) {
            isLoading = true;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
