package support;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import app.binding.SupportCenterBindings;
import app.util.AppUtils;
import m0.d_2;
import m0.w_2;

/**
 * Each value received is cast to w_2, so the observed LiveData must emit that type.
 */
public final class InsetsPaddingObserver implements Observer {
    public final int kind;
    public final SupportCenterBindings bindings;

    public InsetsPaddingObserver(SupportCenterBindings bindings, int kind) {
        this.kind = kind;
        this.bindings = bindings; }

    // Kind 0 pads the bottom of the scroll view, any other kind pads the top of the header.
    @Override
    public void onChanged(Object obj) {
        switch(kind) {
            case 0:
                SupportCenterBindings binding = bindings;
                w_2 insets = (w_2) obj;
                
                ScrollView scrollView = binding.svSupportCenter;
                int sdkInt = Build.VERSION.SDK_INT;
                int bottomInset = 0;
                // On API 30 and above, the bottom inset comes from the system-bars type mask only.
                if (sdkInt >= 30) {
                    bottomInset = insets.c(WindowInsets.Type.systemBars()).d;
                } else if (sdkInt >= 28) {
                    int systemInset = insets.d();
                    int imeInset = insets.a.h().d;
                    d_2 cutout = insets.b();
                    if (cutout != null && sdkInt >= 28) {
                        bottomInset = ((DisplayCutout) cutout.a).getSafeInsetBottom();
                    }
                    bottomInset = Math.max(systemInset, Math.max(imeInset, bottomInset));
                } else {
                    bottomInset = Math.max(insets.d(), insets.a.h().d);
                }
                // Replaces all four paddings, so any left, top or right padding from the layout is
                // cleared.
                scrollView.setPadding(0, 0, 0, bottomInset);
                return;
            default:
                SupportCenterBindings binding2 = bindings;
                w_2 insets2 = (w_2) obj;
                int flag = SupportFragment.DEFAULT_FLAG;
                // Only the top padding is kept; the other sides become 0.
                binding2.clHeader.setPadding(0, AppUtils.getTopInset(insets2), 0, 0);
                return;
        }
    }
}
