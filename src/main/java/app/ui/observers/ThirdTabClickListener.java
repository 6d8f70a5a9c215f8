/*
 * Click handler for the third tab: each click calls selectTab(2), which updates selectedTab only
 * when it differs and so lets the observer show the ChatsFragment.
 */
package app.ui.observers;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThirdTabClickListener extends Lambda implements Function1 {
	public final DashboardFragment fragment;

	@Override
	public Object invoke(Object obj) {
		View it = (View) obj;
		Intrinsics.checkNotNullParameter(it, "it");
		this.fragment.selectTab(2);
		return Unit.INSTANCE;
	}

	public ThirdTabClickListener(DashboardFragment source) {
		super(1);
		this.fragment = source;
	}
}
