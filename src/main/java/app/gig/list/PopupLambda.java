package app.gig.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.layout.SortOptionsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PopupLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final GigsListFragment fragment;

    @Override
    public Unit invoke(View obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        GigsListFragment gigsListFragment = this.fragment;
        SortOptionsBinding inflate = SortOptionsBinding.inflate(LayoutInflater.from(gigsListFragment.getContext()), (ViewGroup) null, false);
        // The -2 sizes are WRAP_CONTENT, and true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(inflate.getRoot(), -2, -2, true);
        // The popup is placed 30 px up from the anchor's usual drop-down position. Both of its
        // options only dismiss it.
        popupWindow.showAsDropDown(view, 0, -30);
        ((TextView) inflate.optionOne).setOnClickListener(new DismissClickListener(popupWindow, 0));
        ((TextView) inflate.optionTwo).setOnClickListener(new DismissClickListener(popupWindow, 1));
        return Unit.INSTANCE;
    }

    public PopupLambda(GigsListFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }
}
