/*
 * Keeps the views of the personal-details sheet as final fields, filled once by the constructor in
 * its parameter order; getRoot gives back the first argument. Three inputs are editable EditText
 * fields, first name, last name and username, and each has its own AppCompatTextView error view.
 * Country and email are plain TextView fields with titles but no error view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of bottom_sheet_change_personal_details, in the order ChangePersonalDetailsSheet looks them up.
 */
public final class ChangePersonalDetailsBinding {
    public final ConstraintLayout root;
    public final TextView btnChangePersonalDetails;
    public final ConstraintLayout clChangePasswordForm;
    public final ConstraintLayout clChangePersonalDetails;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etUsername;
    public final ImageView ivClose;
    public final TextView tvCountry;
    public final TextView tvEmail;
    public final AppCompatTextView tvFirstNameError;
    public final AppCompatTextView tvLastNameError;
    public final TextView tvSubHeader;
    public final TextView tvTitleCountry;
    public final TextView tvTitleEmail;
    public final TextView tvTitleFirstName;
    public final TextView tvTitleLastName;
    public final TextView tvTitleUsername;
    public final AppCompatTextView tvUsernameError;
    public final View vHandle;

    /**
     * Twenty views in field order. Neighbouring parameters often share the TextView or EditText
     * type, so swapping arguments still compiles and binds the wrong view. Nothing is checked for
     * null.
     */
    public ChangePersonalDetailsBinding(ConstraintLayout root, TextView btnChangePersonalDetails, ConstraintLayout clChangePasswordForm, ConstraintLayout clChangePersonalDetails, EditText etFirstName, EditText etLastName, EditText etUsername, ImageView ivClose, TextView tvCountry, TextView tvEmail, AppCompatTextView tvFirstNameError, AppCompatTextView tvLastNameError, TextView tvSubHeader, TextView tvTitleCountry, TextView tvTitleEmail, TextView tvTitleFirstName, TextView tvTitleLastName, TextView tvTitleUsername, AppCompatTextView tvUsernameError, View vHandle) {
        this.root = root;
        this.btnChangePersonalDetails = btnChangePersonalDetails;
        this.clChangePasswordForm = clChangePasswordForm;
        this.clChangePersonalDetails = clChangePersonalDetails;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etUsername = etUsername;
        this.ivClose = ivClose;
        this.tvCountry = tvCountry;
        this.tvEmail = tvEmail;
        this.tvFirstNameError = tvFirstNameError;
        this.tvLastNameError = tvLastNameError;
        this.tvSubHeader = tvSubHeader;
        this.tvTitleCountry = tvTitleCountry;
        this.tvTitleEmail = tvTitleEmail;
        this.tvTitleFirstName = tvTitleFirstName;
        this.tvTitleLastName = tvTitleLastName;
        this.tvTitleUsername = tvTitleUsername;
        this.tvUsernameError = tvUsernameError;
        this.vHandle = vHandle;
    }

    /**
     * Returns the stored root with no lookup or null check.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
