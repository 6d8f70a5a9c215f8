package app.dialog2;

import androidx.lifecycle.s_2;

import app.dialog.DispatchingObserver;

public final class DialogObserverHolder {
	public final DialogHostFragment host;
	public final s_2<String> observer;

	public DialogObserverHolder(DialogHostFragment dialogHostFragment) {
		this.host = dialogHostFragment;
		// The observer is built from this holder, so host must already be assigned above.
		this.observer = new DispatchingObserver(this);
	}
}
