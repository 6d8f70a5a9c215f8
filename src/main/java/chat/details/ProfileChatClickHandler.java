package chat.details;

import android.view.View;

import com.bravoria.client.R;

import app.checkout.SellerProfileFragment;
import app.ui2.ScreenHelper;

/**
 * Opens the partner's profile in place of the chat within chat_container.
 */
public final class ProfileChatClickHandler extends nh.k_2 implements mh.l_2 {
    public final ChatDetailsFragment fragment;

    public ProfileChatClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object a(Object obj) {
        nh.j_2.d((View) obj, "it");
        ScreenHelper instance = ScreenHelper.INSTANCE;
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        String str = chatDetailsFragment.endUserChatId;
        // endUserChatId has to be set before this click. It is passed on as "profile_chat_id".
        nh.j_2.b(str);
        // "type" is always 3 for this entry point and is stored boxed, next to the id, in the
        // bundle.
        Integer valueOf = 3;
        nh.j_2.d(str, "profileChatId");
        androidx.fragment.app.n_2 sellerProfileFragment = new SellerProfileFragment();
        sellerProfileFragment.y0(e.d_2.a(new dh.f_2<>("profile_chat_id", str), new dh.f_2<>("type", valueOf)));
        ScreenHelper.replaceFragment$default(instance, sellerProfileFragment, false, false, chatDetailsFragment.E(), R.id.chat_container, false, null, 100);
        return dh.k_2.a;
    }
}
