/*
 * Handles a tap on a row's option-menu button. It records the row as the adapter's selected
 * position, then passes the button view and the row's item to the adapter's listener.
 */
package ui.jobposts;

public final class OptionMenuClickListener implements android.view.View.OnClickListener {

    public final ui.jobposts.JobPostsAdapter adapter;
    public final int position;
    public final ui.jobposts.JobPostsAdapter.JobPostViewHolder holder;
    public final app.model.JobsListModel item;

    public OptionMenuClickListener(ui.jobposts.JobPostsAdapter adapter, int position, ui.jobposts.JobPostsAdapter.JobPostViewHolder holder, app.model.JobsListModel item) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    @java.lang.Override
    public final void onClick(android.view.View view) {
        ui.jobposts.JobPostsAdapter adapter = this.adapter;
        int position = this.position;
        ui.jobposts.JobPostsAdapter.JobPostViewHolder holder = this.holder;
        app.model.JobsListModel item = this.item;

        adapter.selectedPosition = position;
        // The holder's option-menu ImageView is passed as the anchor view, so the listener can
        // place a menu next to the tapped button.
        adapter.listener.onOptionMenuClicked((android.widget.ImageView) holder.binding.btnOptionMenu, item);
    }
}
