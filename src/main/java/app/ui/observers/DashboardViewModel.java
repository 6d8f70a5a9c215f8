package app.ui.observers;

import android.app.Application;

import androidx.lifecycle.r_2;

import app.collections.j_2;

/**
 * selectedTab starts at 0, so the first observation builds HomeFragment.
 */
public final class DashboardViewModel extends androidx.lifecycle.a_2 {
	public r_2<Integer> selectedTab;

	public DashboardViewModel(Application application) {
		super(application);
		j_2.d(application, "app");
		r_2<Integer> live = new r_2<>();
		live.i(Integer.valueOf(0));
		selectedTab = live;
	}
}
