/*
 * Supplies a rounded-rectangle outline for a view and, on API 28 and later, tints that view's
 * shadow with a color resource. getOutline converts radius from dp to pixels with the display
 * metrics from AppConfig. It then resolves colorRes twice, once for the ambient shadow and once
 * for the spot shadow, through the current Resources and the context theme, falling back to
 * R.color.lavender when no Resources are available.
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

public final class RoundedOutlineProvider extends ViewOutlineProvider
{
	/**
	 * Must hold a Number, because getOutline casts it. The value is in dp and is truncated to an
	 * int both before and after conversion, so 8 dp at density 2.75 gives 22 px.
	 */
	public final Object radius;
	public final View view;
	public final int colorRes;

	public RoundedOutlineProvider(Object radius, View view, int colorRes) {
		this.radius = radius;
		this.view = view;
		this.colorRes = colorRes;
	}

	@Override
	public void getOutline(View view, Outline outline) {
		outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()),
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((Number) this.radius).intValue(),
						AppConfig.INSTANCE.getDisplayMetrics()));
		// Shadow tinting is only available from API 28
		if (Build.VERSION.SDK_INT >= 28) {
			// The shadow colors go to the view stored at construction, not to the view passed to
			// getOutline.
			View target = this.view;
			Context context = target.getContext();
			int color = this.colorRes;
			Resources resources = RequestHeaders.getCurrentResources();
			Integer spotColor = null;
			Integer ambientColor;
			if (resources == null) {
				ambientColor = null;
			} else {
				Resources.Theme theme = context.getTheme();
				ambientColor = Build.VERSION.SDK_INT >= 23 ? resources.getColor(color, theme) : resources.getColor(color);
			}
			int fallbackColor = ContextCompat.getColor(context, R.color.lavender);
			target.setOutlineAmbientShadowColor(ambientColor == null ? ContextCompat.getColor(context, R.color.lavender) : ambientColor.intValue());
			View target1 = this.view;
			Context context1 = target1.getContext();
			int color1 = this.colorRes;
			Resources resources1 = RequestHeaders.getCurrentResources();
			if (resources1 != null) {
				Resources.Theme theme = context1.getTheme();
				spotColor = Build.VERSION.SDK_INT >= 23 ? resources1.getColor(color1, theme)
						: resources1.getColor(color1);
			}
			target1.setOutlineSpotShadowColor(spotColor != null ? spotColor.intValue() : fallbackColor);
		}
	}
}
