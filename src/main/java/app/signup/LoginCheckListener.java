/*
 * Checkbox listener that copies the checkbox state onto the sign-up fragment's titleView: checked
 * enables it, unchecked disables it.
 */
package app.signup;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
public final class LoginCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SignUpLocalizer owner;

    public LoginCheckListener(SignUpLocalizer signUpLocalizer) {
        this.owner = signUpLocalizer;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SignUpLocalizer signUpLocalizer = this.owner;
        Intrinsics.checkNotNullParameter(signUpLocalizer, "this$0");
        // SignUpLocalizer sets the initial state itself before installing this listener, because
        // the listener fires only on later changes.
        signUpLocalizer.fragment.getBinding().titleView.setEnabled(z);
    }
}
