/*
 * Kotlin one-argument click handler that asks the fragment's hosting activity to handle a back
 * press; when the fragment is detached and getActivity returns null, the click does nothing.
 */
package app.checkout;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickListener extends Lambda implements Function1 {
    public final SellerProfileFragment fragment;

    public BackClickListener(SellerProfileFragment fragment) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
