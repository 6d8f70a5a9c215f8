/*
 * Binds one chat row for a video message, shown as a thumbnail image loaded from the message's
 * path URL, with an optional date header and time label. The constructor caches the child views.
 * bind then attaches a click handler to the thumbnail, starts the image load and fills or hides
 * the header and time. Taps reach the owner through the public clickListener field. The owner may
 * assign that field at any time, because the handler looks it up only when a tap happens.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.base.models.Message;
import com.bravoria.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class VideoMessageViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout messageLayout;

    public final ConstraintLayout timestampLayout;

    public final TextView timestampView;

    public final ImageView thumbnailView;

    public final TextView timeView;

    /**
     * Receives the tapped view and the message from the latest bind; while it is null, taps on the
     * thumbnail are ignored.
     */
    public Function2<? super View, ? super Message, Unit> clickListener;

    /**
     * Each lookup is null-checked and cast, so a layout without one of these ids, or with another
     * view class under one, fails at construction instead of during bind.
     */
    public VideoMessageViewHolder(View itemView) {
        super(itemView);

        View root = itemView.findViewById(R.id.cl_root);
        Intrinsics.checkNotNullExpressionValue(root, "itemView.findViewById(R.id.cl_root)");
        this.rootLayout = (ConstraintLayout) root;

        View msgContainer = itemView.findViewById(R.id.cl_msg);
        Intrinsics.checkNotNullExpressionValue(msgContainer, "itemView.findViewById(R.id.cl_msg)");
        this.messageLayout = (ConstraintLayout) msgContainer;

        View timestampContainer = itemView.findViewById(R.id.l_timestamp);
        Intrinsics.checkNotNullExpressionValue(timestampContainer, "itemView.findViewById(R.id.l_timestamp)");
        this.timestampLayout = (ConstraintLayout) timestampContainer;

        View timestampText = itemView.findViewById(R.id.tv_timestamp);
        Intrinsics.checkNotNullExpressionValue(timestampText, "itemView.findViewById(R.id.tv_timestamp)");
        this.timestampView = (TextView) timestampText;

        View thumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnail, "itemView.findViewById(R.id.iv_video_thumbnail)");
        this.thumbnailView = (ImageView) thumbnail;

        View timeText = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "itemView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) timeText;
    }

    public final void bind(Message message, String timestamp, String time) {
        // Clipping to the outline keeps the thumbnail drawn within the view's outline, which by
        // default follows the shape of its background.
        thumbnailView.setClipToOutline(true);
        // Forwards clicks on the thumbnail to the listener together with the bound message
        final class ThumbnailClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            ThumbnailClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                Function2<? super View, ? super Message, Unit> function2 = VideoMessageViewHolder.this.clickListener;
                if (function2 != null) {
                    function2.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        // The following request caches to disk with DiskCacheStrategy.ALL and shows the primary
        // colour until the image is ready. A new Glide load into the same view cancels any load
        // still pending from a previous bind.
        ViewClickExtensionsKt.setOnThrottledClickListener(thumbnailView, new ThumbnailClickHandler());
        // Loads the video thumbnail into the image view
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.itemView.getContext())
                .load(message.getPathUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.color.colorPrimary))
                .into(thumbnailView);
        // A null or blank header or time hides its view. The VISIBLE branches are needed because
        // this holder may be reused after a bind that hid them.
        if (timestamp == null || StringsKt.isBlank(timestamp)) {
            timestampLayout.setVisibility(View.GONE);
        } else {
            timestampLayout.setVisibility(View.VISIBLE);
            TextHelper.bindText(TextHelper.INSTANCE, timestampView, timestamp, 4, null, false, false, 28);
        }
        if (time == null || StringsKt.isBlank(time)) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            TextHelper.bindText(TextHelper.INSTANCE, timeView, time, 4, null, false, false, 28);
        }
    }
}
