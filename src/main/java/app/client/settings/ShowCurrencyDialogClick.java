/*
 * Opens a new ChangePersonalDetailsSheet in the fragment's child fragment manager with a
 * ResetClickAction as its dialogCallback, so when the sheet calls back, the fragment's modal
 * dialog controller animates in.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.view.View;

import app.profile.details.ChangePersonalDetailsSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Show bottom sheet for changing the personal details
 */
public final class ShowCurrencyDialogClick extends Lambda<Unit> implements Function1<View, Unit> {
	public final ProfileFragment fragment;

	@Override
	public Unit invoke(View it) {
		ChangePersonalDetailsSheet sheet = new ChangePersonalDetailsSheet();
		ProfileFragment fragment = this.fragment;
		sheet.dialogCallback = new ResetClickAction(fragment);
		sheet.show(fragment.getChildFragmentManager(), ChangePersonalDetailsSheet.TAG);
		return Unit.INSTANCE;
	}

	public ShowCurrencyDialogClick(ProfileFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
