/*
 * One-argument Kotlin function that takes a View and dismisses the fragment's dialog if it
 * currently has one, then returns Unit.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissDialogAction extends Lambda implements Function1 {
    public final BottomSheetPickerTag fragment;

    public DismissDialogAction(final BottomSheetPickerTag fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        // The argument is cast to View and null-checked, so a null or non-View argument throws
        // before the dialog is touched.
        Intrinsics.checkNotNullParameter((View)it, "it");
        final Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
