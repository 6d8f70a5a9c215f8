/*
 * Binds one chat row that shows a job title and message text, with an optional date header and an
 * optional time label. The constructor resolves the child views by id a single time. bind then
 * writes the strings into those cached views and shows or hides the optional parts. The adapter
 * may call bind repeatedly on the same holder, so every call sets all visibility states again
 * instead of relying on earlier ones.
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

public final class JobMessageViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout messageLayout;

    public final ConstraintLayout timestampLayout;

    public final TextView timestampView;

    public final TextView jobTitleView;

    public final TextView messageView;

    public final TextView timeView;

    /**
     * Each view is null-checked and cast as it is found. A layout without one of these ids, or
     * with a different view type under one, fails here instead of during a later bind.
     */
    public JobMessageViewHolder(View itemView) {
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

        View timeText = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "itemView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) timeText;

        View jobTitleText = itemView.findViewById(R.id.tv_job_title);
        Intrinsics.checkNotNullExpressionValue(jobTitleText, "itemView.findViewById(R.id.tv_job_title)");
        this.jobTitleView = (TextView) jobTitleText;

        View msgText = itemView.findViewById(R.id.tv_msg);
        Intrinsics.checkNotNullExpressionValue(msgText, "itemView.findViewById(R.id.tv_msg)");
        this.messageView = (TextView) msgText;
    }

    /**
     * The job title and message are written on every call. The header and time are each shown only
     * when their string is non-null and contains some non-whitespace character; "", null and "   "
     * all set the view to GONE.
     */
    public final void bind(String jobTitle, String message, String timestamp, String time) {
        TextHelper.bindText(TextHelper.INSTANCE, jobTitleView, jobTitle, 3, null, false, false, 28);
        TextHelper.bindText(TextHelper.INSTANCE, messageView, message, 4, null, false, false, 28);
        if (timestamp == null || StringsKt.isBlank(timestamp)) {
            timestampLayout.setVisibility(View.GONE);
        } else {
            // Switching back to VISIBLE is required because a reused holder may still have the
            // header hidden from a previous row.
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
