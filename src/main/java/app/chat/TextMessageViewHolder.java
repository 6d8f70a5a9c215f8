/*
 * Binds a plain text chat row: the message text taken from the Message model, an optional date
 * header and an optional time label. The constructor caches the child views by id, and bind writes
 * into them. This holder attaches no click handler.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.base.models.Message;
import com.bravoria.client.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui2.TextHelper;

public final class TextMessageViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout messageLayout;

    public final ConstraintLayout timestampLayout;

    public final TextView timestampView;

    public final TextView messageView;

    public final TextView timeView;

    /**
     * Every lookup is null-checked and cast. A row layout that lacks one of these ids, or uses
     * another view class under one, fails here when the holder is created rather than inside bind.
     */
    public TextMessageViewHolder(View itemView) {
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

        View msgText = itemView.findViewById(R.id.tv_msg);
        Intrinsics.checkNotNullExpressionValue(msgText, "itemView.findViewById(R.id.tv_msg)");
        this.messageView = (TextView) msgText;

        View timeText = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "itemView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) timeText;
    }

    /**
     * The message text from the model is always written. The header and time are each hidden with
     * GONE when their string is null, empty or whitespace only, for example "\t", and are written
     * otherwise.
     */
    public final void bind(Message message, String timestamp, String time) {
        TextHelper.bindText(TextHelper.INSTANCE, messageView, message.getMessage(), 4, null, false, false, 28);
        if (timestamp == null || StringsKt.isBlank(timestamp)) {
            timestampLayout.setVisibility(View.GONE);
        } else {
            // VISIBLE is set on each shown header because a recycled holder may still have it
            // hidden from a row without one.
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
