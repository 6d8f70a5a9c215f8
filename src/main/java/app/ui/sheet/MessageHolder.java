/*
 * Pairs a BottomSheetPickerTag with an Observer of String values, created once at construction as
 * a DispatchingObserver that is handed this holder.
 */
package app.ui.sheet;

import androidx.lifecycle.Observer;

import app.dialog.DispatchingObserver;

public final class MessageHolder {
    public final BottomSheetPickerTag fragment;
    public final Observer<String> messageLiveData;

    public MessageHolder(final BottomSheetPickerTag fragment) {
        this.fragment = fragment;
        this.messageLiveData = new DispatchingObserver(this);
    }
}
