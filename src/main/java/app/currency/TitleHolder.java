/*
 * Holds a BottomSheetPickerCurrency together with a String Observer for that fragment's title,
 * which is a DispatchingObserver built around this holder.
 */
package app.currency;

import androidx.lifecycle.Observer;

import app.dialog.DispatchingObserver;

public final class TitleHolder {
	public final BottomSheetPickerCurrency fragment;
	public final Observer<String> title;

	public TitleHolder(BottomSheetPickerCurrency bottomSheetPickerCurrency) {
		this.fragment = bottomSheetPickerCurrency;
		this.title = new DispatchingObserver(this);
	}
}
