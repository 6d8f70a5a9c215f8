package app.filters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;

import app.pref2.AppSettings;
import app.pref2.SessionState;
import app.ui.layout.HomeLayoutBinding;
import m0.w_2;

/**
 * One class serves three observers, chosen by kind. Kind 0 refreshes the user name label and
 * reloads the feed. Kind 1 only reloads the feed. Any other kind applies window insets to the two
 * guidelines.
 */
public final class StateObserver implements Observer {
    public final int kind;
    public final HomeFragment fragment;

    public StateObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                Integer state = (Integer) value;
                th.f_2[] properties = HomeFragment.properties;
                nh.j_2.d(homeFragment, "this$0");
                // Only an exact 0 is skipped. A null state still refreshes.
                if (state != null) {
                    if (state.intValue() == 0) {
                        return;
                    }
                }
                AppCompatTextView appCompatTextView = (AppCompatTextView) homeFragment.getBinding().userName;
                AppSettings appSettings = AppSettings.INSTANCE;
                String currencyName = AppSettings.currencyName;
                // When no currency name is stored, the country ISO code is shown instead.
                if (currencyName == null) {
                    currencyName = SessionState.countryIsoCode;
                }
                appCompatTextView.setText(currencyName);
                homeFragment.reloadFeed();
                return;
            }
            case 1: {
                HomeFragment homeFragment = this.fragment;
                Integer state = (Integer) value;
                th.f_2[] properties = HomeFragment.properties;
                nh.j_2.d(homeFragment, "this$0");
                if (state != null) {
                    if (state.intValue() == 0) {
                        return;
                    }
                }
                homeFragment.reloadFeed();
                return;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                w_2 it = (w_2) value;
                th.f_2[] properties = HomeFragment.properties;
                nh.j_2.d(homeFragment, "this$0");
                HomeLayoutBinding binding = homeFragment.getBinding();
                nh.j_2.c(it, "it");
                Guideline startGuideline = binding.startGuideline;
                Guideline endGuideline = binding.endGuideline;
                Boolean keyboardVisible = null;
                // Inlined default-argument mask 0x1c: both guidelines are kept, the keyboard flag counts as false
                if ((0x1c & 1) != 0) {
                    startGuideline = null;
                }
                if ((0x1c & 2) != 0) {
                    endGuideline = null;
                }
                // Bit 0x10 is set in the mask, so the flag compared with TRUE is always FALSE and
                // 135 is always passed.
                f0.c_2 insets = it.c(nh.j_2.a((0x1c & 0x10) != 0 ? Boolean.FALSE : keyboardVisible, Boolean.TRUE) ? 143 : 135);
                nh.j_2.c(insets, "this.getInsets(\n\t\tif (ke\u2026.Type.navigationBars()\n\t)");
                // Bits 1 and 2 are clear in the mask, so both guidelines stay set. Start gets
                // insets.b and end gets insets.d.
                if (startGuideline != null) {
                    startGuideline.setGuidelineBegin(insets.b);
                }
                if (endGuideline != null) {
                    endGuideline.setGuidelineEnd(insets.d);
                }
                return;
            }
        }
    }
}
