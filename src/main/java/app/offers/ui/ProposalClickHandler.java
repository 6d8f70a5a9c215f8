/*
 * Handles the two actions on an offer row in ProposalsFragment. A contact click opens
 * ChatContainerActivity with the seller's chat id, name and picture, plus a job_reply map built
 * from the fragment's job post. A profile click builds a SellerProfileFragment for the seller and
 * hands it to ScreenHelper, along with the main activity's content container and fragment manager.
 * Both read the fragment's state when the click happens.
 */
package app.offers.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.checkout.SellerProfileFragment;
import app.model.ProposalsModel;
import app.model.Seller;
import app.ui2.ScreenHelper;
import gig.detail.GigChatOpener;

import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity;


import java.util.Objects;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class ProposalClickHandler implements OfferAdapter.OfferActionListener {

    /**
     * The fragment whose job post and host activity each click reads.
     */
    public final ProposalsFragment fragment;

    public ProposalClickHandler(ProposalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactClick(ProposalsModel proposal) {
        Intrinsics.checkNotNullParameter(proposal, "item");
        ProposalsFragment proposalsFragment = fragment;
        KProperty[] delegatedProperties = ProposalsFragment.$$delegatedProperties;
        Objects.requireNonNull(proposalsFragment);
        Intent intent = new Intent(proposalsFragment.requireActivity(), ChatContainerActivity.class);
        Seller seller = proposal.seller;
        // With no seller, the chat id extra is put as null, and the picture below follows the same
        // rule.
        intent.putExtra("end_user_chat_id", seller == null ? null : seller.chatId);
        StringBuilder stringBuilder = new StringBuilder();
        Seller seller2 = proposal.seller;
        // The full name is the first and last name joined by a single space; a missing one is left
        // out.
        StringBuilder withFirstName = stringBuilder.append(seller2 == null || seller2.firstName == null ? "" : seller2.firstName).append(' ');
        Seller seller3 = proposal.seller;
        // trim drops the joining space when a part is missing. A first name of A with no last name
        // gives "A " and then "A", and with no seller at all the result is an empty string.
        intent.putExtra("end_user_full_name", withFirstName.append(seller3 == null || seller3.lastName == null ? "" : seller3.lastName).toString().trim());
        Seller seller4 = proposal.seller;
        intent.putExtra("end_user_profile_pic", seller4 == null ? null : seller4.profilePic);
        intent.putExtra("end_user_type", 2);
        Pair[] jobReply = new Pair[2];
        // If the id or title is null, String.valueOf puts the text null into the map instead of a
        // null value.
        String jobId = String.valueOf(proposalsFragment.proposal.id);
        jobReply[0] = new Pair<>("job_id", jobId);
        String title = String.valueOf(proposalsFragment.proposal.title);
        jobReply[1] = new Pair<>("title", title);
        intent.putExtra("job_reply", MapsKt.hashMapOf(jobReply));
        proposalsFragment.startActivity(intent, null);
    }

    @Override
    public void onProfileClick(ProposalsModel proposal) {
        Intrinsics.checkNotNullParameter(proposal, "item");
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        SellerProfileFragment.Factory companion = SellerProfileFragment.Companion;
        Seller seller = proposal.seller;
        Long sellerId;
        if (seller == null) {
            sellerId = null;
        } else {
            sellerId = seller.sellerId;
        }
        // When the seller or its id is missing, the click ends and nothing is shown.
        if (sellerId == null) {
            return;
        }
        SellerProfileFragment profileFragment = companion.newInstance(sellerId, 2);
        // The profile's onIdSelected callback is set to a GigChatOpener on that same profile
        // fragment before the fragment is handed on.
        profileFragment.onIdSelected = new GigChatOpener(profileFragment);
        // The container id and the fragment manager both come from the MainActivity that the
        // fragment's activity delegate returns.
        int containerId = fragment.getActivity$client_productionRelease().getBinding().flMainContent.getId();
        FragmentManager manager = fragment.getActivity$client_productionRelease().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, profileFragment, false, false, manager, containerId, false, null, 100);
    }
}
