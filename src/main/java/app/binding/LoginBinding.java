/*
 * Holds the views of the login screen. The constructor receives twenty-seven views that the caller
 * has already found and stores them as given, with no null or type checks. Only resendEmailText is
 * looked up here, by id under root. getRoot returns that root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravoria.client.R;

/**
 * Views of fragment_login, in the order LoginFragment looks them up.
 */
public final class LoginBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clRoot;
    public final TextView emailErrorTv;
    public final AppCompatEditText emailEt;
    public final TextView emailTv;
    public final ConstraintLayout facebookCl;
    public final AppCompatImageView facebookIv;
    public final TextView facebookTv;
    public final TextView forgotPasswordTv;
    public final ConstraintLayout googleCl;
    public final AppCompatImageView googleIv;
    public final TextView googleTv;
    public final ImageView ivAuthAppLogo;
    public final TextView loginBtn;
    public final TextView loginHeaderTv;
    public final TextView loginSubHeader2Tv;
    public final TextView loginSubHeader3Tv;
    public final TextView loginSubHeaderTv;
    public final TextView passwordErrorTv;
    public final AppCompatEditText passwordEt;
    public final TextView passwordTv;
    public final ProgressBar progressBar;
    public final TextView registerBtn;
    public final Guideline sgbFp;
    public final Guideline sgeFp;
    public final Guideline sgsFp;
    public final Guideline sgtFp;
    /**
     * The "click to verify" line shown when the server reports the e-mail unverified.
     */
    public final TextView resendEmailText;

    /**
     * Arguments are matched by position, and many of them share a type, most of all TextView.
     * Swapping two arguments of the same type still compiles and binds the wrong view to a field,
     * so callers must keep this exact order.
     */
    public LoginBinding(ConstraintLayout root, ConstraintLayout clRoot, TextView emailErrorTv, AppCompatEditText emailEt,
            TextView emailTv, ConstraintLayout facebookCl, AppCompatImageView facebookIv, TextView facebookTv,
            TextView forgotPasswordTv, ConstraintLayout googleCl, AppCompatImageView googleIv, TextView googleTv,
            ImageView ivAuthAppLogo, TextView loginBtn, TextView loginHeaderTv, TextView loginSubHeader2Tv,
            TextView loginSubHeader3Tv, TextView loginSubHeaderTv, TextView passwordErrorTv, AppCompatEditText passwordEt,
            TextView passwordTv, ProgressBar progressBar, TextView registerBtn, Guideline sgbFp, Guideline sgeFp,
            Guideline sgsFp, Guideline sgtFp) {
        this.root = root;
        this.clRoot = clRoot;
        this.emailErrorTv = emailErrorTv;
        this.emailEt = emailEt;
        this.emailTv = emailTv;
        this.facebookCl = facebookCl;
        this.facebookIv = facebookIv;
        this.facebookTv = facebookTv;
        this.forgotPasswordTv = forgotPasswordTv;
        this.googleCl = googleCl;
        this.googleIv = googleIv;
        this.googleTv = googleTv;
        this.ivAuthAppLogo = ivAuthAppLogo;
        this.loginBtn = loginBtn;
        this.loginHeaderTv = loginHeaderTv;
        this.loginSubHeader2Tv = loginSubHeader2Tv;
        this.loginSubHeader3Tv = loginSubHeader3Tv;
        this.loginSubHeaderTv = loginSubHeaderTv;
        this.passwordErrorTv = passwordErrorTv;
        this.passwordEt = passwordEt;
        this.passwordTv = passwordTv;
        this.progressBar = progressBar;
        this.registerBtn = registerBtn;
        this.sgbFp = sgbFp;
        this.sgeFp = sgeFp;
        this.sgsFp = sgsFp;
        this.sgtFp = sgtFp;
        // This view is found by id under root rather than passed in, so root must already contain
        // its children when the binding is made. If the layout has no view with this id,
        // findViewById returns null and the field stays null. If the view with this id is not a
        // TextView, this assignment throws ClassCastException.
        this.resendEmailText = root.findViewById(R.id.resend_email_text);
    }

    /**
     * Returns the root parameter, which is separate from clRoot.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
