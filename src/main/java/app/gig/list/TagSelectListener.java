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
            next.isClicked = false;
            Integer num = next.tagId;
            // A tag with no id never matches.
            if (num == null || num.intValue() != i) {
                continue;
            }
            if (fragment2.pageSize != i) {
                fragment2.pageSize = i;
                next.isClicked = true;
                continue;
            }
            // The same tag tapped twice resets to 0, so nothing stays selected.
            fragment2.pageSize = 0;
            next.isClicked = false;
        }
        RecyclerView.Adapter adapter = this.fragment.tagsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.fragment.callGigs(true);
    }
}
