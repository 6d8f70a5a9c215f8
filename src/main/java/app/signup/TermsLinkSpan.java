/*
 * Clickable span for the link in the sign-up terms sentence; a tap opens the terms page through an
 * ACTION_VIEW intent started from the fragment's activity.
 */
package app.signup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
public final class TermsLinkSpan extends ClickableSpan {

    public final SignUpLocalizer owner;

    public TermsLinkSpan(SignUpLocalizer signUpLocalizer) {
        this.owner = signUpLocalizer;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // getActivity is null when the fragment is not attached to an activity, and the tap is
        // then ignored.
        Activity activity = this.owner.fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/api/terms_and_conditions"));
            activity.startActivity(intent);
        }
    }
}
