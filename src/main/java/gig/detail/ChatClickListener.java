package gig.detail;

import android.content.Intent;
import android.view.View;

import app.model3.Gig;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;

import user.model.User;

public final class ChatClickListener extends nh.k_2 implements mh.l_2 {
    public final GigDetailFragment fragment;
    public ChatClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object a(Object arg) {
        String paramName = "it";
        nh.j_2.d(((View)arg), paramName);
        GigDetailFragment fragment = this.fragment;
        Gig gig = fragment.gigDetail;
        Intent intent = new Intent(fragment.q0(), ChatContainerActivity.class);
        User seller = gig.seller;
        // With no seller, the chat id and profile picture extras are put as null rather than left
        // out.
        intent.putExtra("end_user_chat_id", seller == null ? null : seller.chatId);
        StringBuilder builder = new StringBuilder();
        User firstNameSeller = gig.seller;
        // A missing first or last name becomes the text "null". For example, first name "Sam" with
        // no seller last name gives "Sam null".
        StringBuilder nameBuilder = builder.append(firstNameSeller == null ? null : firstNameSeller.firstName).append(' ');
        User lastNameSeller = gig.seller;
        intent.putExtra("end_user_full_name", nameBuilder.append(lastNameSeller == null ? null : lastNameSeller.lastName).toString());
        User picSeller = gig.seller;
        intent.putExtra("end_user_profile_pic", picSeller == null ? null : picSeller.profilePic);
        intent.putExtra("end_user_type", 2);
        dh.f_2[] pairs = new dh.f_2[2];
        // String.valueOf turns a null id or title into the text "null", so both pairs are always
        // present.
        String gigIdText = String.valueOf(gig.id);
        pairs[0] = new dh.f_2<>("gig_id", gigIdText);
        String titleText = String.valueOf(gig.title);
        pairs[1] = new dh.f_2<>("title", titleText);
        intent.putExtra("gig_reply", eh.l_2.D(pairs));
        fragment.E0(intent, null);
        return dh.k_2.a;
    }
}
