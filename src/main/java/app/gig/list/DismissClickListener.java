package app.gig.list;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Every kind just dismisses the popup. Kind only tells the two popup options' listeners apart, and
 * any value other than 0 takes the default branch.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popupWindow;

    public DismissClickListener(PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PopupWindow popupWindow = this.popupWindow;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Dismissing is the whole action. The popup closes on either option.
                popupWindow.dismiss();
                return;
            }
            default: {
                PopupWindow popupWindow = this.popupWindow;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                return;
            }
        }
    }
}
