/*
 * Applies window insets to one of three screens, chosen by the constructor that built the
 * listener: the gig list, the subcategory screen or the order summary. The first two pad their
 * container's top by the top inset. The order summary also moves its bottom guideline above the
 * bottom system inset. Each branch returns the insets it was given and consumes nothing.
 */
package app.gig.list;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.Guideline;

import app.category.subcategory.SubCategoryFragment;
import com.bravoria.client.R;
import app.ordersummary.OrderSummaryFragment;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int kind = this.kind;
        // Used only when the display reports no cutout on API 28 and 29, so the cutout term has no
        // effect on the max.
        int defaultInset = 0;
        switch (kind) {
            case 0: {
                GigsListFragment fragment = (GigsListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                ViewGroup container = fragment.getBinding().container;
                Intrinsics.checkNotNullExpressionValue(insets, "insets");
                // Left, right and bottom padding are set to 0, so any padding the layout gives
                // those sides is replaced.
                container.setPadding(0, AppUtils.getTopInset(insets), 0, 0);
                return insets;
            }
            case 1: {
                SubCategoryFragment fragment = (SubCategoryFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                ViewGroup container = fragment.getBinding().formLayout;
                Intrinsics.checkNotNullExpressionValue(insets, "insets");
                container.setPadding(0, AppUtils.getTopInset(insets), 0, 0);
                return insets;
            }
            default: {
                OrderSummaryFragment fragment = (OrderSummaryFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment keeps its binding private, so the two views are looked up by id in
                // its view: the root ConstraintLayout and the bottom safe-area guideline.
                View root = fragment.getView();
                // With no created view there is nothing to adjust, so the insets pass through
                // untouched.
                if (root == null) {
                    return insets;
                }
                ViewGroup container = root.findViewById(R.id.clvOrderSummaryRoot);
                Intrinsics.checkNotNullExpressionValue(insets, "insets");
                container.setPadding(0, AppUtils.getTopInset(insets), 0, 0);
                Guideline guideline = root.findViewById(R.id.gdlSlotSafeBottom);
                int i = Build.VERSION.SDK_INT;
                int bottom;
                // Bottom system inset, computed with the API available on each platform level.
                if (i >= 30) {
                    // On API 30 and above, only the system-bar insets are used, read through the
                    // type-based insets API.
                    bottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom;
                } else {
                    if (i >= 28) {
                        DisplayCutout displayCutout = insets.getDisplayCutout();
                        // Takes the largest of the system-window, stable and cutout-safe bottom
                        // insets. For example, 48, 48 and 0 give 48, while a 60 px cutout gives
                        // 60.
                        bottom = Math.max(insets.getSystemWindowInsetBottom(), Math.max(insets.getStableInsetBottom(), displayCutout != null ? displayCutout.getSafeInsetBottom() : defaultInset));
                    } else {
                        // Below API 28 no cutout information is available, so only the
                        // system-window and stable insets are compared.
                        bottom = Math.max(insets.getSystemWindowInsetBottom(), insets.getStableInsetBottom());
                    }
                }
                // As an end offset, the value is measured from the parent's end edge, which keeps
                // content tied to the guideline above the bottom bars.
                guideline.setGuidelineEnd(bottom);
                return insets;
            }
        }
    }

    /**
     * These constructors set kind 2, 0 and 1 in turn, so the parameter type of the overload
     * decides which branch runs.
     */
    public InsetsListener(OrderSummaryFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public InsetsListener(GigsListFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public InsetsListener(SubCategoryFragment target) {
        this.kind = 1;
        this.target = target;
    }
}
