package app.ui.observers;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.s_2;

import base.BaseFragment;
import app.core.AppConfig;
import app.binding.ScreenLayoutBinding;
import app.filters.HomeFragment;
import app.ui.tabs.ChatsFragment;

import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import m0.w_2;

import app.collections.j_2;

/**
 * One observer class serves two sources, chosen by kind. Kind 0 handles window insets; any other
 * value handles the selected tab index.
 */
public final class DashboardObserver implements s_2 {
	public final int kind;
	public final DashboardFragment owner;

	public DashboardObserver(DashboardFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void a(Object obj) {
		int kind = this.kind;
		BaseFragment fragment = null;
		Object created = null;
		switch (kind) {
			case 0: {
				DashboardFragment fragmentOwner = this.owner;
				w_2 windowInsetsCompat = (w_2) obj;
				th.f_2[] properties = DashboardFragment.delegatedProperties;
				j_2.d(fragmentOwner, "this$0");
				ScreenLayoutBinding binding = fragmentOwner.getBinding();
				j_2.c(windowInsetsCompat, "it");
				Guideline topGuideline = (Guideline) binding.inputField;
				Guideline bottomGuideline = binding.secondInputField;
				// 1 & 0x1c and 2 & 0x1c are both 0, so neither guideline is cleared here.
				if ((1 & 0x1c) != 0) {
					topGuideline = null;
				}
				if ((2 & 0x1c) != 0) {
					bottomGuideline = null;
				}
				// 0x1c & 0x10 is 0x10, so the test compares FALSE with TRUE and mask 135 is the
				// one requested.
				f0.c_2 insets = windowInsetsCompat.c(j_2.a((0x1c & 0x10) != 0 ? Boolean.FALSE : created, Boolean.TRUE) ? 143 : 135);
				j_2.c(insets, "this.getInsets(\n\t\tif (ke\u2026.Type.navigationBars()\n\t)");
				// The top inset moves the start guideline down and the bottom inset moves the end
				// guideline up.
				if (topGuideline != null) {
					topGuideline.setGuidelineBegin(insets.b);
				}
				if (bottomGuideline != null) {
					bottomGuideline.setGuidelineEnd(insets.d);
				}
				return;
			}
			default: {
				DashboardFragment fragmentOwner = this.owner;
				Integer selected = (Integer) obj;
				th.f_2[] properties = DashboardFragment.delegatedProperties;
				j_2.d(fragmentOwner, "this$0");
				j_2.c(selected, "it");
				int intValue = selected;
				// Tab 1 has no child fragment here and is handed to the main activity. An index
				// other than 0, 1 or 2 only updates the tints.
				if (intValue != 0) {
					if (intValue != 1) {
						if (intValue == 2) {
							ChatsFragment chatsFragment = new ChatsFragment();
							fragment = chatsFragment;
							created = fragment;
							chatsFragment.onBackClick = new ToggleMenuAction(fragmentOwner);
						}
					} else {
						((MainActivity) fragmentOwner.activityDelegate.a(fragmentOwner, DashboardFragment.delegatedProperties[0])).showFragment(1);
					}
				} else {
					fragment = new HomeFragment();
					created = fragment;
				}
				// A null language code falls back to "en". An unsupported code throws before the
				// transaction is built, so no fragment is swapped in.
				if (created != null) {
					String str = AppConfig.languageCode.d();
					if (str == null) {
						str = "en";
					}
					// The hash only preselects and equals decides, so a string with a colliding
					// hash still throws.
					int hashCode = str.hashCode();
					// only "ar", "en" and "tr" are supported
					if (hashCode != 3121 ? hashCode != 3241 ? hashCode != 3710 || !str.equals("tr") : !str.equals("en")
							: !str.equals("ar")) {
						throw new IllegalStateException(j_2.i("Invalid locale Code ", str));
					}
					FragmentManager childFragmentManager = fragmentOwner.t();
					j_2.c(childFragmentManager, "childFragmentManager");
					androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
					transaction.d = R.anim.fade_in;
					transaction.e = R.anim.fade_out;
					transaction.f_4 = R.anim.fade_out;
					transaction.g = R.anim.fade_in;
					transaction.g(((FrameLayout) fragmentOwner.getBinding().dateView).getId(), fragment, fragment.O);
					transaction.d();
				}
				// Tints run for every index, including 1. Tabs 0 and 2 turn blue only when
				// selected, so index 1 leaves both dark.
				ScreenLayoutBinding binding2 = fragmentOwner.getBinding();
				binding2.leftIcon.setImageTintList(fragmentOwner.tabTint(intValue, 0));
				((AppCompatTextView) binding2.leftLabel).setTextColor(fragmentOwner.tabTint(intValue, 0));
				binding2.rightIcon.setImageTintList(fragmentOwner.tabTint(intValue, 2));
				((AppCompatTextView) binding2.rightLabel).setTextColor(fragmentOwner.tabTint(intValue, 2));
				return;
			}
		}
	}
}
