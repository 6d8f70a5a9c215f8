/*
 * Opens the chat screen for one end user, taking the context, chat id, display name and profile
 * picture as its four arguments. It packs them as intent extras and starts the activity from the
 * order details fragment it was created with.
 */
package app.gigs;

import android.content.Context;
import android.content.Intent;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;

import app.orderdetails.OrderDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class OpenChatAction extends Lambda implements Function4 {
  public final OrderDetailsFragment fragment;

  public OpenChatAction(OrderDetailsFragment orderDetailsFragment) {
    super(4);
    this.fragment = orderDetailsFragment;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    Context context = (Context) obj;
    String endUserChatId = (String) obj2;
    String endUserFullName = (String) obj3;
    String endUserProfilePic = (String) obj4;
    // Only the name is null-checked; a null chat id or picture is still put into the intent.
    Intrinsics.checkNotNullParameter(endUserFullName, "userName");
    Intent intent = new Intent(context, ChatContainerActivity.class);
    intent.putExtra("end_user_chat_id", endUserChatId);
    intent.putExtra("end_user_full_name", endUserFullName);
    intent.putExtra("end_user_profile_pic", endUserProfilePic);
    intent.putExtra("end_user_type", 2);
    this.fragment.startActivity(intent, null);
    return Unit.INSTANCE;
  }
}
