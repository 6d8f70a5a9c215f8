/*
 * No-argument callback that starts the fragment's modal dialog controller animating in;
 * ShowLanguageDialogClick sets it as the password sheet's onResult.
 */
package app.client.settings;

import settings.ProfileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda<Unit> implements Function0<Unit> {
	public final ProfileFragment fragment;

	@Override
	public Unit invoke() {
		fragment.modalDialogController.animateIn();
		return Unit.INSTANCE;
	}

	public ResetAction(ProfileFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
