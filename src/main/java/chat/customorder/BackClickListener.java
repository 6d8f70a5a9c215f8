/*
 * Click handler for the summary screen's back button: it asks the hosting activity to run its own
 * back handling. requireActivity throws IllegalStateException if the fragment is not attached to
 * an activity when the click arrives.
 */
package chat.customorder;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;




public final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final CustomOrderSummaryFragment fragment;

    public BackClickListener(CustomOrderSummaryFragment customOrderSummaryFragment) {
        super(1);
        this.fragment = customOrderSummaryFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
