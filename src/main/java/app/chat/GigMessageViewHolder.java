/*
 * Binds one chat row that shows a gig title and message text, with an optional date header and an
 * optional time label. The constructor looks up each child view once by id. Each later call to
 * bind then only writes text and switches visibility on those cached references. The recycler
 * adapter creates the holder for an inflated row and may call bind on it many times as the holder
 * is reused for different positions.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui2.TextHelper;

public final class GigMessageViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout messageLayout;

    public final ConstraintLayout timestampLayout;

    public final TextView timestampView;

    public final TextView gigTitleView;

    public final TextView messageView;

    public final TextView timeView;

    /**
     * Each lookup is null-checked and then cast. A row layout that lacks one of these ids, or uses
     * another view class for it, therefore fails here when the holder is created rather than later
     * inside bind.
     */
    public GigMessageViewHolder(View itemView) {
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

        View gigTitleText = itemView.findViewById(R.id.tv_gig_title);
        Intrinsics.checkNotNullExpressionValue(gigTitleText, "itemView.findViewById(R.id.tv_gig_title)");
        this.gigTitleView = (TextView) gigTitleText;

        View msgText = itemView.findViewById(R.id.tv_msg);
        Intrinsics.checkNotNullExpressionValue(msgText, "itemView.findViewById(R.id.tv_msg)");
        this.messageView = (TextView) msgText;

        View timeText = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "itemView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) timeText;
    }

    /**
     * The title and message are always written, while the header and time are optional. A null,
     * empty or whitespace-only value such as "  " sets its view to GONE, which also frees the
     * space it took in the layout.
     */
    public final void bind(String gigTitle, String message, String timestamp, String time) {
        TextHelper.bindText(TextHelper.INSTANCE, gigTitleView, gigTitle, 3, null, false, false, 28);
        TextHelper.bindText(TextHelper.INSTANCE, messageView, message, 4, null, false, false, 28);
        if (timestamp == null || StringsKt.isBlank(timestamp)) {
            timestampLayout.setVisibility(View.GONE);
        } else {
            // VISIBLE must be set explicitly because a recycled holder may still have GONE from an
            // earlier bind that had no header.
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
