/*
 * No-argument callback that starts the fragment's modal dialog controller animating in;
 * ShowCurrencyDialogClick sets it as the personal details sheet's dialogCallback.
 */
package app.client.settings;

import settings.ProfileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetClickAction extends Lambda<Unit> implements Function0<Unit> {
	public final ProfileFragment fragment;

	@Override
	public Unit invoke() {
		fragment.modalDialogController.animateIn();
		return Unit.INSTANCE;
	}

	public ResetClickAction(ProfileFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
