/*
 * Callback invoked with a chosen Country: it stores the country on the sign-up fragment as
 * selectedCountry and shows its name in the binding's nameLabel. The fragment's binding must
 * already exist when this runs.
 */
package app.signup;

import android.widget.TextView;

import app.model.Country;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class SignUpStateBinder extends Lambda implements Function1 {
    public final SignUpFragment this$0;

    public SignUpStateBinder(SignUpFragment signUpFragment) {
        super(1);
        this.this$0 = signUpFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Country country = (Country) obj;
        // A null country throws here, before selectedCountry is changed.
        Intrinsics.checkNotNullParameter(country, "it");
        SignUpFragment signUpFragment = this.this$0;
        signUpFragment.selectedCountry = country;
        ((TextView) signUpFragment.getBinding().nameLabel).setText(country.name);
        return kotlin.Unit.INSTANCE;
    }
}
