/*
 * Holds the dashboard's selected tab index in selectedTab, starting at 0, so the first observer to
 * attach receives 0 and the first tab's fragment is shown.
 */
package app.ui.observers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;


public final class DashboardViewModel extends AndroidViewModel {
	public MutableLiveData<Integer> selectedTab;

	public DashboardViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "app");
		MutableLiveData<Integer> live = new MutableLiveData<>();
		live.setValue(Integer.valueOf(0));
		selectedTab = live;
	}
}
