/*
 * Paged grid adapter for the media picker, which shows each item as a thumbnail tile. The "camera"
 * item is drawn as a camera icon, images and videos are loaded through Glide, and video tiles get
 * a play icon. Each bound tile gets a throttled click action that forwards a (type, path) pair to
 * the listener field, which the owning fragment fills with CaptureHandler. MediaDiffCallback
 * compares items for list updates, and rows whose item is still a paging placeholder are left
 * unbound.
 */
package app.filepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.model2.MediaItem;
import app.ui2.ViewClickExtensionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bravoria.client.R;

import mediapicker.MediaDiffCallback;


import androidx.paging.PagedListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class MediaAdapter extends PagedListAdapter {

    /**
     * Receives (type, path) on tile taps. It is read at bind time, so it must be set before the
     * list is attached. A null value makes taps do nothing.
     */
    public Function2<? super String, ? super String, Unit> listener;

    public MediaAdapter() {
        super(new MediaDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem mediaItem = (MediaItem) getItem(position);
        // The camera item gives 1, and everything else gives 2, including a null placeholder; both
        // view types use the same layout.
        return Intrinsics.areEqual(mediaItem == null ? null : mediaItem.type, "camera") ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 1 || viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item_layout, viewGroup, false);
            // missingId is moved forward before each lookup, so the exception names the first
            // required child that the layout lacks.
            int missingId = R.id.cl_thumbnail;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_thumbnail)) != null) {
                missingId = R.id.iv_camera;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera)) != null) {
                    missingId = R.id.iv_thumbnail;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_thumbnail)) != null) {
                        missingId = R.id.iv_video_cam;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_cam)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "inflate(\n               \u2026                   ).root");
                            return new MediaViewHolder(constraintLayout);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // getItemViewType only ever produces view types 1 and 2.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        MediaItem mediaItem = (MediaItem) getItem(position);
        // A null item is a placeholder that paging has not loaded yet; the recycled row is left as
        // it was.
        if (mediaItem != null) {
            Function2<? super String, ? super String, Unit> callback = this.listener;
            Intrinsics.checkNotNullParameter(mediaItem, "media");
            // Clips the children to the layout's outline so the thumbnails follow its shape.
            holder.thumbnailLayout.setClipToOutline(true);
            if (Intrinsics.areEqual(mediaItem.type, "camera")) {
                // 0 is VISIBLE and 8 is GONE. The camera, image and video branches each reset both
                // icons because rows are recycled between item types.
                holder.cameraIcon.setVisibility(0);
                holder.thumbnailView.setBackgroundResource(R.color.v_bg_5);
                holder.videoIcon.setVisibility(8);
                ViewClickExtensionsKt.setOnThrottledClickListener(holder.thumbnailLayout, new CameraClickHandler(callback));
            } else {
                holder.thumbnailView.setBackgroundResource(R.color.colorAccent);
                holder.cameraIcon.setVisibility(8);
                String type = mediaItem.type;
                ConstraintLayout layout;
                Function1<View, Unit> clickHandler;
                if (Intrinsics.areEqual(type, "image")) {
                    holder.videoIcon.setVisibility(8);
                    RequestBuilder request = Glide.with(holder.itemView.getContext()).load(mediaItem.path);
                    // Thumbnail fitted into the cell
                    RequestBuilder croppedRequest = (RequestBuilder) request.fitCenter();
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) croppedRequest)
                            .placeholder(R.color.black_quarter)).error(R.color.black_quarter)).into(holder.thumbnailView);
                    layout = holder.thumbnailLayout;
                    clickHandler = new ImageClickHandler(callback, mediaItem);
                } else {
                    if (!Intrinsics.areEqual(type, "video")) {
                        // Any other type returns here with the accent background set and the
                        // camera icon hidden, but with no thumbnail and no new click action.
                        return;
                    }
                    holder.videoIcon.setVisibility(0);
                    // The thumbnail request, which carries the placeholder and error colours, is
                    // shown until the main request for the same path finishes.
                    Glide.with(holder.itemView.getContext()).load(mediaItem.path)
                            .thumbnail((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext())
                            .load(mediaItem.path).placeholder(R.color.black_quarter)).error(R.color.black_quarter)).into(holder.thumbnailView);
                    layout = holder.thumbnailLayout;
                    clickHandler = new VideoClickHandler(callback, mediaItem);
                }
                ViewClickExtensionsKt.setOnThrottledClickListener(layout, clickHandler);
            }
        }
    }
}
