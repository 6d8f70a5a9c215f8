package app.chat;

import android.view.View;

import com.bravoria.base.models.Message;
import mh.l_2;
import mh.p_2;
import app.collections.j_2;
import app.collections.k_2;

public final class MessageLongClickCallback extends k_2 implements l_2 {
	public final p_2<View, Message, dh.k_2> listener;
	public final Message message;

	/**
	 * Passes the long-pressed view and the bound message on to listener. A null listener makes
	 * this a no-op.
	 */
	@Override
	public Object a(Object obj) {
		View view = (View) obj;
		j_2.d(view, "it");
		p_2<View, Message, dh.k_2> function2 = this.listener;
		if (function2 != null) {
			function2.j(view, this.message);
		}
		return dh.k_2.a;
	}

	public MessageLongClickCallback(p_2<? super View, ? super Message, dh.k_2> function2, Message message) {
		super(1);
		this.listener = (p_2<View, Message, dh.k_2>) function2;
		this.message = message;
	}
}
