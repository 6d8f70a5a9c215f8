/*
 * Keeps a final reference to the ForgotPasswordFragment passed to its constructor.
 */
package app.forgotpassword;

public final class ForgotPasswordHolder {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordHolder(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }
}
