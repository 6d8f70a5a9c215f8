/*
 * Click handler that opens a new language bottom sheet in the fragment's child fragment manager.
 * Its selection callback gets both the sheet and the fragment, so a pick can be saved on the
 * sheet's scope and applied through the fragment.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.view.View;

import app.dialog2.BottomSheetPickerLanguage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Show bottom sheet with all available languages to select
 */
public final class LanguagePickerClick extends Lambda<Unit> implements Function1<View, Unit> {
	public final ProfileFragment fragment;

	@Override
	public Unit invoke(View it) {
		BottomSheetPickerLanguage picker = new BottomSheetPickerLanguage();
		ProfileFragment fragment = this.fragment;
		// Assigned before show, so the callback exists by the time a language can be picked.
		picker.onLanguageSelected = new LanguageSelectedListener(picker, fragment);
		picker.show(fragment.getChildFragmentManager(), BottomSheetPickerLanguage.TAG);
		return Unit.INSTANCE;
	}

	public LanguagePickerClick(ProfileFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
