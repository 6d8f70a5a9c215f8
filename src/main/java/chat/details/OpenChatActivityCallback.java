/*
 * Starts ChatContainerActivity from the order details screen, passing the chat partner's id, name
 * and picture as extras together with a partner type derived from the current user's type.
 */
package chat.details;

import android.content.Context;
import android.content.Intent;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;

import app.orderdetails.OrderDetailsFragment;
import app.pref2.SessionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenChatActivityCallback extends Lambda implements Function4 {
    public final OrderDetailsFragment fragment;

    public OpenChatActivityCallback(OrderDetailsFragment orderDetailsFragment) {
        super(4);
        this.fragment = orderDetailsFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Context context = (Context) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        // Only the name is checked for null; the id and picture are stored as given, null
        // included.
        Intrinsics.checkNotNullParameter(str2, "userName");
        Intent intent = new Intent(context, ChatContainerActivity.class);
        intent.putExtra("end_user_chat_id", str);
        intent.putExtra("end_user_full_name", str2);
        intent.putExtra("end_user_profile_pic", str3);
        Integer num = SessionState.userType;
        // A userType of 2 gives partner type 3; any other value, including null or 3, gives 2.
        intent.putExtra("end_user_type", (num == null || num.intValue() != 2) ? 2 : 3);
        this.fragment.startActivity(intent, null);
        return Unit.INSTANCE;
    }
}
