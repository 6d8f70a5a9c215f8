/*
 * Handles a language chosen in the picker sheet. It launches the seller language update in the
 * sheet's coroutine scope. Then, for a supported code, it asks the fragment's host activity,
 * reached through the fragment's delegated property, to apply that locale.
 */
package app.checkout;

import app.dialog2.BottomSheetPickerLanguage;
import app.base.BaseActivity;
import app.model.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LanguageChangeListener extends Lambda implements Function1 {
    public final BottomSheetPickerLanguage sheet;
    public final SellerProfileFragment viewModel;

    public LanguageChangeListener(BottomSheetPickerLanguage sheet, SellerProfileFragment fragment) {
        super(1);
        this.sheet = sheet;
        this.viewModel = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Language language = (Language) obj;
        // Null selections are ignored, and the method still returns Unit.
        if (language != null) {
            BottomSheetPickerLanguage sheet = this.sheet;
            final SellerProfileFragment fragment = this.viewModel;
            // The launch does not wait, so the locale may be applied before the update finishes.
            BuildersKt.launch(sheet.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SellerLanguageUpdateKt.sellerLanguageUpdate(language, continuation));
            String code = language.code;
            if (code != null) {
                // Only the supported locales are applied.
                switch (code.hashCode()) {
                    case 3121:
                        if (code.equals("ar")) {
                            ((BaseActivity) fragment.parentActivity$delegate.getValue(fragment, SellerProfileFragment.$$delegatedProperties[0])).applyLocale(language.code);
                            break;
                        }
                        break;
                    case 3241:
                        if (code.equals("en")) {
                            ((BaseActivity) fragment.parentActivity$delegate.getValue(fragment, SellerProfileFragment.$$delegatedProperties[0])).applyLocale(language.code);
                            break;
                        }
                        break;
                    case 3710:
                        if (code.equals("tr")) {
                            ((BaseActivity) fragment.parentActivity$delegate.getValue(fragment, SellerProfileFragment.$$delegatedProperties[0])).applyLocale(language.code);
                            break;
                        }
                        break;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
