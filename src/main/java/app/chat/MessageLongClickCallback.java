/*
 * Function1 adapter that pairs each view it is invoked with and the message stored at
 * construction, then hands both to the listener if one was given.
 */
package app.chat;

import android.view.View;

import com.bravoria.base.models.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageLongClickCallback extends Lambda implements Function1 {
	public final Function2<View, Message, Unit> listener;
	public final Message message;

	@Override
	public Object invoke(Object obj) {
		View view = (View) obj;
		// A null view fails this check and throws before the listener is consulted.
		Intrinsics.checkNotNullParameter(view, "it");
		Function2<View, Message, Unit> function2 = this.listener;
		if (function2 != null) {
			function2.invoke(view, this.message);
		}
		return Unit.INSTANCE;
	}

	public MessageLongClickCallback(Function2<? super View, ? super Message, Unit> function2, Message message) {
		super(1);
		this.listener = (Function2<View, Message, Unit>) function2;
		this.message = message;
	}
}
