package app.ui.observers;

import com.bravoria.client.ui.main.MainActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Back action for the chats tab, built from the activity's menuVisible state.
 */
public final class ToggleMenuAction extends Lambda implements Function0 {
	public final DashboardFragment fragment;

	@Override
	public Object invoke() {
		MainActivity mainActivityOf = DashboardFragment.mainActivityOf(this.fragment);
		Boolean hidden = DashboardFragment.mainActivityOf(this.fragment).getViewModel().menuVisible.getValue();
		// A null menuVisible counts as TRUE, so loading is switched off.
		mainActivityOf.setLoading(!(hidden == null ? Boolean.TRUE : hidden));
		return Unit.INSTANCE;
	}

	public ToggleMenuAction(DashboardFragment source) {
		super(0);
		this.fragment = source;
	}
}
