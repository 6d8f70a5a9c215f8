/*
 * Click handler that only dismisses the dialog it was built with; the clicked view must be
 * non-null but is otherwise ignored.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogListener extends Lambda implements Function1 {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
