/*
 * Binds a document chat row: the message text goes into the document label, a throttled click on
 * the bubble forwards the view and message to clickListener, and the date header and time label
 * hide when blank. clickListener is read at click time, not at bind, so it can be set or changed
 * after bind and still take effect. While it is null, clicks do nothing.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import com.bravoria.base.models.Message;
import com.bravoria.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Caller-assigned handler taking the clicked view and its message; null is allowed and makes
	 * the click a no-op.
	 */
	public Function2<? super View, ? super Message, Unit> clickListener;
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout messageLayout;
	public final ConstraintLayout timestampLayout;
	public final TextView timestampText;
	public final ProgressBar progressBar;
	public final TextView documentText;
	public final TextView timeText;

	/**
	 * Every lookup, including the document image that is not kept in a field, is null-checked, so
	 * a layout missing any of these ids throws here.
	 */
	public DocumentViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(R.id.cl_root);
		Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cl_root)");
		this.rootLayout = (ConstraintLayout) findViewById;
		View findViewById2 = view.findViewById(R.id.cl_msg);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.cl_msg)");
		this.messageLayout = (ConstraintLayout) findViewById2;
		View findViewById3 = view.findViewById(R.id.l_timestamp);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.l_timestamp)");
		this.timestampLayout = (ConstraintLayout) findViewById3;
		View findViewById4 = view.findViewById(R.id.tv_timestamp);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tv_timestamp)");
		this.timestampText = (TextView) findViewById4;
		View findViewById5 = view.findViewById(R.id.iv_document);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.iv_document)");
		ImageView documentImage = (ImageView) findViewById5;
		View findViewById6 = view.findViewById(R.id.pb_document);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.pb_document)");
		this.progressBar = (ProgressBar) findViewById6;
		View findViewById7 = view.findViewById(R.id.tv_document);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.tv_document)");
		this.documentText = (TextView) findViewById7;
		View findViewById8 = view.findViewById(R.id.tv_time);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.tv_time)");
		this.timeText = (TextView) findViewById8;
	}

	/**
	 * message supplies the label text and is captured for clicks; str is the date header and str2
	 * the time label.
	 */
	public final void bind(final Message message, String str, String str2) {
		TextHelper textHelper = TextHelper.INSTANCE;
		TextHelper.bindText(textHelper, this.documentText, message.getMessage(), 4, null, false, false, 28);
		// Local Lambda of arity one capturing this holder and message; a fresh instance is built
		// on each bind, so the click reports the message bound last.
		final class ClickAction extends Lambda implements Function1 {
			@Override
			public Object invoke(Object obj) {
				View view = (View) obj;
				// Throws if the click delivers a null view, so the listener never receives null.
				Intrinsics.checkNotNullParameter(view, "v");
				Function2<? super View, ? super Message, Unit> listener = DocumentViewHolder.this.clickListener;
				if (listener != null) {
					listener.invoke(view, message);
				}
				return Unit.INSTANCE;
			}

			ClickAction() {
				super(1);
			}
		}
		// The throttled-click helper registers ClickAction on the bubble; each bind passes a new
		// instance for the current message.
		ViewClickExtensionsKt.setOnThrottledClickListener(this.messageLayout, new ClickAction());
		// The date header is hidden (GONE) for a null str or when StringsKt.isBlank(str) holds. Otherwise
		// it is shown and filled.
		if (str == null || StringsKt.isBlank(str)) {
			this.timestampLayout.setVisibility(8);
		} else {
			this.timestampLayout.setVisibility(0);
			TextHelper.bindText(textHelper, this.timestampText, str, 4, null, false, false, 28);
		}
		if (str2 == null || StringsKt.isBlank(str2)) {
			// Returns early. The time label is hidden here and made visible again below when a
			// time is given.
			this.timeText.setVisibility(8);
			return;
		}
		// Reached only for a non-blank time, which restores visibility after an earlier bind of
		// this recycled row hid the label.
		this.timeText.setVisibility(0);
		TextHelper.bindText(textHelper, this.timeText, str2, 4, null, false, false, 28);
	}
}
