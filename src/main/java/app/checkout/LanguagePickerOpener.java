package app.checkout;

import android.view.View;

import app.dialog2.BottomSheetPickerLanguage;

/**
 * Each click builds a new language sheet, so no selection state carries over from an earlier
 * opening.
 */
public final class LanguagePickerOpener extends nh.k_2 implements mh.l_2 {
    public final SellerProfileFragment viewModel;

    public LanguagePickerOpener(SellerProfileFragment fragment) {
        super(1);
        this.viewModel = fragment;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");

        BottomSheetPickerLanguage companion = BottomSheetPickerLanguage.companion;
        BottomSheetPickerLanguage bottomSheet = new BottomSheetPickerLanguage();
        SellerProfileFragment fragment = this.viewModel;

        // The listener holds this same sheet, so the update runs in the scope of the sheet that
        // made it.
        bottomSheet.onLanguageSelected = new LanguageChangeListener(bottomSheet, fragment);

        bottomSheet.N0(fragment.t(), BottomSheetPickerLanguage.TAG);

        return dh.k_2.a;
    }
}
