package app.ui.observers;

import android.view.View;

import mh.l_2;

import app.collections.j_2;
import app.collections.k_2;

/**
 * Click on tab 2. Like tab 0 it goes through selectTab, so repeats are ignored.
 */
public final class ThirdTabClickListener extends k_2 implements l_2 {
	public final DashboardFragment fragment;

	@Override
	public Object a(Object obj) {
		View it = (View) obj;
		j_2.d(it, "it");
		this.fragment.selectTab(2);
		return dh.k_2.a;
	}

	public ThirdTabClickListener(DashboardFragment source) {
		super(1);
		this.fragment = source;
	}
}
