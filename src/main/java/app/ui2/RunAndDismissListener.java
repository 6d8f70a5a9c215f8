/*
 * Dialog click handler that runs an optional no-argument action and then closes the dialog; the
 * action runs while the dialog is still showing.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RunAndDismissListener extends Lambda implements Function1 {
    public final Function0<Unit> callback;
    public final Dialog dialog;

    public RunAndDismissListener(Function0<Unit> actionCallback, Dialog dialog) {
        super(1);
        this.callback = actionCallback;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null View; anything else throws before the action runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Function0<Unit> actionCallback = this.callback;
        // With no action supplied, the click simply dismisses the dialog.
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
