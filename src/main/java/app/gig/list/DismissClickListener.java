package app.gig.list;

import android.view.View;
import android.widget.PopupWindow;

import app.binding.GigsListingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Every kind dismisses the popup. Kind tells the two sort options apart (any value other than 0
 * takes the default branch): kind 0 then sorts the gig list ascending and the default branch
 * descending.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popupWindow;

    public final GigsListFragment fragment;
    public final GigsListingBinding binding;

    public DismissClickListener(PopupWindow popupWindow, int kind, GigsListFragment fragment, GigsListingBinding binding) {
        this.kind = kind;
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PopupWindow popupWindow = this.popupWindow;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // The popup closes on either option, then the chosen order is applied.
                popupWindow.dismiss();
                SortToggleLambda.applySort(fragment, binding, Boolean.TRUE);
                return;
            }
            default: {
                PopupWindow popupWindow = this.popupWindow;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                SortToggleLambda.applySort(fragment, binding, Boolean.FALSE);
                return;
            }
        }
    }
}
