package app.ui.sheet;

import androidx.lifecycle.s_2;

import app.dialog.DispatchingObserver;

public final class MessageHolder {
    public final BottomSheetPickerTag fragment;
    public final s_2<String> messageLiveData;

    public MessageHolder(final BottomSheetPickerTag fragment) {
        this.fragment = fragment;
        // Each holder creates its own DispatchingObserver, constructed with this holder.
        this.messageLiveData = new DispatchingObserver(this);
    }
}
