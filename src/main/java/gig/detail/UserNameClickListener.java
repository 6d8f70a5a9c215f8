/*
 * Handles taps on the seller's name label. It checks that the view is non-null and opens the
 * seller profile through GigDetailFragment.showUserSheet, just as a profile-picture tap does.
 */
package gig.detail;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserNameClickListener extends Lambda implements Function1 {
    public final GigDetailFragment fragment;
    public UserNameClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object arg) {
        String paramName = "it";
        Intrinsics.checkNotNullParameter(((View)arg), paramName);
        GigDetailFragment.showUserSheet(this.fragment);
        return Unit.INSTANCE;
    }
}
