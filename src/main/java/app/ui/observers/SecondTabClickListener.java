package app.ui.observers;

import android.view.View;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

/**
 * The middle button bypasses selectTab, so selectedTab and the tab tints stay as they are.
 */
public final class SecondTabClickListener extends k_2 implements l_2 {
	public final DashboardFragment fragment;

	@Override
	public Object a(Object obj) {
		View it = (View) obj;
		j_2.d(it, "it");
		DashboardFragment.mainActivityOf(this.fragment).showFragment(1);
		return dh.k_2.a;
	}

	public SecondTabClickListener(DashboardFragment source) {
		super(1);
		this.fragment = source;
	}
}
