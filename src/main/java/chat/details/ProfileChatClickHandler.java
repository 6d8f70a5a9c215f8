/*
 * On a click, opens the chat partner's profile: it builds a SellerProfileFragment whose arguments
 * hold profile_chat_id from the chat fragment's endUserChatId and a type of 3, then replaces the
 * chat container with it through the parent fragment manager.
 */
package chat.details;

import android.view.View;

import com.bravoria.client.R;

import app.checkout.SellerProfileFragment;
import app.ui2.ScreenHelper;
import androidx.fragment.app.Fragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;

public final class ProfileChatClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public ProfileChatClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ScreenHelper instance = ScreenHelper.INSTANCE;
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        String str = chatDetailsFragment.endUserChatId;
        // endUserChatId must be set by now; a null throws NullPointerException and no screen
        // opens.
        Intrinsics.checkNotNull(str);
        // Unlike the userType-based handlers, this one always passes type 3, and it does not pause
        // audio first.
        Integer valueOf = 3;
        Intrinsics.checkNotNullParameter(str, "profileChatId");
        Fragment sellerProfileFragment = new SellerProfileFragment();
        sellerProfileFragment.setArguments(BundleKt.bundleOf(new Pair<>("profile_chat_id", str), new Pair<>("type", valueOf)));
        ScreenHelper.replaceFragmentWithDefaults(instance, sellerProfileFragment, false, false, chatDetailsFragment.getParentFragmentManager(), R.id.chat_container, false, null, 100);
        return Unit.INSTANCE;
    }
}
