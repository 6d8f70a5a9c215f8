/*
 * Groups screen helpers shared by activities and fragments: fade transitions, applying window
 * insets to guidelines and padding, and resolving colors and strings through the Resources from
 * RequestHeaders, with fallbacks. The static methods take an int mask whose bits replace single
 * arguments with fixed defaults before any work is done. Both transition paths read
 * AppConfig.localeLiveData and accept only "ar", "en" and "tr". Insets come from getSystemInsets,
 * and toDirectionSign turns a nullable Boolean into a multiplier that adds, subtracts or ignores
 * each inset side.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.content.ContextCompat;
import com.bravoria.client.R;

import java.util.Objects;

import app.core.AppConfig;
import app.core.RequestHeaders;

public final class ScreenHelper
{
	public static boolean flag;
	public static final ScreenHelper INSTANCE = new ScreenHelper();

	/**
	 * Mask bit 1 drops the intent and bit 2 forces finish. The activity starts and finishes before
	 * the locale check. A null or unsupported locale therefore throws IllegalStateException only
	 * after both have happened; otherwise the fade animations are applied to that transition.
	 */
	public static void startActivityWithFade(ScreenHelper helper, ActivityProvider provider, Intent intent, boolean finish,
			Integer extraCode, Integer extraFlags, boolean extraFlag, Integer extraValue, int mask) {
		if ((mask & 1) != 0) {
			intent = null;
		}
		if ((mask & 2) != 0) {
			finish = true;
		}
		if (intent != null) {
			provider.getActivity().startActivity(intent);
		}
		if (finish) {
			provider.getActivity().finish();
		}
		String locale = AppConfig.localeLiveData.getValue();
		if (locale != null) {
			if (locale.equals("ar") || locale.equals("en") || locale.equals("tr")) {
				provider.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				return;
			}
		}
		throw new IllegalStateException("Invalid Language Code " + locale);
	}

	/**
	 * Mask bits 1, 2, 4 and 8 each drop one guideline, which is then left untouched. Bit 0x10
	 * passes FALSE to getSystemInsets, which picks the same inset mask as null.
	 */
	public static void applyInsetsToGuidelines(ScreenHelper helper, WindowInsetsCompat windowInsets,
			Guideline startGuideline, Guideline topGuideline, Guideline endGuideline, Guideline bottomGuideline,
			Boolean withNavigationBars, int mask) {
		Boolean navigationBars = null;
		if ((mask & 1) != 0) {
			startGuideline = null;
		}
		if ((mask & 2) != 0) {
			topGuideline = null;
		}
		if ((mask & 4) != 0) {
			endGuideline = null;
		}
		if ((mask & 8) != 0) {
			bottomGuideline = null;
		}
		Insets insets = helper.getSystemInsets(windowInsets, (mask & 0x10) != 0 ? Boolean.FALSE : navigationBars);
		if (startGuideline != null) {
			startGuideline.setGuidelineBegin(insets.top);
		}
		if (topGuideline != null) {
			topGuideline.setGuidelineEnd(insets.bottom);
		}
		if (endGuideline != null) {
			endGuideline.setGuidelineBegin(insets.left);
		}
		if (bottomGuideline != null) {
			bottomGuideline.setGuidelineEnd(insets.right);
		}
	}

	/**
	 * Mask bit 1 drops the insets, and then the padding is left untouched. Each side adds the
	 * inset when its flag is TRUE, subtracts it when FALSE and ignores it when null: start pads
	 * the left (plus startOffset), top the top (plus topOffset) and end, as every caller uses it,
	 * the bottom. For example, top=TRUE, insets.top=24 and topOffset=8 give paddingTop = 24 + 8 = 32.
	 */
	public static void applyInsetsPadding(ScreenHelper helper, View view, WindowInsetsCompat windowInsets,
			Boolean withNavigationBars, Boolean start, Integer startOffset, Boolean top, Integer topOffset,
			Boolean end, Integer endOffset, Boolean bottom, Integer bottomOffset, Boolean startEndInversed,
			int mask) {
		if ((mask & 1) != 0) {
			windowInsets = null;
		}
		Boolean navigationBars = (mask & 2) != 0 ? Boolean.FALSE : null;
		if ((mask & 4) != 0) {
			start = null;
		}
		if ((mask & 8) != 0) {
			startOffset = null;
		}
		if ((mask & 0x10) != 0) {
			top = null;
		}
		if ((mask & 0x20) != 0) {
			topOffset = null;
		}
		if ((mask & 0x40) != 0) {
			end = null;
		}
		// Without insets no padding is set at all, and the offsets are not applied either.
		if (windowInsets != null) {
			Insets insets = helper.getSystemInsets(windowInsets, navigationBars);
			ScreenHelper screenHelper = INSTANCE;
			int startOffsetValue = startOffset == null ? 0 : startOffset.intValue();
			int paddingLeft = screenHelper.toDirectionSign(start) * insets.left
					+ startOffsetValue;
			int topOffsetValue = topOffset != null ? topOffset.intValue() : 0;
			int paddingTop = screenHelper.toDirectionSign(top) * insets.top
					+ topOffsetValue;
			int paddingRight = screenHelper.toDirectionSign(null) * insets.right
					+ 0;
			int paddingBottom = screenHelper.toDirectionSign(end) * insets.bottom
					+ 0;
			view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		}
	}

	/**
	 * Resolves the color with the context theme on API 23 and later. When RequestHeaders has no
	 * current Resources, it returns R.color.lavender instead of the requested color.
	 */
	public final int getColor(Context context, int colorResource) {
		Resources resources = RequestHeaders.getCurrentResources();
		Integer color;
		if (resources == null) {
			color = null;
		} else {
			Resources.Theme theme = context.getTheme();
			color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorResource, theme)
					: resources.getColor(colorResource);
		}
		return color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue();
	}

	public final void replaceFragment(Fragment fragment, boolean allowAnimation, boolean clearBackStack,
			FragmentManager fragmentManager, int viewId, boolean addToBackStack, String tag) {
		// A missing locale counts as "en". Any value other than the three supported codes throws
		// before the back stack is touched.
		String locale = AppConfig.localeLiveData.getValue();
		if (locale == null) {
			locale = "en";
		}
		if (!locale.equals("ar") && !locale.equals("en") && !locale.equals("tr")) {
			throw new IllegalStateException("Invalid locale Code " + locale);
		}

		// When allowAnimation is set and more than one fragment is attached, one back stack entry
		// is popped first.
		if (allowAnimation && fragmentManager.getFragments().size() > 1) {
			fragmentManager.popBackStack();
		}

		if (clearBackStack) {
			// The count is read once, so one pop is queued for each entry present now.
			// popBackStack only enqueues, so these removals run among the manager's pending
			// operations, ahead of the add queued below.
			int count = fragmentManager.getBackStackEntryCount();
			for (int index = 0; index < count; index++) {
				fragmentManager.popBackStack();
			}
		}

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(
				R.anim.fade_in,
				R.anim.fade_out,
				R.anim.fade_in,
				R.anim.fade_out
		);
		// The fragment is added, not replaced, so earlier fragments in viewId stay attached. A
		// null tag falls back to the fragment's own tag, which also serves as the back stack name.
		transaction.add(viewId, fragment, tag == null ? fragment.getTag() : tag);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		if (addToBackStack) {
			transaction.addToBackStack(tag == null ? fragment.getTag() : tag);
		}
		transaction.commit();
	}

	public static void replaceFragmentWithDefaults(ScreenHelper helper, Fragment fragment, boolean allowAnimation,
			boolean clearBackStack, FragmentManager fragmentManager, int viewId, boolean addToBackStack, String tag,
			int mask) {
		// Mask bit 2 forces allowAnimation on, bit 4 forces clearBackStack off, bit 0x20 forces
		// addToBackStack on and bit 0x40 clears the tag.
		helper.replaceFragment(fragment, (mask & 2) != 0 ? true : allowAnimation,
				(mask & 4) != 0 ? false : clearBackStack, fragmentManager, viewId,
				(mask & 0x20) != 0 ? true : addToBackStack, (mask & 0x40) != 0 ? null : tag);
	}

	/**
	 * Returns an empty string when no current Resources are available.
	 */
	public final String getStringOrEmpty(int resId) {
		Resources resources = RequestHeaders.getCurrentResources();
		String text = "";
		if (resources != null) {
			String string = resources.getString(resId);
			if (string != null) {
				text = string;
			}
		}
		return text;
	}

	public final Insets getSystemInsets(WindowInsetsCompat windowInsets, Boolean withNavigationBars) {
		// Inset type masks: 143 is system bars, IME and display cutout; 135 leaves out the IME
		return windowInsets.getInsets(Objects.equals(withNavigationBars, Boolean.TRUE) ? 143 : 135);
	}

	/**
	 * Maps TRUE to 1, FALSE to -1 and null to 0. The inset helpers multiply an inset by this
	 * value, so null drops that side.
	 */
	public final int toDirectionSign(Boolean value) {
		int sign;
		if (Objects.equals(value, Boolean.TRUE)) {
			sign = 1;
		} else if (Objects.equals(value, Boolean.FALSE)) {
			sign = -1;
		} else {
			sign = 0;
		}
		return sign;
	}

	public interface TextProvider
	{
		String getText();
	}

	/**
	 * Gives startActivityWithFade the activity to start from, finish and animate.
	 */
	public interface ActivityProvider
	{
		Activity getActivity();
	}
}
