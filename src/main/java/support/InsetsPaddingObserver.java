/*
 * Applies window insets to the support screen as padding. kind chooses whether the scroll view
 * gets bottom padding or the header gets top padding. Each value received recomputes the padding
 * and overwrites the old one, so the latest insets win.
 */
package support;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import app.binding.SupportCenterBindings;
import app.util.AppUtils;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Each value received is cast to WindowInsetsCompat, so the observed LiveData must emit that type.
 */
public final class InsetsPaddingObserver implements Observer {
    /**
     * Fixed at construction; SupportFragment passes 1, which selects the header branch.
     */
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
                WindowInsetsCompat insets = (WindowInsetsCompat) obj;
                
                ScrollView scrollView = binding.svSupportCenter;
                int sdkInt = Build.VERSION.SDK_INT;
                int bottomInset = 0;
                // From API 30 only the system bars count, so an open keyboard does not add to the
                // padding in this branch.
                if (sdkInt >= 30) {
                    bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                } else if (sdkInt >= 28) {
                    int systemInset = insets.getSystemWindowInsetBottom();
                    int imeInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                    DisplayCutoutCompat cutout = insets.getDisplayCutout();
                    if (cutout != null && sdkInt >= 28) {
                        bottomInset = cutout.getSafeInsetBottom();
                    }
                    // On API 28 and 29 the largest of the system inset, the keyboard inset and the
                    // cutout safe inset wins. For example, 48, 300 and 0 give 300.
                    bottomInset = Math.max(systemInset, Math.max(imeInset, bottomInset));
                } else {
                    bottomInset = Math.max(insets.getSystemWindowInsetBottom(), insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
                }
                // Left, top and right are set to 0, replacing any padding set on those sides
                // elsewhere.
                scrollView.setPadding(0, 0, 0, bottomInset);
                return;
            default:
                SupportCenterBindings binding2 = bindings;
                WindowInsetsCompat insets2 = (WindowInsetsCompat) obj;
                int flag = SupportFragment.DEFAULT_FLAG;
                binding2.clHeader.setPadding(0, AppUtils.getTopInsetCompat(insets2), 0, 0);
                return;
        }
    }
}
