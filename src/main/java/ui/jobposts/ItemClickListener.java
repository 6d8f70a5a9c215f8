/*
 * Handles a tap on a whole job-post row. It marks the row as the adapter's selected position, then
 * hands the row's item to the adapter's listener.
 */
package ui.jobposts;

public final class ItemClickListener implements android.view.View.OnClickListener {

    public final ui.jobposts.JobPostsAdapter adapter;
    /**
     * The position captured when onBindViewHolder created this listener, not a position re-read at
     * click time.
     */
    public final int position;
    public final app.model.JobsListModel item;

    public ItemClickListener(ui.jobposts.JobPostsAdapter adapter, int position, app.model.JobsListModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @java.lang.Override
    public final void onClick(android.view.View view) {
        ui.jobposts.JobPostsAdapter adapter = this.adapter;
        int position = this.position;
        app.model.JobsListModel item = this.item;

        // Set before the callback, so the listener can already read the new selection.
        adapter.selectedPosition = position;
        adapter.listener.onItemClicked(item);
    }
}
