/*
 * Click callback that opens the filter bottom sheet filled in with the list fragment's current
 * filter values. It wires the sheet's apply callback to a FilterStateLambda, so applying the sheet
 * writes the choices back onto the fragment and reloads the list.
 */
package app.gig.list;

import android.view.View;

import app.filter.FilterBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDialogLambda extends Lambda implements Function1 {
    public final GigsListFragment fragment;
    public final StateHolder holder;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FilterBottomSheet sheet = FilterBottomSheet.DEFAULT;
        FilterBottomSheet sheet2 = new FilterBottomSheet();
        GigsListFragment fragment = this.fragment;
        StateHolder holder = this.holder;
        sheet2.onApply = new FilterStateLambda(holder);
        // The sheet starts from the fragment's current values, so reopening it shows the filters
        // that were last applied.
        sheet2.onlineSelected = fragment.onlineSelected;
        sheet2.onsiteSelected = fragment.onsiteSelected;
        sheet2.minPrice = fragment.minPrice;
        sheet2.maxPrice = fragment.maxPrice;
        sheet2.timeOption = fragment.timeOption;
        sheet2.countryFilter = fragment.country;
        sheet2.cityFilter = fragment.city;
        sheet2.languageFilter = fragment.language;
        // The sheet is shown with the child fragment manager, so it belongs to the list fragment
        // rather than to the activity.
        sheet2.show(fragment.getChildFragmentManager(), FilterBottomSheet.TAG);
        return Unit.INSTANCE;
    }

    public OpenDialogLambda(GigsListFragment fragment, StateHolder holder) {
        super(1);
        this.fragment = fragment;
        this.holder = holder;
    }
}
