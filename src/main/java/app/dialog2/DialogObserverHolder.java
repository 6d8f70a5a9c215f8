/*
 * Pairs a language picker host with a string Observer, a DispatchingObserver built around this
 * holder at construction.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import app.dialog.DispatchingObserver;

public final class DialogObserverHolder {
	public final BottomSheetPickerLanguage host;
	public final Observer<String> observer;

	public DialogObserverHolder(BottomSheetPickerLanguage dialogHostFragment) {
		this.host = dialogHostFragment;
		this.observer = new DispatchingObserver(this);
	}
}
