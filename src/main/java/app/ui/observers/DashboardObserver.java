/*
 * Serves as a LiveData observer whose kind, fixed at construction, picks one of two jobs for its
 * DashboardFragment owner. Kind 0 receives WindowInsetsCompat values and moves two layout
 * guidelines to the top and bottom insets. Any other kind receives the selected tab index, puts
 * the matching child fragment into the dashboard's frame (or, for tab 1, asks MainActivity to show
 * fragment 1), and recolours the first and third tab icons and labels.
 */
package app.ui.observers;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.base.BaseFragment;
import app.core.AppConfig;
import app.binding.ScreenLayoutBinding;
import app.filters.HomeFragment;
import app.ui.tabs.ChatsFragment;

import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;


public final class DashboardObserver implements Observer {
	public final int kind;
	public final DashboardFragment owner;

	public DashboardObserver(DashboardFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onChanged(Object obj) {
		int kind = this.kind;
		BaseFragment fragment = null;
		Object created = null;
		switch (kind) {
			case 0: {
				DashboardFragment fragmentOwner = this.owner;
				WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj;
				KProperty[] properties = DashboardFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(fragmentOwner, "this$0");
				ScreenLayoutBinding binding = fragmentOwner.getBinding();
				Intrinsics.checkNotNullExpressionValue(windowInsetsCompat, "it");
				Guideline topGuideline = (Guideline) binding.valueView;
				Guideline bottomGuideline = binding.startGuideline;
				if ((1 & 0x1c) != 0) {
					topGuideline = null;
				}
				if ((2 & 0x1c) != 0) {
					bottomGuideline = null;
				}
				// Since 0x1c & 0x10 is non-zero, the compared value is FALSE, not TRUE, so
				// getInsets receives 135 on each change.
				Insets insets = windowInsetsCompat.getInsets(Intrinsics.areEqual((0x1c & 0x10) != 0 ? Boolean.FALSE : created, Boolean.TRUE) ? 143 : 135);
				Intrinsics.checkNotNullExpressionValue(insets, "this.getInsets(\n\t\tif (ke\u2026.Type.navigationBars()\n\t)");
				if (topGuideline != null) {
					// Offsets are in pixels: a top inset of 24 puts the guideline 24 px from the
					// top, and a bottom inset of 48 puts the other guideline 48 px from the
					// bottom.
					topGuideline.setGuidelineBegin(insets.top);
				}
				if (bottomGuideline != null) {
					bottomGuideline.setGuidelineEnd(insets.bottom);
				}
				return;
			}
			default: {
				DashboardFragment fragmentOwner = this.owner;
				Integer selected = (Integer) obj;
				KProperty[] properties = DashboardFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(fragmentOwner, "this$0");
				Intrinsics.checkNotNullExpressionValue(selected, "it");
				int intValue = selected;
				// Tab 0 creates a HomeFragment, and tab 2 creates a ChatsFragment whose back
				// action is a ToggleMenuAction. Tab 1 only calls showFragment(1), and any other
				// index creates nothing, so no transaction runs, though the tints still update.
				if (intValue != 0) {
					if (intValue != 1) {
						if (intValue == 2) {
							ChatsFragment chatsFragment = new ChatsFragment();
							fragment = chatsFragment;
							created = fragment;
							chatsFragment.onBackClick = new ToggleMenuAction(fragmentOwner);
						}
					} else {
						((MainActivity) fragmentOwner.activityDelegate.getValue(fragmentOwner, DashboardFragment.delegatedProperties[0])).showFragment(1);
					}
				} else {
					fragment = new HomeFragment();
					created = fragment;
				}
				if (created != null) {
					String str = AppConfig.localeLiveData.getValue();
					if (str == null) {
						str = "en";
					}
					// Matches on the hash code, then confirms with equals, and a null locale falls
					// back to "en"; any other code throws before the transaction, so neither the
					// swap nor the recolouring happens.
					int hashCode = str.hashCode();
					// only "ar", "en" and "tr" are supported
					if (hashCode != 3121 ? hashCode != 3241 ? hashCode != 3710 || !str.equals("tr") : !str.equals("en")
							: !str.equals("ar")) {
						throw new IllegalStateException(Intrinsics.stringPlus("Invalid locale Code ", str));
					}
					FragmentManager childFragmentManager = fragmentOwner.getChildFragmentManager();
					Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
					FragmentTransaction transaction = childFragmentManager.beginTransaction();
					transaction.setCustomAnimations(R.anim.fade_in,
							R.anim.fade_out,
							R.anim.fade_out,
							R.anim.fade_in);
					transaction.replace(((FrameLayout) fragmentOwner.getBinding().dateView).getId(), fragment, fragment.getTag());
					transaction.commit();
				}
				ScreenLayoutBinding binding2 = fragmentOwner.getBinding();
				// A tab is tinted active only when it is the selected one: selecting 2 gives
				// app_blue_dark to tab 0 and app_blue to tab 2, and selecting 1 darkens both.
				binding2.leftIcon.setImageTintList(fragmentOwner.tabTint(intValue, 0));
				((AppCompatTextView) binding2.inputField).setTextColor(fragmentOwner.tabTint(intValue, 0));
				binding2.rightIcon.setImageTintList(fragmentOwner.tabTint(intValue, 2));
				((AppCompatTextView) binding2.secondInputField).setTextColor(fragmentOwner.tabTint(intValue, 2));
				return;
			}
		}
	}
}
