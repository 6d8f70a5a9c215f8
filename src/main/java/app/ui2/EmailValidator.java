package app.ui2;

import android.util.Patterns;

/**
 * E-mail format check used by the login and sign-up forms.
 */
public final class EmailValidator {

    /**
     * True for a non-null address in the usual name@domain.tld form.
     */
    public static boolean isValid(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
