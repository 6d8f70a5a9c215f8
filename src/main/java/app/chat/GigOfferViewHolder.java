/*
 * Holds the views of an offer chat row and fills them through two separate calls: bindText for the
 * body, header and time, and bindMelsaVo for the four offer fields read from the message's string
 * map. The two calls share no state, so a row is fully filled only after both have run, in either
 * order. The checked icon, the accepted label and the accept and details buttons are looked up and
 * exposed as fields, but neither bind method sets them.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.TextHelper;
import com.bravoria.base.models.Message;
import com.bravoria.client.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Row for a custom gig offer message. The body, date header and time go through bindText, and the
 * offer fields go through bindMelsaVo.
 */
public final class GigOfferViewHolder extends RecyclerView.ViewHolder {
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout messageLayout;
	public final ConstraintLayout timestampLayout;
	public final TextView timestampText;
	public final TextView timeText;
	/**
	 * Filled by bindMelsaVo from the map key deadline_time.
	 */
	public final TextView deliveryTimeText;
	/**
	 * Filled from key deadline_unit.
	 */
	public final TextView deliveryUnitText;
	/**
	 * Filled from key currency.
	 */
	public final TextView currencyText;
	/**
	 * Filled from key price.
	 */
	public final TextView amountText;
	/**
	 * Filled by bindText from its first argument.
	 */
	public final TextView bodyText;
	public final ImageView checkedIcon;
	public final TextView acceptedText;
	public final TextView acceptButton;
	public final TextView detailsButton;

	/**
	 * All fourteen lookups are null-checked, so the offer layout must contain every id, buttons
	 * included, or construction throws.
	 */
	public GigOfferViewHolder(View view) {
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
		View findViewById5 = view.findViewById(R.id.tv_time);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tv_time)");
		this.timeText = (TextView) findViewById5;
		View findViewById6 = view.findViewById(R.id.tv_delivery_time);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.tv_delivery_time)");
		this.deliveryTimeText = (TextView) findViewById6;
		View findViewById7 = view.findViewById(R.id.tv_delivery_unit);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.tv_delivery_unit)");
		this.deliveryUnitText = (TextView) findViewById7;
		View findViewById8 = view.findViewById(R.id.tv_currency);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.tv_currency)");
		this.currencyText = (TextView) findViewById8;
		View findViewById9 = view.findViewById(R.id.tv_amount);
		Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.tv_amount)");
		this.amountText = (TextView) findViewById9;
		View findViewById10 = view.findViewById(R.id.tv_text);
		Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.tv_text)");
		this.bodyText = (TextView) findViewById10;
		View findViewById11 = view.findViewById(R.id.iv_checked);
		Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.iv_checked)");
		this.checkedIcon = (ImageView) findViewById11;
		View findViewById12 = view.findViewById(R.id.tv_accepted);
		Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.tv_accepted)");
		this.acceptedText = (TextView) findViewById12;
		View findViewById13 = view.findViewById(R.id.btn_accept);
		Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.btn_accept)");
		this.acceptButton = (TextView) findViewById13;
		View findViewById14 = view.findViewById(R.id.btn_details);
		Intrinsics.checkNotNullExpressionValue(findViewById14, "itemView.findViewById(R.id.btn_details)");
		this.detailsButton = (TextView) findViewById14;
	}

	/**
	 * str is the body text, str2 the date header and str3 the time label. The header and time are
	 * hidden when null or blank.
	 */
	public final void bindText(String str, String str2, String str3) {
		// The body gets no null or blank check and is always handed to bindText as given.
		TextHelper.bindText(TextHelper.INSTANCE, this.bodyText, str, 4, null, false, false, 28);
		if (str2 == null || StringsKt.isBlank(str2)) {
			this.timestampLayout.setVisibility(8);
		} else {
			this.timestampLayout.setVisibility(0);
			TextHelper.bindText(TextHelper.INSTANCE, this.timestampText, str2, 4, null, false, false, 28);
		}
		if (str3 == null || StringsKt.isBlank(str3)) {
			// The early return skips filling timeText. The other path makes it visible
			// again.
			this.timeText.setVisibility(8);
			return;
		}
		// Only a non-blank time reaches here, restoring visibility if an earlier bind of this
		// recycled row hid the label.
		this.timeText.setVisibility(0);
		TextHelper.bindText(TextHelper.INSTANCE, this.timeText, str3, 4, null, false, false, 28);
	}

	/**
	 * Reads the offer map four times, once per field; each read is checked with
	 * Intrinsics.checkNotNull, so a message without the map throws at the first check before any
	 * field is set.
	 */
	public final void bindMelsaVo(Message message) {
		TextHelper textHelper = TextHelper.INSTANCE;
		HashMap<String, String> melsaVo = message.getMelsaVo();
		Intrinsics.checkNotNull(melsaVo);
		// HashMap.get returns null for an absent key, and that null is passed on to bindText
		// unchanged; for example, a map holding only price and currency sends null for
		// deadline_time and deadline_unit.
		TextHelper.bindText(textHelper, this.deliveryTimeText, melsaVo.get("deadline_time"), 4, null, false, false, 28);
		HashMap<String, String> melsaVo1 = message.getMelsaVo();
		Intrinsics.checkNotNull(melsaVo1);
		// deadline_unit fills its own label, separate from the deadline number above; both come
		// straight from the map.
		TextHelper.bindText(textHelper, this.deliveryUnitText, melsaVo1.get("deadline_unit"), 4, null, false, false, 28);
		HashMap<String, String> melsaVo2 = message.getMelsaVo();
		Intrinsics.checkNotNull(melsaVo2);
		TextHelper.bindText(textHelper, this.currencyText, melsaVo2.get("currency"), 4, null, false, false, 28);
		HashMap<String, String> melsaVo3 = message.getMelsaVo();
		Intrinsics.checkNotNull(melsaVo3);
		// Price goes into the amount label as the raw string from the map, with no parsing or
		// number formatting here.
		TextHelper.bindText(textHelper, this.amountText, melsaVo3.get("price"), 4, null, false, false, 28);
	}
}
