package app.gig.list;

import android.view.View;

import app.binding.GigsListingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortToggleLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final GigsListFragment fragment;
    public final GigsListingBinding binding;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        GigsListFragment fragment2 = this.fragment;
        Boolean bool = fragment2.sortAscending;
        Boolean bool2 = Boolean.TRUE;
        // A null sortAscending is neither TRUE nor FALSE, so it keeps TRUE and the cycle restarts
        // at ascending.
        // Cycles ascending -> descending -> unsorted -> ascending.
        if (Intrinsics.areEqual(bool, bool2)) {
            bool2 = Boolean.FALSE;
        } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
            bool2 = null;
        }
        applySort(fragment2, this.binding, bool2);
        return Unit.INSTANCE;
    }

    /**
     * Stores the chosen order (true ascending, false descending, null unsorted), shows the matching
     * arrow buttons and reloads the first page. The sort popup's options call this too.
     */
    public static void applySort(GigsListFragment fragment, GigsListingBinding binding, Boolean ascending) {
        boolean z = false;
        fragment.sortAscending = ascending;
        View ascBtn = binding.ascBtn;
        Intrinsics.checkNotNullExpressionValue(ascBtn, "ascBtn");
        // The ascending button hides only while sorting descending.
        Boolean valueOf = Boolean.valueOf(!Intrinsics.areEqual(fragment.sortAscending, Boolean.FALSE));
        Intrinsics.checkNotNullParameter(ascBtn, "<this>");
        if (valueOf != null) {
            // 0 is VISIBLE and 4 is INVISIBLE, so a hidden button keeps its space in the layout.
            ascBtn.setVisibility(valueOf.booleanValue() ? 0 : 4);
        }
        View dscBtn = binding.dscBtn;
        Intrinsics.checkNotNullExpressionValue(dscBtn, "dscBtn");
        // The descending button hides only while sorting ascending. When unsorted, both buttons
        // show.
        Boolean valueOf2 = Boolean.valueOf(!Intrinsics.areEqual(fragment.sortAscending, Boolean.TRUE));
        Intrinsics.checkNotNullParameter(dscBtn, "<this>");
        if (valueOf2 != null) {
            if (valueOf2.booleanValue()) {
                z = true;
            }
            dscBtn.setVisibility(z ? 0 : 4);
        }
        // Reloads after both buttons are updated, using the new order.
        fragment.callGigs(true);
    }

    public SortToggleLambda(GigsListFragment fragment2, GigsListingBinding gigsListingBinding) {
        super(1);
        this.fragment = fragment2;
        this.binding = gigsListingBinding;
    }
}
