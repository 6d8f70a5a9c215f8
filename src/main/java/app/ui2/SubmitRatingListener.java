/*
 * Submit handler for a rating dialog: on click it reads the star rating and description text from
 * the bound form, hands both to the optional callback, then dismisses the dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;

import app.ui.layout.ActiveOrdersBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitRatingListener extends Lambda implements Function1 {
    public final Function2<Integer, String, Unit> callback;
    public final Dialog dialog;
    public final ActiveOrdersBinding form;

    public SubmitRatingListener(Function2<? super Integer, ? super String, Unit> callback, ActiveOrdersBinding binding, Dialog dialog) {
        super(1);
        this.callback = (Function2<Integer, String, Unit>) callback;
        this.form = binding;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Function2<Integer, String, Unit> callback = this.callback;
        if (callback != null) {
            // The float rating is truncated toward zero, so 3.5 stars arrive as 3; a null text
            // becomes the string null via String.valueOf.
            callback.invoke(Integer.valueOf((int) ((AppCompatRatingBar) this.form.rbDialog).getRating()), String.valueOf(((AppCompatEditText) this.form.etDialogDescription).getText()));
        }
        // Dismissal happens even without a callback, discarding the input.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
