/*
 * Re-applies the sign-up screen's texts whenever the observed locale string changes. onChanged
 * takes locale-specific Resources and a layout direction from AppConfig, then sets each label's
 * text, hint and typeface. It ties the sign-up button's enabled state to the terms checkbox and
 * builds the terms sentence with a tappable, underlined, colored link. Finally it picks regular
 * and bold fonts for "ar", "en" or "tr" and sets the sign-up button text and a two-colored login
 * line. Any exception inside, including the one for an unsupported locale, is caught and printed,
 * which leaves the screen partly updated.
 */
package app.signup;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.base.TypefaceLoader;
import app.binding.OrderDetailsBinding;
import app.core.AppConfig;
import app.ui2.ScreenHelper;
import app.ui2.TextHelper;

import com.bravoria.client.R;

import androidx.core.content.ContextCompat;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignUpLocalizer implements Observer {
    /**
     * The fragment whose binding is updated; TermsLinkSpan and LoginCheckListener reach the
     * fragment through this field.
     */
    public final SignUpFragment fragment;
    /**
     * The lifecycle owner the localizer observes the locale with: the fragment itself.
     */
    public final SignUpFragment owner;

    public SignUpLocalizer(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
        this.owner = signUpFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value must be a String. The cast happens before the try, so a wrong type
        // throws out of onChanged instead of being printed.
        String locale = (String) obj;
        try {
            OrderDetailsBinding binding = this.fragment.getBinding();
            AppConfig appConfig = AppConfig.INSTANCE;
            // Every string below comes from these locale-specific Resources rather than the
            // fragment's own, and the header uses the matching layout direction.
            Resources resources = appConfig.getLocalizedResources(locale);
            int layoutDirection = appConfig.getLayoutDirection(locale);
            ((ConstraintLayout) binding.headerLayout).setLayoutDirection(layoutDirection);
            // Labels get the label font and error texts get the error font; TypefaceLoader chooses
            // both per locale.
            binding.subtotalView.setText(resources.getString(R.string.sign_up_title));
            binding.subtotalView.setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.totalView.setText(resources.getString(R.string.sign_up_first_name));
            binding.totalView.setTypeface(TypefaceLoader.getLabelFont(locale));
            ((AppCompatEditText) binding.emailInput).setHint(resources.getString(R.string.sign_up_first_name));
            ((AppCompatEditText) binding.emailInput).setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.noteView.setText(resources.getString(R.string.sign_up_first_name_error));
            binding.noteView.setTypeface(TypefaceLoader.getErrorFont(locale));
            binding.discountView.setText(resources.getString(R.string.sign_up_last_name));
            binding.discountView.setTypeface(TypefaceLoader.getLabelFont(locale));
            ((AppCompatEditText) binding.cardNumberInput).setHint(resources.getString(R.string.sign_up_last_name));
            ((AppCompatEditText) binding.cardNumberInput).setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.referenceView.setText(resources.getString(R.string.sign_up_last_name_error));
            binding.referenceView.setTypeface(TypefaceLoader.getErrorFont(locale));
            binding.grandTotalView.setText(resources.getString(R.string.sign_up_user_name));
            binding.grandTotalView.setTypeface(TypefaceLoader.getLabelFont(locale));
            ((AppCompatEditText) binding.cityInput).setHint(resources.getString(R.string.sign_up_user_name));
            ((AppCompatEditText) binding.cityInput).setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.footerView.setText(resources.getString(R.string.sign_up_user_name_error));
            binding.footerView.setTypeface(TypefaceLoader.getErrorFont(locale));
            binding.quantityView.setText(resources.getString(R.string.sign_up_email_address));
            binding.quantityView.setTypeface(TypefaceLoader.getLabelFont(locale));
            ((AppCompatEditText) binding.zipInput).setHint(resources.getString(R.string.sign_up_email_address));
            ((AppCompatEditText) binding.zipInput).setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.statusView.setText(resources.getString(R.string.sign_up_email_error));
            binding.statusView.setTypeface(TypefaceLoader.getErrorFont(locale));
            ((TextView) binding.iconView).setText(resources.getString(R.string.country));
            ((TextView) binding.iconView).setTypeface(TypefaceLoader.getLabelFont(locale));
            ((TextView) binding.nameLabel).setHint(resources.getString(R.string.country));
            ((TextView) binding.nameLabel).setTypeface(TypefaceLoader.getLabelFont(locale));
            // Only the typeface of timeView, and of paymentView below, changes here; their text is
            // left as it was.
            binding.timeView.setTypeface(TypefaceLoader.getErrorFont(locale));
            ((TextView) binding.priceLabel).setText(resources.getString(R.string.preferred_languages));
            ((TextView) binding.priceLabel).setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.paymentView.setTypeface(TypefaceLoader.getErrorFont(locale));
            binding.taxView.setText(resources.getString(R.string.sign_up_password));
            binding.taxView.setTypeface(TypefaceLoader.getLabelFont(locale));
            ((AppCompatEditText) binding.endGuideline).setHint(resources.getString(R.string.sign_up_password));
            ((AppCompatEditText) binding.endGuideline).setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.paymentLabel.setText(resources.getString(R.string.sign_up_password_error));
            binding.paymentLabel.setTypeface(TypefaceLoader.getErrorFont(locale));
            binding.priceView.setText(resources.getString(R.string.sign_up_confirm_password));
            binding.priceView.setTypeface(TypefaceLoader.getLabelFont(locale));
            ((AppCompatEditText) binding.nameInput).setHint(resources.getString(R.string.sign_up_confirm_password));
            ((AppCompatEditText) binding.nameInput).setTypeface(TypefaceLoader.getLabelFont(locale));
            binding.dateView.setText(resources.getString(R.string.sign_up_confirm_password_error));
            binding.dateView.setTypeface(TypefaceLoader.getErrorFont(locale));
            CheckBox termsCheckBox = (CheckBox) binding.agreeCheckBox;
            // The button state is set from the current checkbox value first, because the listener
            // attached next fires only on later changes. Each call replaces the previous listener,
            // so repeated locale changes do not stack listeners.
            boolean checked = termsCheckBox.isChecked();
            this.fragment.getBinding().titleView.setEnabled(checked);
            termsCheckBox.setOnCheckedChangeListener(new LoginCheckListener(this));
            ScreenHelper screenHelper = ScreenHelper.INSTANCE;
            // getStringOrEmpty supplies both the link text and the format string into which the
            // link is inserted.
            String link = screenHelper.getStringOrEmpty(R.string.tac_acceptance_link);
            String acceptanceText = String.format(screenHelper.getStringOrEmpty(R.string.tac_acceptance), Arrays.copyOf(new Object[]{link}, 1));
            Intrinsics.checkNotNullExpressionValue(acceptanceText, "format(format, *args)");
            int linkStart = StringsKt.indexOf(acceptanceText, link, 0, false);
            int linkEnd = link.length() + linkStart;
            TermsLinkSpan termsLinkSpan = new TermsLinkSpan(this);
            SpannableString acceptanceSpannable = new SpannableString(acceptanceText);
            try {
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not absorbed
                // into a span. The whole sentence gets the base color first; the link range is
                // then overlaid with the click span, an underline and its own color.
                acceptanceSpannable.setSpan(new ForegroundColorSpan(screenHelper.getColor(this.fragment.requireContext(), R.color.tv_sub_header_7)), 0, acceptanceText.length(), 33);
                acceptanceSpannable.setSpan(termsLinkSpan, linkStart, linkEnd, 33);
                acceptanceSpannable.setSpan(new UnderlineSpan(), linkStart, linkEnd, 33);
                acceptanceSpannable.setSpan(new ForegroundColorSpan(screenHelper.getColor(this.fragment.requireContext(), R.color.lavender)), linkStart, linkEnd, 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView tvTerms = (TextView) binding.discountLabel;
            tvTerms.setText(acceptanceSpannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod makes the TextView pass taps to TermsLinkSpan; without it the
            // span would not respond to clicks.
            tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
            // 3121, 3241 and 3710 are the hash codes of "ar", "en" and "tr"
            int hashCode = locale.hashCode();
            // Breaking out of this block means the locale is none of the three supported codes.
            // Control then reaches the throw after the block, which the outer catch prints, so the
            // sign-up button text, the login line and its font keep their old values.
            localeCheck:
            {
                Typeface regularFont;
                if (hashCode != 3121) {
                    // en and tr share the English fonts. The hash comparison only narrows the
                    // candidate; equals confirms it.
                    if (hashCode != 3241 ? hashCode != 3710 || !locale.equals("tr") : !locale.equals("en")) {
                        break localeCheck;
                    }
                    regularFont = TypefaceLoader.englishRegularFont;
                    // A font TypefaceLoader has not yet loaded raises
                    // UninitializedPropertyAccessException, which the outer catch also absorbs.
                    if (regularFont == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("englishRegularFont");
                        throw null;
                    }
                } else {
                    if (!locale.equals("ar")) {
                        break localeCheck;
                    }
                    regularFont = TypefaceLoader.arabicRegularFont;
                    if (regularFont == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arabicRegularFont");
                        throw null;
                    }
                }
                tvTerms.setTypeface(regularFont);
                TextHelper textHelper = TextHelper.INSTANCE;
                AppCompatTextView btnSignUp = binding.titleView;
                Intrinsics.checkNotNullExpressionValue(btnSignUp, "btnSignUp");
                TextHelper.bindText(textHelper, btnSignUp, R.string.sign_up_title, 4, null, false, false, 28);
                String loginText1 = resources.getString(R.string.sign_up_login_text_1);
                Intrinsics.checkNotNullExpressionValue(loginText1, "resources.getString(R.string.sign_up_login_text_1)");
                String loginText2 = resources.getString(R.string.sign_up_login_text_2);
                Intrinsics.checkNotNullExpressionValue(loginText2, "resources.getString(R.string.sign_up_login_text_2)");
                // The login line is text1, a space, then text2, and the color spans skip the
                // space. For example, "Have an account?" (16 chars) and "Log in" (6) give ranges 0
                // to 16 and 17 to 23.
                SpannableString loginSpannable = new SpannableString(loginText1 + " " + loginText2);
                try {
                    loginSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.fragment.requireContext(), R.color.tv_sub_header_7)), 0,
                            loginText1.length(), 0);
                    loginSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.fragment.requireContext(), R.color.tv_sub_header_4)),
                            loginText1.length() + 1, loginText1.length() + 1 + loginText2.length(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.shippingView.setText(loginSpannable);
                TextView tvLogin = binding.shippingView;
                // The bold font for the login line follows the same locale rules as the regular
                // font above.
                int loginHashCode = locale.hashCode();
                Typeface boldFont;
                if (loginHashCode != 3121) {
                    if (loginHashCode != 3241 ? loginHashCode == 3710 && locale.equals("tr") : locale.equals("en")) {
                        boldFont = TypefaceLoader.englishBoldFont;
                        if (boldFont == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                            throw null;
                        }
                        tvLogin.setTypeface(boldFont);
                        // Setting the login font is the last step, so onChanged returns here for
                        // every supported locale.
                        return;
                    }
                } else if (locale.equals("ar")) {
                    boldFont = TypefaceLoader.arabicBoldFont;
                    if (boldFont == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arabicBoldFont");
                        throw null;
                    }
                    tvLogin.setTypeface(boldFont);
                    return;
                }
                throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", locale).toString());
            }
            throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.boldFont: Illegal locale: ", locale).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
