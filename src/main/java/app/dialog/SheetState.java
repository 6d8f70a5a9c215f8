package app.dialog;

import androidx.lifecycle.s_2;

public final class SheetState {
    public final BottomSheetPickerCity sheet;

    public final s_2<String> labelData;

    public SheetState(BottomSheetPickerCity sh) {
        this.sheet = sh;
        // labelData is created once and is bound to this state instance.
        this.labelData = new DispatchingObserver(this);
    }
}
