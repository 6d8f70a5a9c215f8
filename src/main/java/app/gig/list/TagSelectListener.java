/*
 * Handles a tag chip selection for the gig list. It flags the chosen tag in the fragment's tag
 * list and stores the chosen id in the fragment's pageSize field, using 0 for none. It then
 * redraws the chips and reloads from the first page.
 */
package app.gig.list;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TagsModel;

public final class TagSelectListener implements TagAdapter.TagSelectCallback {
    public final GigsListFragment fragment;

    public TagSelectListener(GigsListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onTagSelected(int i) {
        GigsListFragment fragment2 = this.fragment;
        // Selecting the active tag again clears the selection.
        for (TagsModel next : fragment2.tags) {
            next.is_clicked = false;
            Integer num = next.id;
            if (num == null || num.intValue() != i) {
                continue;
            }
            // For example, with pageSize 3, tapping tag 5 stores 5 and highlights it. Tapping tag
            // 5 again finds pageSize equal, resets it to 0 and leaves every tag unhighlighted.
            if (fragment2.pageSize != i) {
                fragment2.pageSize = i;
                next.is_clicked = true;
                continue;
            }
            fragment2.pageSize = 0;
            next.is_clicked = false;
        }
        RecyclerView.Adapter adapter = this.fragment.tagsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.fragment.callGigs(true);
    }
}
