/*
 * Handles a tap on the support form's send button. It gives the description field the error or
 * normal background. When the description is not blank, it gathers the order id, the chosen issue
 * type id and the text, shows the loading view and launches SubmitIssueCoroutine on the fragment's
 * scope. A blank description shows a toast instead.
 */
package support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.SupportCenterBindings;
import app.core.RequestHeaders;
import app.model2.Order;
import app.ui2.ImageLoader;
import com.bravoria.client.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SendClickListener extends Lambda implements Function1 {
    public final SupportFragment fragment;
    public final SupportCenterBindings bindings;

    public SendClickListener(SupportFragment fragment, SupportCenterBindings bindings) {
        super(1);this.fragment = fragment; this.bindings = bindings;   }

    @Override
    public Object invoke(Object obj) {
        SupportFragment supportFragment = fragment;
        SupportCenterBindings binding = supportFragment.getBinding();
        Context context = binding.root.getContext();
        // Both backgrounds are loaded from the current resources on every tap. If those resources
        // are null, the chosen background is null and the field's background is cleared.
        Resources resources = RequestHeaders.getCurrentResources();
        int selectedId = 0;
        Drawable drawable = null;
        Drawable normalBackground;
        if (resources == null) {
            normalBackground = null;
        } else {
            normalBackground = resources.getDrawable(R.drawable.bg_edittextarea, context.getTheme());
            if (normalBackground != null) {
                // Auto-mirroring is turned off so the drawable is not flipped in right-to-left
                // layouts.
                normalBackground.setAutoMirrored(false);
            }
        }
        Context context2 = binding.root.getContext();
        Resources resources2 = RequestHeaders.getCurrentResources();
        if (resources2 != null) {
            Drawable errorBackground = resources2.getDrawable(R.drawable.bg_edittext_error, context2.getTheme());
            if (errorBackground != null) {
                errorBackground.setAutoMirrored(false);
                drawable = errorBackground;
            }
        }
        // isBlank also treats whitespace-only text as blank, so "   " gets the error background.
        String descriptionText = String.valueOf(binding.etDescription.getText());
        View viewVDescriptionBg = binding.vDescriptionBg;
        // A blank description shows the error background.
        if (StringsKt.isBlank(descriptionText)) {
            normalBackground = drawable;
        }
        viewVDescriptionBg.setBackground(normalBackground);
        // The text is read again here rather than reusing descriptionText; both reads come from
        // the same binding.
        if (!StringsKt.isBlank(String.valueOf(supportFragment.getBinding().etDescription.getText()))) {
            SupportFragment formFragment = fragment;
            Order selectedReport = formFragment.order;
            // Without an order, or with a null id, the order id sent is 0.
            if (selectedReport != null) {
                Order report = selectedReport;
                Long reportId = report.id;
                if (reportId != null) {
                    // The id is narrowed to int, so only its low 32 bits are sent.
                    selectedId = (int) reportId.longValue();
                }
            }
            int orderId = selectedId;
            // issueTypes is read at the spinner's selected position; a position with no entry
            // in the list is treated like a null issue type id.
            int position = bindings.spnIssue.getSelectedItemPosition();
            Integer num = position >= 0 && position < fragment.issueTypes.size() ? fragment.issueTypes.get(position).id : null;
            int issueTypeId = num == null ? 0 : num.intValue();
            String description = String.valueOf(fragment.getBinding().etDescription.getText());
            formFragment.getBinding().lvLoading.show();
            // The coroutine runs on the fragment's main-dispatcher scope, so onDestroyView cancels
            // it along with the scope's other children. orderId, issueTypeId and description keep
            // the values they had at the tap.
            kotlinx.coroutines.BuildersKt.launch(formFragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitIssueCoroutine(orderId, issueTypeId, description, formFragment).run(continuation));
        } else {
            FragmentActivity activity = supportFragment.getActivity();
            if (activity != null) {
                // No toast is shown when the fragment has no activity.
                ImageLoader.INSTANCE.showToast(activity, "Fill the mandatory fields");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
