/*
 * Handles both clicks on the contact form. Kind 0 navigates back through the hosting activity. Any
 * other kind validates the subject and message fields and, only when both are non-empty, launches
 * the submit coroutine in the fragment's scope. Each field has its own error view, shown or hidden
 * by the check, so every failing field is flagged at once.
 */
package app.contactus;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.core.RequestHeaders;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.reflect.KProperty;

import android.text.TextUtils;

import com.bravoria.client.R;

public final class ContactClickListener implements View.OnClickListener {
    // 0: go back, anything else: validate the form and send it
    public final int kind;
    /**
     * Host fragment whose binding and scope each click reads. onViewCreated sets these listeners,
     * so the binding already exists when a click arrives.
     */
    public final ContactUsFragment fragment;

    public ContactClickListener(ContactUsFragment contactUsFragment, int kind) {
        this.kind = kind;
        this.fragment = contactUsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean subjectValid;
        String errorText;
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.fragment;
                KProperty[] properties = ContactUsFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // getActivity() can return null; the click is then ignored instead of throwing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                ContactUsFragment fragment = this.fragment;
                KProperty[] properties = ContactUsFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The subject is read from secondInputField and the message from inputField.
                // TextUtils.isEmpty treats only an empty string as missing, so a subject of "   "
                // counts as filled in.
                String subject = ((EditText) fragment.getBinding().secondInputField).getText().toString();
                String message = ((EditText) fragment.getBinding().inputField).getText().toString();
                boolean messageValid = false;
                if (TextUtils.isEmpty(subject)) {
                    TextView subjectErrorView = (TextView) fragment.getBinding().amountView;
                    Resources resources = RequestHeaders.getCurrentResources();
                    // The text falls back to "" when no Resources are available or the lookup
                    // yields null, so setText never receives null.
                    if (resources == null || (errorText = resources.getString(R.string.subject_err_empty)) == null) {
                        errorText = "";
                    }
                    // After the text is set the view is made VISIBLE (0). The valid branch sets it
                    // GONE (8), so a corrected field drops its old error.
                    subjectErrorView.setText(errorText);
                    ((TextView) fragment.getBinding().amountView).setVisibility(0);
                    subjectValid = false;
                } else {
                    ((TextView) fragment.getBinding().amountView).setVisibility(8);
                    subjectValid = true;
                }
                // This check runs even when the subject check failed, so one tap can show both
                // errors.
                if (TextUtils.isEmpty(message)) {
                    TextView textView = (TextView) fragment.getBinding().subtitleView;
                    Resources resources = RequestHeaders.getCurrentResources();
                    if (resources == null || (errorText = resources.getString(R.string.message_err_empty)) == null) {
                        errorText = "";
                    }
                    textView.setText(errorText);
                    ((TextView) fragment.getBinding().subtitleView).setVisibility(0);
                } else {
                    ((TextView) fragment.getBinding().subtitleView).setVisibility(8);
                    messageValid = true;
                }
                // The send runs only when both checks passed. It is launched in fragment.scope,
                // which carries the job that onDestroy() cancels.
                if (subjectValid && messageValid) {
                    BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ContactUsSubmitCoroutineKt.submitContactUs(fragment, subject, message, view, continuation));
                    return;
                }
                return;
            }
        }
    }
}
