/*
 * Outline provider that gives a view a rectangle outline covering its full size and, from API 28,
 * tints its elevation shadows. The color comes from shadowColorRes, resolved through the app's
 * current Resources with the view's theme. When no current Resources are available it falls back
 * to the lavender color. The colors are applied to the view passed at construction and are set
 * again on every outline request.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;
import com.bravoria.client.R;

import app.core.AppConfig;
import app.core.RequestHeaders;
import kotlin.jvm.internal.Intrinsics;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int shadowColorRes;
    public final View view;

    @Override
    public void getOutline(View view2, Outline outline) {
        Intrinsics.checkNotNullParameter(view2, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // The corner radius is 0 dp converted through the app display metrics, which gives 0
        // pixels, so the outline is the plain bounds rectangle.
        outline.setRoundRect(new Rect(0, 0, view2.getWidth(), view2.getHeight()), (int) TypedValue.applyDimension(1, (float) 0, AppConfig.INSTANCE.getDisplayMetrics()));
        // Shadow colors can only be set from API 28 on
        if (Build.VERSION.SDK_INT >= 28) {
            View view3 = this.view;
            // view here is the stored field, not the getOutline argument. The context and the view
            // that receives the shadow colors are both the constructor's view.
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this@setOutline.context");
            int i = this.shadowColorRes;
            Intrinsics.checkNotNullParameter(context, "<this>");
            Resources currentResources = RequestHeaders.getCurrentResources();
            Integer num = null;
            Integer valueOf;
            if (currentResources == null) {
                valueOf = null;
            } else {
                Resources.Theme theme = context.getTheme();
                valueOf = Build.VERSION.SDK_INT >= 23 ? currentResources.getColor(i, theme) : currentResources.getColor(i);
            }
            // The lavender fallback is read from the view's own context, and it is reused for the
            // spot shadow below.
            int i2 = ContextCompat.getColor(context, R.color.lavender);
            view3.setOutlineAmbientShadowColor(valueOf == null ? i2 : valueOf.intValue());
            View view4 = this.view;
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "this@setOutline.context");
            int i3 = this.shadowColorRes;
            Intrinsics.checkNotNullParameter(context2, "<this>");
            Resources currentResources2 = RequestHeaders.getCurrentResources();
            // The same lookup is repeated for the spot shadow, so both shadows get the same color
            // unless the current Resources change between the two calls.
            if (currentResources2 != null) {
                Resources.Theme theme = context2.getTheme();
                num = Build.VERSION.SDK_INT >= 23 ? currentResources2.getColor(i3, theme) : currentResources2.getColor(i3);
            }
            if (num != null) {
                i2 = num.intValue();
            }
            view4.setOutlineSpotShadowColor(i2);
        }
    }

    /**
     * view2 is the view whose shadows are tinted; i is a color resource id.
     */
    public RoundOutlineProvider(View view2, int i) {
        this.view = view2;
        this.shadowColorRes = i;
    }
}
