/*
 * Holds the reset-password views passed in by the caller and exposes nine of them under a second
 * field name as well, each alias pointing at the same object. The constructor takes 15 views and
 * fills 24 fields; nothing is looked up or checked for null, so the caller must pass views in the
 * declared order.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of activity_reset_password. Its readers use two names for some views, so those views are
 * held under both: rootLayout = root, resetButton = btnReset, passwordInput = newPasswordInput,
 * newPasswordLabel / confirmPasswordLabel = the input titles, title / subtitle = the header texts,
 * topGuideline / bottomGuideline = safeTop / safeBottom.
 */
public final class ResetPasswordBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView btnReset;
    public final AppCompatTextView resetButton;
    public final AppCompatTextView confirmPasswordErrorText;
    public final AppCompatEditText confirmPasswordInput;
    public final AppCompatTextView confirmPasswordInputTitle;
    public final AppCompatTextView confirmPasswordLabel;
    public final AppCompatImageView imgLogo;
    public final AppCompatTextView newPasswordErrorText;
    public final AppCompatEditText newPasswordInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatTextView newPasswordInputTitle;
    public final AppCompatTextView newPasswordLabel;
    public final Guideline safeBottom;
    public final Guideline bottomGuideline;
    public final Guideline safeTop;
    public final Guideline topGuideline;
    /**
     * The only Barrier; it has no alias.
     */
    public final Barrier safeTopContent;
    public final AppCompatTextView subTitleText;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView titleText;
    public final AppCompatTextView title;
    public final View toolbarBackground;

    /**
     * Each alias is assigned right after its source, from the same argument, so there is no second
     * view to keep in sync: setting text on title changes titleText. Arguments of the same type,
     * such as the many AppCompatTextView ones, can be swapped without a compile error.
     */
    public ResetPasswordBinding(ConstraintLayout root, AppCompatTextView btnReset, AppCompatTextView confirmPasswordErrorText,
            AppCompatEditText confirmPasswordInput, AppCompatTextView confirmPasswordInputTitle, AppCompatImageView imgLogo,
            AppCompatTextView newPasswordErrorText, AppCompatEditText newPasswordInput, AppCompatTextView newPasswordInputTitle,
            Guideline safeBottom, Guideline safeTop, Barrier safeTopContent, AppCompatTextView subTitleText,
            AppCompatTextView titleText, View toolbarBackground) {
        this.root = root;
        this.rootLayout = root;
        this.btnReset = btnReset;
        this.resetButton = btnReset;
        // The confirm-password error text and input have no alias; only its input title does.
        this.confirmPasswordErrorText = confirmPasswordErrorText;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordInputTitle = confirmPasswordInputTitle;
        this.confirmPasswordLabel = confirmPasswordInputTitle;
        this.imgLogo = imgLogo;
        this.newPasswordErrorText = newPasswordErrorText;
        this.newPasswordInput = newPasswordInput;
        // passwordInput is the new-password field; the confirm field gets no such alias.
        this.passwordInput = newPasswordInput;
        this.newPasswordInputTitle = newPasswordInputTitle;
        this.newPasswordLabel = newPasswordInputTitle;
        this.safeBottom = safeBottom;
        this.bottomGuideline = safeBottom;
        this.safeTop = safeTop;
        // topGuideline is safeTop, not the safeTopContent barrier.
        this.topGuideline = safeTop;
        this.safeTopContent = safeTopContent;
        this.subTitleText = subTitleText;
        this.subtitle = subTitleText;
        this.titleText = titleText;
        this.title = titleText;
        this.toolbarBackground = toolbarBackground;
    }

    /**
     * Returns root, the same object as rootLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
