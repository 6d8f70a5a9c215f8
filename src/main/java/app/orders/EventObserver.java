/*
 * One observer class with two behaviours, chosen by kind, both acting on an ActiveOrdersFragment.
 * Kind 0 reacts to a locale value: it starts observing window insets with a kind-1 observer and
 * sets the header text from R.string.active_orders. Every other kind receives a WindowInsetsCompat
 * and copies its edges onto the fragment's four guidelines.
 */
package app.orders;

import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;

import com.bravoria.client.R;



import app.core.AppConfig;


import app.ui2.TextHelper;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;

public final class EventObserver implements Observer {
	/**
	 * 0 selects the locale branch; any other value selects the insets branch.
	 */
	public final int kind;
	public final ActiveOrdersFragment owner;

	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0:
				ActiveOrdersFragment owner = this.owner;
				String str = (String) obj;
				int flag = ActiveOrdersFragment.initialFlag;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				AppConfig appConfig = AppConfig.INSTANCE;
				// Bound to the view lifecycle owner, so it is removed along with the view. A new
				// insets observer is added on every locale value.
				AppConfig.windowInsets.observe(owner.getViewLifecycleOwner(), new EventObserver(owner, 1));
				TextHelper textHelper = TextHelper.INSTANCE;
				TextView header = (TextView) owner.getBinding().tvHeader;
				Intrinsics.checkNotNullExpressionValue(header, "binding.tvHeader");
				textHelper.setTextFromResource(header, R.string.active_orders, 4);
				return;
			default:
				ActiveOrdersFragment owner2 = this.owner;
				WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj;
				int flag2 = ActiveOrdersFragment.initialFlag;
				Intrinsics.checkNotNullParameter(owner2, "this$0");
				Intrinsics.checkNotNullExpressionValue(windowInsetsCompat, "it");
				Guideline sgbGuideline = (Guideline) owner2.getBinding().guidelineBottom;
				Guideline sgeGuideline = (Guideline) owner2.getBinding().guidelineEnd;
				Guideline sgsGuideline = (Guideline) owner2.getBinding().guidelineStart;
				Guideline sgtGuideline = (Guideline) owner2.getBinding().guidelineTop;
				Boolean bool = null;
				// Stays 0. bool is false, so areEqual with TRUE fails, and the mask passed to
				// getInsets is 0 | 135, which is 135.
				int i = 0;
				// Inlined default arguments: only the keyboard flag (bit 0x10) takes its default, false
				if ((0x10 & 1) != 0) {
					sgbGuideline = null;
				}
				if ((0x10 & 2) != 0) {
					sgeGuideline = null;
				}
				if ((0x10 & 4) != 0) {
					sgsGuideline = null;
				}
				if ((0x10 & 8) != 0) {
					sgtGuideline = null;
				}
				if ((0x10 & 0x10) != 0) {
					bool = false;
				}
				if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
					i = 143;
				}
				// getInsets takes a bitmask of inset types. OR-ing i into it adds more types only
				// when bool is true.
				Insets insets = windowInsetsCompat.getInsets(i | 135);
				Intrinsics.checkNotNullExpressionValue(insets, "this.getInsets(\n\t\tif (ke\u2026.Type.navigationBars()\n\t)");
				// sgb gets bottom as its end, sge gets right as its end, sgs gets left as its begin and sgt
				// gets top as its begin. None is null after the mask checks above.
				if (sgbGuideline != null) {
					sgbGuideline.setGuidelineEnd(insets.bottom);
				}
				if (sgeGuideline != null) {
					sgeGuideline.setGuidelineEnd(insets.right);
				}
				if (sgsGuideline != null) {
					sgsGuideline.setGuidelineBegin(insets.left);
				}
				if (sgtGuideline != null) {
					sgtGuideline.setGuidelineBegin(insets.top);
				}
				return;
		}
	}

	public EventObserver(ActiveOrdersFragment activeOrdersFragment, int i) {
		this.kind = i;
		this.owner = activeOrdersFragment;
	}
}
