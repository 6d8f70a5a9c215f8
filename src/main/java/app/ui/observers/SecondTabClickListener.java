/*
 * Click handler for the centre button: it leaves selectedTab unchanged and asks the hosting
 * MainActivity, reached through DashboardFragment.mainActivityOf, to show fragment 1.
 */
package app.ui.observers;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecondTabClickListener extends Lambda implements Function1 {
	public final DashboardFragment fragment;

	@Override
	public Object invoke(Object obj) {
		View it = (View) obj;
		Intrinsics.checkNotNullParameter(it, "it");
		DashboardFragment.mainActivityOf(this.fragment).showFragment(1);
		return Unit.INSTANCE;
	}

	public SecondTabClickListener(DashboardFragment source) {
		super(1);
		this.fragment = source;
	}
}
