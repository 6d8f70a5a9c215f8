package app.signup;

import android.widget.CompoundButton;

import app.collections.j_2;

public final class LoginCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SignUpLocalizer owner;

    public LoginCheckListener(SignUpLocalizer signUpLocalizer) {
        this.owner = signUpLocalizer;
    }

    /**
     * Keeps the sign-up button enabled exactly while the terms box is checked; unchecking disables
     * it again.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SignUpLocalizer signUpLocalizer = this.owner;
        j_2.d(signUpLocalizer, "this$0");
        signUpLocalizer.fragment.getBinding().btnSignUp.setEnabled(z);
    }
}
