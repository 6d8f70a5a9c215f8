/*
 * Click handler for the first tab: each click calls selectTab(0), which updates selectedTab only
 * when it is not already 0 and so lets the observer show that tab.
 */
package app.ui.observers;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstTabClickListener extends Lambda implements Function1 {
	public final DashboardFragment fragment;

	@Override
	public Object invoke(Object obj) {
		View it = (View) obj;
		Intrinsics.checkNotNullParameter(it, "it");
		this.fragment.selectTab(0);
		return Unit.INSTANCE;
	}

	public FirstTabClickListener(DashboardFragment source) {
		super(1);
		this.fragment = source;
	}
}
