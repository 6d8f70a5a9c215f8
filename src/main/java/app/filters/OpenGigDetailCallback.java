/*
 * Handles a gig tap by opening the gig detail screen for that gig in the main activity's content
 * container.
 */
package app.filters;

import androidx.fragment.app.FragmentManager;

import gig.detail.GigDetailFragment;
import app.model3.Gig;
import app.ui2.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenGigDetailCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public OpenGigDetailCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Gig gig = (Gig) value;
        Intrinsics.checkNotNullParameter(gig, "it");
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        GigDetailFragment gigDetail = new GigDetailFragment();
        Long it = gig.id;
        // The gig's Long id is passed as text, so id 42 becomes "42", and a null id leaves gigId
        // null.
        gigDetail.gigId = it == null ? null : it.toString();
        int id = this.fragment.getMainActivity().getBinding().flMainContent.getId();
        FragmentManager supportFragmentManager = this.fragment.getMainActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Unlike the other navigation handlers here, this call passes the tag "GigDetailFragment"
        // and the final argument 36.
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, gigDetail, false, false, supportFragmentManager, id, false, "GigDetailFragment", 36);
        return Unit.INSTANCE;
    }
}
