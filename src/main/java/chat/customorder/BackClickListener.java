package chat.customorder;

import android.view.View;

import mh.Function1;

import app.collections.Intrinsics;
import app.collections.Lambda;

import dh.Unit;

/**
 * Back-button handler attached in onViewCreated. It holds the fragment, so a press acts on the
 * screen that registered it.
 */
public final class BackClickListener extends Lambda implements Function1<View, Unit> {
    public final CustomOrderSummaryFragment fragment;

    public BackClickListener(CustomOrderSummaryFragment customOrderSummaryFragment) {
        super(1);
        this.fragment = customOrderSummaryFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.d(view, "it");
        this.fragment.q0().onBackPressed();
        return Unit.a;
    }
}
