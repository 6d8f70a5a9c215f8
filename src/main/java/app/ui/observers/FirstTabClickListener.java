package app.ui.observers;

import android.view.View;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

/**
 * Click on tab 0. selectTab ignores a repeat of the current tab.
 */
public final class FirstTabClickListener extends k_2 implements l_2 {
	public final DashboardFragment fragment;

	@Override
	public Object a(Object obj) {
		View it = (View) obj;
		j_2.d(it, "it");
		this.fragment.selectTab(0);
		return dh.k_2.a;
	}

	public FirstTabClickListener(DashboardFragment source) {
		super(1);
		this.fragment = source;
	}
}
