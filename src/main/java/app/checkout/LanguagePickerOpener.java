/*
 * Click handler that opens the language bottom sheet from the seller profile fragment, with a
 * LanguageChangeListener holding both the sheet and the fragment as the sheet's selection
 * callback.
 */
package app.checkout;

import android.view.View;

import app.dialog2.BottomSheetPickerLanguage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguagePickerOpener extends Lambda implements Function1 {
    public final SellerProfileFragment viewModel;

    public LanguagePickerOpener(SellerProfileFragment fragment) {
        super(1);
        this.viewModel = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        BottomSheetPickerLanguage bottomSheet = new BottomSheetPickerLanguage();
        SellerProfileFragment fragment = this.viewModel;

        bottomSheet.onLanguageSelected = new LanguageChangeListener(bottomSheet, fragment);

        // Shown through the child fragment manager under the sheet's TAG, so the fragment must be
        // attached when the click arrives.
        bottomSheet.show(fragment.getChildFragmentManager(), BottomSheetPickerLanguage.TAG);

        return Unit.INSTANCE;
    }
}
