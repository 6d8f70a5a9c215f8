/*
 * Applies locale-aware styling to Android text views: text, hints and errors resolved from string
 * resources, typefaces picked by label type and locale, line spacing, gravity, layout direction,
 * and outlines with tinted shadows. The locale comes from AppConfig.localeLiveData, with null
 * treated as "en", unless a caller passes one to applyLayoutDirectionForLocale. "en" and "tr" use
 * the English typefaces and "ar" uses the Arabic ones; any other value makes applyFontWeight
 * throw. The hint, error and resource setters end by calling applyFontWeight and then
 * applyLineSpacing. The static methods take an int mask whose bits replace arguments with fixed
 * defaults.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;

import androidx.core.content.ContextCompat;
import com.bravoria.client.R;

import java.util.Objects;

import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.core.RequestHeaders;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TextHelper
{
	public static final TextHelper INSTANCE = new TextHelper();

	/**
	 * Uses END gravity only for "ar" and START for every other locale, including none.
	 */
	public static void applyGravityForLocale(TextHelper helper, TextView view, String locale, int mask) {
		view.setGravity(Objects.equals((String) AppConfig.localeLiveData.getValue(), "ar") ? Gravity.END
				: Gravity.START);
	}

	/**
	 * Mask bit 2 replaces the color with R.color.transparent and bit 4 forces clipping on. A null
	 * provider changes nothing. A ready ViewOutlineProvider is used as is, with the shadow tint
	 * applied here on API 28 and later. An Integer becomes a RoundedOutlineProvider with that
	 * radius in dp, an Object[] becomes a RoundedOutlineProvider2, and anything else becomes a
	 * RoundOutlineProvider; each is given the view and the color.
	 */
	public static void applyOutline(TextHelper helper, View view, Object viewOutlineProvider, int colorResId,
			boolean clipToOutline, int mask) {
		if ((mask & 2) != 0) {
			colorResId = R.color.transparent;
		}
		if ((mask & 4) != 0) {
			clipToOutline = true;
		}
		if (viewOutlineProvider != null) {
			ViewOutlineProvider provider;
			if (viewOutlineProvider instanceof ViewOutlineProvider) {
				provider = (ViewOutlineProvider) viewOutlineProvider;
				int sdk = Build.VERSION.SDK_INT;
				if (sdk >= 28) {
					Context context = view.getContext();
					Resources resources = RequestHeaders.getCurrentResources();
					Integer spotColor = null;
					Integer ambientColor;
					if (resources == null) {
						ambientColor = null;
					} else {
						Resources.Theme theme = context.getTheme();
						ambientColor = sdk >= 23 ? resources.getColor(colorResId, theme)
								: resources.getColor(colorResId);
					}
					// As in RoundedOutlineProvider, both shadow colors fall back to
					// R.color.lavender when no current Resources exist.
					int fallbackColor = ContextCompat.getColor(context, R.color.lavender);
					view.setOutlineAmbientShadowColor(ambientColor == null ? ContextCompat.getColor(context, R.color.lavender) : ambientColor.intValue());
					Context context1 = view.getContext();
					Resources resources1 = RequestHeaders.getCurrentResources();
					if (resources1 != null) {
						Resources.Theme theme = context1.getTheme();
						spotColor = sdk >= 23 ? resources1.getColor(colorResId, theme)
								: resources1.getColor(colorResId);
					}
					view.setOutlineSpotShadowColor(spotColor != null ? spotColor.intValue() : fallbackColor);
				}
			} else {
				provider = viewOutlineProvider instanceof Integer
						? new RoundedOutlineProvider(viewOutlineProvider, view, colorResId)
						: viewOutlineProvider instanceof Object[]
								? new RoundedOutlineProvider2(viewOutlineProvider, view, colorResId)
								: new RoundOutlineProvider(view, colorResId);
			}
			view.setOutlineProvider(provider);
			view.setClipToOutline(clipToOutline);
		}
	}

	/**
	 * Mask bits set defaults: 1 gives empty text, 2 gives label type 2, 4 gives an outline radius
	 * of 0, 8 turns line spacing on and 0x10 turns isGone off. An Integer is read as a string
	 * resource, a String or SpannableStringBuilder is used as is, and anything else yields empty
	 * text.
	 */
	public static void bindText(TextHelper helper, TextView view, Object textResource, int labelType,
			Object viewOutlineProvider, boolean applyLineSpacing, boolean isGone, int mask) {
		CharSequence text = "";
		Object resource;
		if ((mask & 1) != 0) {
			resource = "";
		} else {
			resource = textResource;
		}
		int fontType = (mask & 2) != 0 ? 2 : labelType;
		Object outlineProvider;
		if ((mask & 4) != 0) {
			outlineProvider = 0;
		} else {
			outlineProvider = viewOutlineProvider;
		}
		boolean lineSpacing = (mask & 8) != 0 ? true : applyLineSpacing;
		boolean keepVisible = (mask & 0x10) != 0 ? false : isGone;
		if (resource instanceof Integer) {
			int resId = ((Number) resource).intValue();
			Resources resources = RequestHeaders.getCurrentResources();
			if (resources != null) {
				String string = resources.getString(resId);
				if (string != null) {
					text = string;
				}
			}
		} else if (resource instanceof String || resource instanceof SpannableStringBuilder) {
			text = (CharSequence) resource;
		}
		// Blank text hides the view unless isGone is true. For example, "  " with isGone false
		// sets GONE, while non-blank text sets VISIBLE.
		view.setVisibility(StringsKt.isBlank(text) && !keepVisible ? View.GONE : View.VISIBLE);
		view.setText(text);
		TextHelper textHelper = INSTANCE;
		textHelper.applyFontWeight(view, fontType);
		// Mask 6 makes applyOutline use a transparent shadow color and clip to the outline. A null
		// provider skips the outline entirely.
		applyOutline(textHelper, view, outlineProvider, 0, false, 6);
		if (lineSpacing) {
			textHelper.applyLineSpacing(view);
		}
	}

	/**
	 * Accepts a string resource id or a String. Anything else, or missing Resources, gives an
	 * empty hint.
	 */
	public final void setSearchHint(SearchView view, Object resourceId) {
		String hint;
		if (resourceId instanceof Integer) {
			int resId = ((Number) resourceId).intValue();
			Resources resources = RequestHeaders.getCurrentResources();
			if (resources != null) {
				hint = resources.getString(resId);
				if (hint == null) {
					hint = "";
				}
			} else {
				hint = "";
			}
		} else if (resourceId instanceof String) {
			hint = (String) resourceId;
		} else {
			hint = "";
		}
		view.setQueryHint(hint);
	}

	/**
	 * A null locale falls back to the live locale, and only "ar" yields right-to-left.
	 */
	public final void applyLayoutDirectionForLocale(View view, String locale) {
		if (locale == null) {
			locale = AppConfig.localeLiveData.getValue();
		}
		view.setLayoutDirection(Objects.equals(locale, "ar") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
	}

	/**
	 * Sets the resolved text as the hint when isHint is true and as the field error otherwise,
	 * then restyles the field.
	 */
	public final void setEditTextHintOrError(EditText text, Object resourceId, boolean isHint, int labelType) {
		String hint;
		if (resourceId instanceof Integer) {
			int resId = ((Number) resourceId).intValue();
			Resources resources = RequestHeaders.getCurrentResources();
			if (resources != null) {
				hint = resources.getString(resId);
				if (hint == null) {
					hint = "";
				}
			} else {
				hint = "";
			}
		} else if (resourceId instanceof String) {
			hint = (String) resourceId;
		} else {
			hint = "";
		}
		if (isHint) {
			text.setHint(hint);
		} else {
			text.setError(hint);
		}
		applyFontWeight(text, labelType);
		applyLineSpacing(text);
	}

	public final void setTextFromResource(TextView view, int resourceId, int labelType) {
		Resources resources = RequestHeaders.getCurrentResources();
		String string;
		// The assignment inside the condition runs only when Resources exist. A missing Resources
		// or a null string both give empty text.
		if (resources == null || (string = resources.getString(resourceId)) == null) {
			string = "";
		}
		view.setText(string);
		applyFontWeight(view, labelType);
		applyLineSpacing(view);
	}

	/**
	 * Resolves and styles the text the same way as setEditTextHintOrError, for the AppCompat field
	 * type.
	 */
	public final void setAppCompatEditTextHintOrError(AppCompatEditText text, Object resourceId, boolean isHint,
			int labelType) {
		String hint;
		if (resourceId instanceof Integer) {
			int resId = ((Number) resourceId).intValue();
			Resources resources = RequestHeaders.getCurrentResources();
			if (resources != null) {
				hint = resources.getString(resId);
				if (hint == null) {
					hint = "";
				}
			} else {
				hint = "";
			}
		} else if (resourceId instanceof String) {
			hint = (String) resourceId;
		} else {
			hint = "";
		}
		if (isHint) {
			text.setHint(hint);
		} else {
			text.setError(hint);
		}
		applyFontWeight(text, labelType);
		applyLineSpacing(text);
	}

	public final void setAppCompatTextFromResource(AppCompatTextView view, int resourceId, int labelType) {
		Resources resources = RequestHeaders.getCurrentResources();
		String string;
		if (resources == null || (string = resources.getString(resourceId)) == null) {
			string = "";
		}
		view.setText(string);
		applyFontWeight(view, labelType);
		applyLineSpacing(view);
	}

	/**
	 * labelType 0 maps to -1 and takes the default branch, the medium face. Values 1 to 4 map
	 * through FONT_TYPES to regular, medium, semibold and bold. A labelType below 0 or above 4
	 * indexes outside FONT_TYPES and throws ArrayIndexOutOfBoundsException.
	 */
	public final void applyFontWeight(TextView textWrapper, int labelType) {
		int fontType;
		if (labelType == 0) {
			fontType = -1;
		} else {
			fontType = WhenMappings.FONT_TYPES[labelType - 1];
		}
		String locale = AppConfig.localeLiveData.getValue();
		if (locale == null) {
			locale = "en";
		}
		// Turkish uses the English fonts
		boolean latin = locale.equals("en") || locale.equals("tr");
		boolean arabic = locale.equals("ar");
		Typeface typeface;
		switch (fontType) {
			case 1:
				if (latin) {
					typeface = TypefaceLoader.englishRegularFont;
				} else if (arabic) {
					typeface = TypefaceLoader.arabicRegularFont;
				} else {
					throw new IllegalStateException("TypefaceLoader.boldFont: Illegal locale: " + locale);
				}
				break;
			case 2:
				if (latin) {
					typeface = TypefaceLoader.englishMediumFont;
				} else if (arabic) {
					typeface = TypefaceLoader.arabicMediumFont;
				} else {
					throw new IllegalStateException("TypefaceLoader.boldFont: Illegal locale: " + locale);
				}
				break;
			case 3:
				if (latin) {
					typeface = TypefaceLoader.englishSemiBoldFont;
				} else if (arabic) {
					typeface = TypefaceLoader.arabicSemiBoldFont;
				} else {
					throw new IllegalStateException("TypefaceLoader.regularFont: Illegal locale: " + locale);
				}
				break;
			case 4:
				if (latin) {
					typeface = TypefaceLoader.englishBoldFont;
				} else if (arabic) {
					typeface = TypefaceLoader.arabicBoldFont;
				} else {
					throw new IllegalStateException("TypefaceLoader.lightFont: Illegal locale " + locale);
				}
				break;
			default:
				if (latin) {
					typeface = TypefaceLoader.englishMediumFont;
				} else if (arabic) {
					typeface = TypefaceLoader.arabicMediumFont;
				} else {
					throw new IllegalStateException("TypefaceLoader.boldFont: Illegal locale: " + locale);
				}
				break;
		}
		textWrapper.setTypeface(typeface);
	}

	/**
	 * Only "en" or no locale keeps normal spacing with multiplier 1.0. "tr" and "ar" get 0.75, so
	 * Turkish shares the English typefaces but not the English spacing.
	 */
	public final void applyLineSpacing(TextView textView) {
		String locale = AppConfig.localeLiveData.getValue();
		textView.setLineSpacing(0.0F, Objects.equals(locale == null ? "en" : locale, "en") ? 1.0F : 0.75F);
	}

	/**
	 * Mask bit 2 forces isHint true and bit 4 forces label type 2.
	 */
	public static void setEditTextHintOrErrorWithDefaults(TextHelper helper, EditText text, Object resourceId,
			boolean isHint, int labelType, int mask) {
		helper.setEditTextHintOrError(text, resourceId, (mask & 2) != 0 ? true : isHint, (mask & 4) != 0 ? 2 : labelType);
	}

	public static void setAppCompatEditTextHintOrErrorWithDefaults(TextHelper helper, AppCompatEditText text,
			Object resourceId, boolean isHint, int labelType, int mask) {
		helper.setAppCompatEditTextHintOrError(text, resourceId, (mask & 2) != 0 ? true : isHint,
				(mask & 4) != 0 ? 2 : labelType);
	}

	/**
	 * Each call adds a new watcher without removing earlier ones. Repeated calls therefore make
	 * listeners run several times per edit.
	 */
	public final void addTextChangeListener(EditText text, Function2<? super String, ? super Integer, Unit> listener) {
		text.addTextChangedListener(new TextChangeWatcher(listener));
	}

	/**
	 * A null flag leaves the current visibility unchanged, and false means GONE, not INVISIBLE.
	 */
	public final void setVisibleOrGone(View view, Boolean visible) {
		if (visible != null) {
			view.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
		}
	}

	public static final class WhenMappings
	{
		/**
		 * Identity table: labelType n maps to font type n for n from 1 to 4. applyFontWeight reads
		 * it at index labelType - 1.
		 */
		public static final int[] FONT_TYPES;

		static {
			int[] fontTypes = new int[4];
			fontTypes[0] = 1;
			fontTypes[1] = 2;
			fontTypes[2] = 3;
			fontTypes[3] = 4;
			FONT_TYPES = fontTypes;
		}
	}
}
