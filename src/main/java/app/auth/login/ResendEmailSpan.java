/*
 * Turns a span of text into a link that opens ResendEmailFragment for one email address over the
 * login screen. A click builds the fragment with the email in its arguments and adds it to the
 * hosting AuthenticationActivity. Drawing colours the span lavender and underlines it. The
 * fragment reference must stay attached, because drawing calls requireContext on it, and that call
 * throws when the fragment is detached.
 */
package app.auth.login;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import app.authentication.ResendEmailFragment;
import app.core.RequestHeaders;

import com.bravoria.client.R;
import com.bravoria.client.ui.authentication.AuthenticationActivity;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
public final class ResendEmailSpan extends ClickableSpan {
    public final LoginFragment fragment;
    public final String email;

    @Override
    public void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        LoginFragment loginFragment = this.fragment;
        LoginFragment.Factory companion = LoginFragment.companion;
        AuthenticationActivity activity = loginFragment.getAuthActivity();
        // With no host activity, the click does nothing.
        if (activity != null) {
            String str = this.email;
            Intrinsics.checkNotNullParameter(str, "email");
            Fragment fragment = new ResendEmailFragment();
            Bundle bundle = new Bundle();
            // The email is passed in the fragment's arguments, so it survives when the fragment is
            // re-created.
            bundle.putString("arg_email", str);
            fragment.setArguments(bundle);
            activity.addFragment(fragment, true, "ResendEmailFragment", false, false);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Integer num;
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        LoginFragment loginFragment = this.fragment;
        Context context = loginFragment.requireContext();
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The app's current Resources are used first; when they are missing, num stays null and
        // the colour comes from the context through ContextCompat below.
        Resources currentResources = RequestHeaders.getCurrentResources();
        if (currentResources == null) {
            num = null;
        } else {
            Resources.Theme theme = context.getTheme();
            // getColor with a theme exists only from API 23, so older versions use the overload
            // without a theme.
            if (Build.VERSION.SDK_INT >= 23) {
                num = Integer.valueOf(currentResources.getColor(R.color.lavender, theme));
            } else {
                num = Integer.valueOf(currentResources.getColor(R.color.lavender));
            }
        }
        ds.setColor(num == null ? androidx.core.content.ContextCompat.getColor(context, R.color.lavender) : num.intValue());
        ds.setUnderlineText(true);
    }

    public ResendEmailSpan(LoginFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }
}
