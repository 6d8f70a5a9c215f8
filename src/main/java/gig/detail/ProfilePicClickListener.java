/*
 * Handles taps on the seller's profile picture. It checks that the clicked view is non-null, calls
 * GigDetailFragment.showUserSheet as the user name label does, and returns Unit.
 */
package gig.detail;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfilePicClickListener extends Lambda implements Function1 {
    public final GigDetailFragment fragment;
    public ProfilePicClickListener(GigDetailFragment fragment) {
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
