package mediapicker;

import androidx.recyclerview.widget.DiffUtil;

import app.model2.MediaItem;

import app.collections.j_2;

/**
 * Identity and content both rest on path alone, so items with equal paths count as unchanged.
 */
public final class MediaDiffCallback extends DiffUtil.ItemCallback<MediaItem> {

    @Override
    public boolean a(MediaItem oldItem, MediaItem newItem) {
        return j_2.a(oldItem.path, newItem.path);
    }

    @Override
    public boolean b(MediaItem oldItem, MediaItem newItem) {
        return j_2.a(oldItem.path, newItem.path);
    }

}
