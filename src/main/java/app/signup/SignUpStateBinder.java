package app.signup;

import android.widget.TextView;

import app.model.Country;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

public final class SignUpStateBinder extends k_2 implements l_2 {
    public final SignUpFragment this$0;

    public SignUpStateBinder(SignUpFragment signUpFragment) {
        super(1);
        this.this$0 = signUpFragment;
    }

    /**
     * Stores the chosen country on the fragment before showing its name, so selectedCountry and
     * the visible text stay in step.
     */
    @Override
    public Object a(Object obj) {
        Country country = (Country) obj;
        j_2.d(country, "it");
        SignUpFragment signUpFragment = this.this$0;
        signUpFragment.selectedCountry = country;
        ((TextView) signUpFragment.getBinding().tvCountry).setText(country.name);
        return dh.k_2.a;
    }
}
