/*
 * Binds one chat row whose body is an image loaded from the message's path URL, with an optional
 * date header and time label. The constructor caches the child views. bind then attaches a click
 * handler to the image, starts the image load and fills or hides the header and time. Clicks reach
 * the owner through the public clickListener field. The owner may set that field before or after
 * bind, because the handler reads it only when a click happens.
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

public final class ImageMessageViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout messageLayout;

    public final ConstraintLayout timestampLayout;

    public final TextView timestampView;

    public final ImageView imageView;

    public final TextView timeView;

    /**
     * Receives the clicked view and the message from the most recent bind; while it is null, taps
     * on the image do nothing.
     */
    public Function2<? super View, ? super Message, Unit> clickListener;

    /**
     * Every lookup is null-checked and cast, so a layout missing one of these ids, or holding
     * another view class under one, fails at construction.
     */
    public ImageMessageViewHolder(View itemView) {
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

        View msgImage = itemView.findViewById(R.id.iv_msg);
        Intrinsics.checkNotNullExpressionValue(msgImage, "itemView.findViewById(R.id.iv_msg)");
        this.imageView = (ImageView) msgImage;

        View timeText = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "itemView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) timeText;
    }

    public final void bind(Message message, String timestamp, String time) {
        // Clipping to the outline draws the image only inside the view's outline, which by default
        // follows the shape of its background.
        imageView.setClipToOutline(true);
        // Forwards clicks on the image to the listener together with the bound message
        final class ImageClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            ImageClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                Function2<? super View, ? super Message, Unit> function2 = ImageMessageViewHolder.this.clickListener;
                if (function2 != null) {
                    function2.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        // The request that follows caches to disk with DiskCacheStrategy.ALL and shows the primary
        // colour as a placeholder until the image arrives. Starting a new Glide load into the same
        // view cancels the load left over from a previous bind.
        ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new ImageClickHandler());
        // Loads the message image into the image view
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.itemView.getContext())
                .load(message.getPathUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.color.colorPrimary))
                .into(imageView);
        // A null or blank header or time hides its view. The VISIBLE branches restore views that
        // an earlier bind of this recycled holder set to GONE.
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
