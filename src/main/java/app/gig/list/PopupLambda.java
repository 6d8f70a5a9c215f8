/*
 * Builds and shows the sort popup when the sort control is clicked. It inflates the two-option
 * layout and wraps it in a focusable popup sized to its content. Each option gets a listener that
 * closes the popup and applies ascending or descending price order to the list.
 */
package app.gig.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.binding.GigsListingBinding;
import app.ui.layout.SortOptionsBinding;
import com.bravoria.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PopupLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final GigsListFragment fragment;
    public final GigsListingBinding binding;

    @Override
    public Unit invoke(View obj) {
        // The clicked view is the anchor the popup drops down from.
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        GigsListFragment gigsListFragment = this.fragment;
        SortOptionsBinding inflate = SortOptionsBinding.inflate(LayoutInflater.from(gigsListFragment.getContext()), (ViewGroup) null, false);
        // A value of -2 is WRAP_CONTENT for both width and height, and true makes the popup
        // focusable so it receives key events such as back.
        PopupWindow popupWindow = new PopupWindow(inflate.getRoot(), -2, -2, true);
        // The popup is placed 30 px up from the anchor's usual drop-down position. Each option
        // dismisses it and then applies its order: the first ascending price, the second
        // descending.
        popupWindow.showAsDropDown(view, 0, -30);
        ((TextView) inflate.optionOne).setText(R.string.sort_price_low_high);
        ((TextView) inflate.optionTwo).setText(R.string.sort_price_high_low);
        ((TextView) inflate.optionOne).setOnClickListener(new DismissClickListener(popupWindow, 0, gigsListFragment, this.binding));
        ((TextView) inflate.optionTwo).setOnClickListener(new DismissClickListener(popupWindow, 1, gigsListFragment, this.binding));
        return Unit.INSTANCE;
    }

    public PopupLambda(GigsListFragment fragment2, GigsListingBinding binding) {
        // The arity is one, the clicked view.
        super(1);
        this.fragment = fragment2;
        this.binding = binding;
    }
}
