/*
 * One Observer class whose constructor's kind selects the reaction. Kind 0 places the profile
 * screen's guidelines from window insets, and kinds 1 and 2 refresh the language and currency
 * labels. Any other kind passes a Boolean to updateNotificationStatus. The value must match the
 * kind (WindowInsetsCompat, Integer, Integer, Boolean), or the cast throws ClassCastException.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.bravoria.client.R;

import app.binding.ProfileBinding;
import app.core.RequestHeaders;
import app.pref2.AppSettings;
import app.pref2.SessionState;
import app.ui2.TextHelper;

public final class SettingsObserver implements Observer {
	public final int kind;
	public final ProfileFragment fragment;

	@Override
	public final void onChanged(Object value) {
		switch (kind) {
			case 0: {
				// window insets: move the guidelines out of the system bars
				WindowInsetsCompat insets = (WindowInsetsCompat) value;
				ProfileBinding binding = fragment.getBinding();
				Guideline guidelineStart = binding.sgtClientProfile;
				Guideline guidelineEnd = binding.sgbClientProfile;
				// system bars and display cutout, keyboard not included
				Insets barInsets = insets.getInsets(135);
				// Each guideline is null-checked, so a layout without one simply skips it.
				if (guidelineStart != null) {
					// Insets are in pixels; for example, a top of 24 and a bottom of 48 keep
					// content 24px below the top edge and 48px above the bottom edge.
					guidelineStart.setGuidelineBegin(barInsets.top);
				}
				if (guidelineEnd != null) {
					guidelineEnd.setGuidelineEnd(barInsets.bottom);
				}
				return;
			}
			case 1: {
				Integer count = (Integer) value;
				// A null count or any non-zero count refreshes the label; only 0 leaves it as it
				// is.
				if (count == null || count.intValue() != 0) {
					TextView view = fragment.getBinding().tvLanguageValue;
					Resources resources = RequestHeaders.getCurrentResources();
					String string;
					// With no current resources, or no string, the label is set to empty text.
					if (resources == null || (string = resources.getString(R.string.app_language_name)) == null) {
						string = "";
					}
					TextHelper.bindText(TextHelper.INSTANCE, view, string, 4, null, false, false, 28);
				}
				return;
			}
			case 2: {
				Integer count = (Integer) value;
				if (count == null || count.intValue() != 0) {
					TextView view = fragment.getBinding().tvCurrencyValue;
					String currency = AppSettings.currencySymbol;
					// A currency symbol that was never set shows the session's currency symbol.
					TextHelper.bindText(TextHelper.INSTANCE, view, currency == null ? SessionState.currencySymbol : currency, 4, null, false, false, 28);
				}
				return;
			}
			default: {
				// A null Boolean is passed on unchanged.
				Boolean enabled = (Boolean) value;
				fragment.updateNotificationStatus(enabled);
				return;
			}
		}
	}

	public SettingsObserver(ProfileFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
}
