/*
 * Handles taps on the back button: it checks that the clicked view is non-null, asks the
 * fragment's MainActivity to handle back, and returns Unit as Function1 requires.
 */
package gig.detail;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickListener extends Lambda implements Function1 {
    public final GigDetailFragment fragment;
    public BackClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object arg) {
        String paramName = "it";
        Intrinsics.checkNotNullParameter(((View)arg), paramName);
        this.fragment.getMainActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
