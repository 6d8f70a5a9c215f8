package app.dialog2;

import android.app.Dialog;

import app.language.Language;
import mh.l_2;
import app.collections.k_2;

public final class DialogDismissAction extends k_2 implements l_2 {
	public final DialogHostFragment host;

	@Override
	public Object a(Object obj) {
		Language language = (Language) obj;
		l_2 function1 = this.host.listener;
		// The listener, when set, receives the chosen language before the dialog is dismissed.
		// Either may be null and is then skipped.
		if (function1 != null) {
			function1.a(language);
		}
		Dialog dialog = this.host.dialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		return dh.k_2.a;
	}

	public DialogDismissAction(DialogHostFragment dialogHostFragment) {
		super(1);
		this.host = dialogHostFragment;
	}
}
