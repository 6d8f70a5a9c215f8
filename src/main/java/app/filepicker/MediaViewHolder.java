/*
 * Holds the four views of one media grid tile. They are found once, when the holder is built, so
 * each bind in MediaAdapter reuses them instead of searching again.
 */
package app.filepicker;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;
import kotlin.jvm.internal.Intrinsics;

public final class MediaViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout thumbnailLayout;
    public final ImageView thumbnailView;
    /**
     * Play icon, shown on video tiles.
     */
    public final ImageView videoIcon;
    /**
     * Shown only on the camera tile.
     */
    public final ImageView cameraIcon;

    public MediaViewHolder(View view) {
        super(view);
        // Each lookup is null-checked and throws if the layout lacks the view; MediaAdapter
        // already checks the same ids before it constructs the holder.
        View layoutView = view.findViewById(R.id.cl_thumbnail);
        Intrinsics.checkNotNullExpressionValue(layoutView, "itemView.findViewById(R.id.cl_thumbnail)");
        this.thumbnailLayout = (ConstraintLayout) layoutView;
        View thumbnailImage = view.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailImage, "itemView.findViewById(R.id.iv_thumbnail)");
        this.thumbnailView = (ImageView) thumbnailImage;
        View videoImage = view.findViewById(R.id.iv_video_cam);
        Intrinsics.checkNotNullExpressionValue(videoImage, "itemView.findViewById(R.id.iv_video_cam)");
        this.videoIcon = (ImageView) videoImage;
        View cameraImage = view.findViewById(R.id.iv_camera);
        Intrinsics.checkNotNullExpressionValue(cameraImage, "itemView.findViewById(R.id.iv_camera)");
        this.cameraIcon = (ImageView) cameraImage;
    }
}
