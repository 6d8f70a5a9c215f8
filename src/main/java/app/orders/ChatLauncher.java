/*
 * Opens ChatContainerActivity for a chat partner. invoke takes a Context, a chat ID, a user name
 * and a profile picture, puts them in the intent as extras with end_user_type 2, and starts the
 * activity from the OrderDetailsFragment it was built with. Only the user name is checked for
 * null; a null name throws before any intent is built.
 */
package app.orders;

import android.content.Context;
import android.content.Intent;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;


import app.orderdetails.OrderDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class ChatLauncher extends Lambda implements Function4 {
	public final OrderDetailsFragment chatFragment;

	@Override
	public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		Context context = (Context) obj;
		String str = (String) obj2;
		String str2 = (String) obj3;
		String str3 = (String) obj4;
		Intrinsics.checkNotNullParameter(str2, "userName");
		Intent intent = new Intent(context, ChatContainerActivity.class);
		intent.putExtra("end_user_chat_id", str);
		intent.putExtra("end_user_full_name", str2);
		intent.putExtra("end_user_profile_pic", str3);
		intent.putExtra("end_user_type", 2);
		this.chatFragment.startActivity(intent, null);
		return Unit.INSTANCE;
	}

	public ChatLauncher(OrderDetailsFragment orderDetailsFragment) {
		super(4);
		this.chatFragment = orderDetailsFragment;
	}
}
