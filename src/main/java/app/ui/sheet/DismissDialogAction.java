package app.ui.sheet;

import android.app.Dialog;
import android.view.View;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

public final class DismissDialogAction extends k_2 implements l_2 {
    public final BottomSheetPickerTag fragment;

    public DismissDialogAction(final BottomSheetPickerTag fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object it) {
        j_2.d((View)it, "it");
        // Does nothing when the fragment holds no dialog.
        final Dialog dialog = this.fragment.y0;
        if (dialog != null) {
            dialog.dismiss();
        }
        return dh.k_2.a;
    }
}
