/*
 * Reports each finished edit of a text field to a callback as the full text and its length. The
 * before and during hooks do nothing.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextChangeWatcher implements TextWatcher
{
	public final Function2<String, Integer, Unit> listener;

	@SuppressWarnings("unchecked")
	public TextChangeWatcher(Function2<? super String, ? super Integer, Unit> listener) {
		this.listener = (Function2<String, Integer, Unit>) listener;
	}

	@Override
	public void afterTextChanged(Editable afterString) {
		// The whole current text is sent, not the changed span, so typing "hi" gives ("h", 1) and
		// then ("hi", 2).
		listener.invoke(String.valueOf(afterString), String.valueOf(afterString).length());
	}

	@Override
	public void beforeTextChanged(CharSequence afterString, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence beforeString, int start, int before, int after) {}
}
