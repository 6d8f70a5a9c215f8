/*
 * Opens a different screen from the chat options control depending on SessionState.userType. For
 * type 2 it shows a CreateMelsaVoFragment sheet for the chat partner and wires its result to
 * MelsaVoSubmitHandler, which sends the gig through the chat fragment. For type 3 it replaces the
 * chat container with the active orders for that seller. Any other value, null included, only
 * pauses audio.
 */
package chat.details;

import android.view.View;

import com.bravoria.client.R;

import app.orders.ActiveOrdersFragment;
import app.pref2.SessionState;
import app.ui2.ScreenHelper;
import melsavo.CreateMelsaVoFragment;
import androidx.fragment.app.Fragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;

public final class ChatOptionsClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public ChatOptionsClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.fragment.pauseAudio();
        Integer num = SessionState.userType;
        String str = "";
        // Reading num.intValue() after the null test avoids unboxing a null userType.
        if (num != null && num.intValue() == 2) {
            // User type 2: open the custom gig sheet for this chat partner
            ChatDetailsFragment chatDetailsFragment = this.fragment;
            String endUserChatId = chatDetailsFragment.endUserChatId;
            // Here endUserChatId must be set; a null throws NullPointerException before the sheet
            // is built.
            Intrinsics.checkNotNull(endUserChatId);
            Intrinsics.checkNotNullParameter(endUserChatId, "endUserId");
            CreateMelsaVoFragment createMelsaVoFragment = new CreateMelsaVoFragment();
            createMelsaVoFragment.setArguments(BundleKt.bundleOf(new Pair<>("endUserId", endUserChatId)));
            // When the sheet reports a filled-in gig, this handler launches the send in the
            // sheet's scope.
            createMelsaVoFragment.onGigCreated = new MelsaVoSubmitHandler(createMelsaVoFragment, chatDetailsFragment);
            createMelsaVoFragment.show(chatDetailsFragment.getChildFragmentManager(), "");
        } else {
            Integer num2 = SessionState.userType;
            if (num2 != null && num2.intValue() == 3) {
                // User type 3: show the active orders with this seller
                ScreenHelper instance = ScreenHelper.INSTANCE;
                String sellerChatId = this.fragment.endUserChatId;
                // Unlike the type 2 branch, a missing chat id is passed on as an empty string
                // rather than failing.
                if (sellerChatId != null) {
                    str = sellerChatId;
                }
                Intrinsics.checkNotNullParameter(str, "sellerChatId");
                Fragment activeOrdersFragment = new ActiveOrdersFragment();
                activeOrdersFragment.setArguments(BundleKt.bundleOf(new Pair<>("seller_chat_id", str)));
                ScreenHelper.replaceFragmentWithDefaults(instance, activeOrdersFragment, false, false, this.fragment.getParentFragmentManager(), R.id.chat_container, false, null, 100);
            }
        }
        return Unit.INSTANCE;
    }
}
