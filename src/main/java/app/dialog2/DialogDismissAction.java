/*
 * Callback for a picked Language: passes it to the host's onLanguageSelected if set, then
 * dismisses the host's dialog if one exists, so the selection is delivered before the dialog
 * closes.
 */
package app.dialog2;

import android.app.Dialog;

import app.model.Language;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function1 {
	public final BottomSheetPickerLanguage host;

	@Override
	public Object invoke(Object obj) {
		Language language = (Language) obj;
		Function1 function1 = this.host.onLanguageSelected;
		if (function1 != null) {
			function1.invoke(language);
		}
		Dialog dialog = this.host.getDialog();
		if (dialog != null) {
			dialog.dismiss();
		}
		return kotlin.Unit.INSTANCE;
	}

	public DialogDismissAction(BottomSheetPickerLanguage dialogHostFragment) {
		super(1);
		this.host = dialogHostFragment;
	}
}
