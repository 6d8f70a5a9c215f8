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
import mh.l_2;
import app.collections.k_2;
import vh.g_2;

public final class SendClickListener extends k_2 implements l_2 {
    public final SupportFragment fragment;
    public final SupportCenterBindings bindings;

    public SendClickListener(SupportFragment fragment, SupportCenterBindings bindings) {
        super(1);this.fragment = fragment; this.bindings = bindings;   }

    @Override
    public Object a(Object obj) {
        SupportFragment supportFragment = fragment;
        SupportCenterBindings binding = supportFragment.getBinding();
        Context context = binding.root.getContext();
        Resources resources = RequestHeaders.getCurrentResources();
        int selectedId = 0;
        Drawable drawable = null;
        Drawable normalBackground;
        if (resources == null) {
            normalBackground = null;
        } else {
            normalBackground = resources.getDrawable(R.drawable.bg_edittextarea, context.getTheme());
            if (normalBackground != null) {
                // Keeps the drawable from being mirrored in right-to-left layouts.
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
        String descriptionText = String.valueOf(binding.etDescription.getText());
        View viewVDescriptionBg = binding.vDescriptionBg;
        // A blank description shows the error background.
        if (g_2.o(descriptionText)) {
            normalBackground = drawable;
        }
        viewVDescriptionBg.setBackground(normalBackground);
        // The text is read again from the binding, and the same blank test decides between
        // submitting and showing the toast.
        if (!g_2.o(String.valueOf(supportFragment.getBinding().etDescription.getText()))) {
            SupportFragment formFragment = fragment;
            Order selectedReport = formFragment.selectedCategory;
            // Without a selected category, or with a null id, the order id sent is 0.
            if (selectedReport != null) {
                Order report = selectedReport;
                Long reportId = report.id;
                if (reportId != null) {
                    selectedId = (int) reportId.longValue();
                }
            }
            int orderId = selectedId;
            // issueTypes must have an entry at the spinner's selected position, so the list has to
            // match the spinner's items in order.
            Integer num = fragment.issueTypes.get(bindings.spnIssue.getSelectedItemPosition()).id;
            // A null issue type id is sent as 0.
            int issueTypeId = num == null ? 0 : num.intValue();
            String description = String.valueOf(fragment.getBinding().etDescription.getText());
            // The loading view is shown before the submit coroutine starts.
            formFragment.getBinding().lvLoading.show();
            mb.a_2.r(formFragment.scope, null, 0, new SubmitIssueCoroutine(orderId, issueTypeId, description, formFragment, null), 3, null);
        } else {
            // The toast appears only while the fragment is attached to an activity.
            FragmentActivity activity = supportFragment.getActivity();
            if (activity != null) {
                ImageLoader.INSTANCE.showToast(activity, "Fill the mandatory fields");
            }
        }
        return dh.k_2.a;
    }
}
