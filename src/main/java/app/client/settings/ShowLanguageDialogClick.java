/*
 * Opens a new ChangePasswordSheet in the fragment's child fragment manager and sets a ResetAction
 * as its onResult, so the sheet's result makes the fragment's modal dialog animate in.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.view.View;

import app.changepassword.ChangePasswordSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Show bottom sheet for changing the password
 */
public final class ShowLanguageDialogClick extends Lambda<Unit> implements Function1<View, Unit> {
	public final ProfileFragment fragment;

	@Override
	public Unit invoke(View it) {
		ChangePasswordSheet sheet = new ChangePasswordSheet();
		ProfileFragment fragment = this.fragment;
		sheet.onResult = new ResetAction(fragment);
		sheet.show(fragment.getChildFragmentManager(), ChangePasswordSheet.TAG);
		return Unit.INSTANCE;
	}

	public ShowLanguageDialogClick(ProfileFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
