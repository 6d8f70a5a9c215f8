/*
 * Kotlin one-argument click handler bound to a SellerProfileFragment; when invoked it only checks
 * that the clicked view and the fragment are non-null, throwing NullPointerException otherwise,
 * then returns Unit.
 */
package app.checkout;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditClickListener extends Lambda implements Function1 {
    public final SellerProfileFragment fragment;

    public EditClickListener(SellerProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        Objects.requireNonNull(this.fragment);
        return Unit.INSTANCE;
    }
}
