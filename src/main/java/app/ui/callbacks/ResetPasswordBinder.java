/*
 * Redraws the reset-password screen for a locale code. Each time the observed code changes,
 * onChanged fetches localized resources and the layout and text direction from AppConfig, then
 * sets every label's font and text and both inputs' directions. The two error converters are read
 * during that pass, so an error message appears in the same language as the rest of the screen.
 * refresh() reruns the pass with the current locale, which is how a newly set error is shown
 * without waiting for a locale change.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.Observer;

import app.core.AppConfig;
import databinding.ResetPasswordBinding;
import app.base.TypefaceLoader;
import app.json.Converter;

import com.bravoria.base.ui.resetpassword.ResetPasswordActivity;
import com.bravoria.client.R;

public final class ResetPasswordBinder implements Observer<String> {
    public final ResetPasswordActivity activity;
    /**
     * Turns a locale code into the new-password error text; a null converter, or a null result,
     * hides the error line.
     */
    public Converter<? extends CharSequence> passwordError;
    /**
     * Same rule as passwordError, for the confirm-password error line.
     */
    public Converter<? extends CharSequence> confirmPasswordError;

    @Override
    public void onChanged(String it) {
        AppConfig appConfig = AppConfig.INSTANCE;
        CharSequence string;
        Resources res = appConfig.getLocalizedResources(it);
        int layoutDirection = appConfig.getLayoutDirection(it);
        int type = appConfig.getTextDirection(it);
        ResetPasswordBinding binding = this.activity.getBinding();
        binding.root.setLayoutDirection(layoutDirection);
        binding.title.setTypeface(TypefaceLoader.getLightFont(it));
        binding.title.setText(res.getString(R.string.reset_password_title));
        binding.subtitle.setTypeface(TypefaceLoader.getLightFont(it));
        binding.subtitle.setText(res.getString(R.string.reset_password_sub));
        binding.newPasswordLabel.setTypeface(TypefaceLoader.getLightFont(it));
        binding.newPasswordLabel.setText(res.getString(R.string.reset_password_title_new_password));
        binding.newPasswordInput.setLayoutDirection(layoutDirection);
        binding.newPasswordInput.setTextDirection(type);
        // Read at call time, so setting the field alone changes nothing on screen until onChanged
        // or refresh runs again.
        Converter<? extends CharSequence> converter = passwordError;
        if (converter == null) {
            string = null;
        } else {
            string = converter.convert(it);
        }
        if (string != null) {
            binding.newPasswordErrorText.setVisibility(View.VISIBLE);
            binding.newPasswordErrorText.setTypeface(TypefaceLoader.getLightFont(it));
            binding.newPasswordErrorText.setText(string);
        } else {
            binding.newPasswordErrorText.setVisibility(View.GONE);
        }
        binding.confirmPasswordLabel.setTypeface(TypefaceLoader.getLightFont(it));
        binding.confirmPasswordLabel.setText(res.getString(R.string.reset_password_title_confirm_password));
        binding.confirmPasswordInput.setLayoutDirection(layoutDirection);
        binding.confirmPasswordInput.setTextDirection(type);
        CharSequence string2;
        Converter<? extends CharSequence> converter2 = confirmPasswordError;
        if (converter2 == null) {
            string2 = null;
        } else {
            string2 = converter2.convert(it);
        }
        if (string2 != null) {
            binding.confirmPasswordErrorText.setVisibility(View.VISIBLE);
            binding.confirmPasswordErrorText.setTypeface(TypefaceLoader.getLightFont(it));
            binding.confirmPasswordErrorText.setText(string2);
        } else {
            binding.confirmPasswordErrorText.setVisibility(View.GONE);
        }
        binding.resetButton.setTypeface(TypefaceLoader.getLightFont(it));
        binding.resetButton.setText(res.getString(R.string.reset_password_btn_reset));
    }

    /**
     * Call after changing either converter to show or hide the error lines in the current locale.
     */
    public final void refresh() {
        AppConfig appConfig = AppConfig.INSTANCE;
        String currentLocaleCode = AppConfig.getCurrentLocaleCode();
        onChanged(currentLocaleCode);
    }

    public ResetPasswordBinder(ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
