package app.ui.observers;

import com.bravoria.client.ui.main.MainActivity;

import app.collections.k_2;

/**
 * Back action for the chats tab, built from the activity's hideBottomNav state.
 */
public final class ToggleMenuAction extends k_2 implements mh.a_2 {
	public final DashboardFragment fragment;

	@Override
	public Object e() {
		MainActivity mainActivityOf = DashboardFragment.mainActivityOf(this.fragment);
		Boolean hidden = DashboardFragment.mainActivityOf(this.fragment).getViewModel().hideBottomNav.d();
		// A null hideBottomNav counts as TRUE, so loading is switched off.
		mainActivityOf.setLoading(!(hidden == null ? Boolean.TRUE : hidden));
		return dh.k_2.a;
	}

	public ToggleMenuAction(DashboardFragment source) {
		super(0);
		this.fragment = source;
	}
}
