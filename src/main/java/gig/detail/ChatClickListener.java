/*
 * Handles taps on the chat label by opening ChatContainerActivity for the current gig. It reads
 * fragment.gigDetail and copies the seller's chat id, trimmed full name and profile picture into
 * Intent extras. It sets end_user_type to 2 and adds a gig_reply map holding the gig's id and
 * title as strings.
 */
package gig.detail;

import android.content.Intent;
import android.view.View;

import app.model3.Gig;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;

import user.model.User;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatClickListener extends Lambda implements Function1 {
    public final GigDetailFragment fragment;
    public ChatClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object arg) {
        String paramName = "it";
        Intrinsics.checkNotNullParameter(((View)arg), paramName);
        GigDetailFragment fragment = this.fragment;
        Gig gig = fragment.gigDetail;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Intent intent = new Intent(fragment.requireActivity(), ChatContainerActivity.class);
        User seller = gig.seller;
        // A null seller still adds the key, with a null value.
        intent.putExtra("end_user_chat_id", seller == null ? null : seller.chatId);
        StringBuilder builder = new StringBuilder();
        User firstNameSeller = gig.seller;
        // A missing first or last name is left out. For example, first name "Sam" with
        // no seller last name gives "Sam".
        StringBuilder nameBuilder = builder.append(firstNameSeller == null || firstNameSeller.firstName == null ? "" : firstNameSeller.firstName).append(' ');
        User lastNameSeller = gig.seller;
        // trim drops the joining space when one part is empty. With neither name present the extra
        // is the empty string, not null.
        intent.putExtra("end_user_full_name", nameBuilder.append(lastNameSeller == null || lastNameSeller.lastName == null ? "" : lastNameSeller.lastName).toString().trim());
        User picSeller = gig.seller;
        intent.putExtra("end_user_profile_pic", picSeller == null ? null : picSeller.profilePic);
        intent.putExtra("end_user_type", 2);
        Pair[] pairs = new Pair[2];
        // String.valueOf turns a null id or title into the text "null", so both map entries are
        // always present.
        String gigIdText = String.valueOf(gig.id);
        pairs[0] = new Pair<>("gig_id", gigIdText);
        String titleText = String.valueOf(gig.title);
        pairs[1] = new Pair<>("title", titleText);
        // hashMapOf returns a java.util.HashMap, which is Serializable, so the map can travel as
        // an Intent extra.
        intent.putExtra("gig_reply", MapsKt.hashMapOf(pairs));
        fragment.startActivity(intent, null);
        return Unit.INSTANCE;
    }
}
