/*
 * Lets DiffUtil match media items by path alone: the same path means the same item with the same
 * contents, and two null paths count as equal.
 */
package mediapicker;

import androidx.recyclerview.widget.DiffUtil;

import app.model2.MediaItem;
import kotlin.jvm.internal.Intrinsics;


public final class MediaDiffCallback extends DiffUtil.ItemCallback<MediaItem> {

    @Override
    public boolean areContentsTheSame(MediaItem oldItem, MediaItem newItem) {
        return Intrinsics.areEqual(oldItem.path, newItem.path);
    }

    @Override
    public boolean areItemsTheSame(MediaItem oldItem, MediaItem newItem) {
        return Intrinsics.areEqual(oldItem.path, newItem.path);
    }

}
