/*
 * Handles the language picked in the sheet and ignores null. Otherwise it starts saveLanguage in a
 * coroutine on the picker's scope, then applies some locales at once without waiting for the save.
 */
package app.client.settings;

import settings.ProfileFragment;
import app.base.BaseActivity;
import app.model.Language;
import app.dialog2.BottomSheetPickerLanguage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Save current language to the preferences and apply it to the activity
 */
public final class LanguageSelectedListener extends Lambda<Unit> implements Function1<Language, Unit> {
	public final BottomSheetPickerLanguage picker;
	public final ProfileFragment fragment;

	@Override
	public Unit invoke(Language language) {
		if (language != null) {
			BottomSheetPickerLanguage picker = this.picker;
			ProfileFragment fragment = this.fragment;
			// launch does not block, so the locale change below can happen before the save
			// completes.
			kotlinx.coroutines.BuildersKt.launch(picker.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveLanguageSuspendKt.saveLanguage(language, continuation));
			String code = language.code;
			// A language with a null code is still saved, but no locale is applied.
			if (code != null) {
				// only these locales are applied directly
				if (code.equals("ar") || code.equals("en") || code.equals("tr")) {
					((BaseActivity) fragment.bindingDelegate.getValue(fragment, ProfileFragment.$$delegatedProperties[0])).applyLocale(language.code);
				}
			}
		}
		return Unit.INSTANCE;
	}

	public LanguageSelectedListener(BottomSheetPickerLanguage picker, ProfileFragment fragment) {
		super(1);
		this.picker = picker;
		this.fragment = fragment;
	}
}
