/*
 * Pairs a BottomSheetPickerCity with a DispatchingObserver built from this holder, for observing
 * String label updates.
 */
package app.dialog;

import androidx.lifecycle.Observer;

public final class SheetState {
    public final BottomSheetPickerCity sheet;

    public final Observer<String> labelData;

    public SheetState(BottomSheetPickerCity sh) {
        this.sheet = sh;
        this.labelData = new DispatchingObserver(this);
    }
}
