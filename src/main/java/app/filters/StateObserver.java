/*
 * One lifecycle observer class serves three roles on the home fragment, chosen by kind. Kind 0
 * takes an Integer state and, unless it is 0, refreshes the user name label and reloads the feed.
 * Kind 1 applies the same check and only reloads. Any other kind takes window insets and sets the
 * layout's start and end guidelines from them.
 */
package app.filters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;

import app.pref2.AppSettings;
import app.pref2.SessionState;
import app.ui.layout.HomeLayoutBinding;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StateObserver implements Observer {
    /**
     * Selects the branch in onChanged and therefore the type each value must have: Integer for 0
     * and 1, WindowInsetsCompat for anything else. A value of the wrong type throws
     * ClassCastException.
     */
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
                KProperty[] properties = HomeFragment.properties;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Only the value 0 skips the update. Null and any non-zero state, such as 1 or -1,
                // go on to refresh.
                if (state != null) {
                    if (state.intValue() == 0) {
                        return;
                    }
                }
                AppCompatTextView appCompatTextView = (AppCompatTextView) homeFragment.getBinding().userName;
                AppSettings appSettings = AppSettings.INSTANCE;
                String currencyName = AppSettings.currencyName;
                // When no currency name is stored, the label shows the session's country ISO code
                // instead.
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
                KProperty[] properties = HomeFragment.properties;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Kind 1 applies the same filter on 0 but leaves the label untouched.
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
                WindowInsetsCompat it = (WindowInsetsCompat) value;
                KProperty[] properties = HomeFragment.properties;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomeLayoutBinding binding = homeFragment.getBinding();
                // Throws NullPointerException if the observed insets value is null.
                Intrinsics.checkNotNullExpressionValue(it, "it");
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
                // The ternary yields Boolean.FALSE, so areEqual against TRUE is false and
                // getInsets always receives 135, never 143.
                Insets insets = it.getInsets(Intrinsics.areEqual((0x1c & 0x10) != 0 ? Boolean.FALSE : keyboardVisible, Boolean.TRUE) ? 143 : 135);
                Intrinsics.checkNotNullExpressionValue(insets, "this.getInsets(\n\t\tif (ke\u2026.Type.navigationBars()\n\t)");
                // Bits 1 and 2 are clear in the mask, so both guidelines stay set. Start gets
                // insets.top and end gets insets.bottom.
                if (startGuideline != null) {
                    startGuideline.setGuidelineBegin(insets.top);
                }
                if (endGuideline != null) {
                    endGuideline.setGuidelineEnd(insets.bottom);
                }
                // Kinds other than 0 and 1 all end here after setting the guidelines.
                return;
            }
        }
    }
}
