/*
 * Shows the questionnaire success dialog and supplies the navigation its buttons trigger. invoke
 * reads the order's seller from the summary fragment. With a chat id, the dialog offers a chat
 * button backed by NavigateChatAction and a home button backed by NavigateHomeAction. Without one,
 * it offers only a home button backed by NavigateHomeFallbackAction. Each of those actions calls
 * popChildFragments, which removes fragments from the parent stack down to the dashboard.
 */
package app.ordersummary;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentManager;

import app.core.RequestHeaders;
import app.filters.PendingCallbacks;
import app.questionnaire.QuestionnaireHomeFragment;
import app.ui.observers.DashboardFragment;
import app.ui2.DialogFactory;

import com.bravoria.client.R;

import java.util.List;


import user.model.User;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ResultBannerUpdater extends Lambda<Unit> implements Function0<Unit> {

    public final OrderSummaryFragment fragment;
    public final QuestionnaireHomeFragment questionnaireFragment;

    public ResultBannerUpdater(OrderSummaryFragment fragment, QuestionnaireHomeFragment questionnaireFragment) {
        super(0);
        this.fragment = fragment;
        this.questionnaireFragment = questionnaireFragment;
    }

    // Removes fragments from the top of the parent stack until the dashboard is reached
    public static void popChildFragments(QuestionnaireHomeFragment questionnaireFragment) {
        PendingCallbacks.runPendingActions();
        List<Fragment> fragments = questionnaireFragment.getParentFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "parentFragmentManager.fragments");
        // Walks from the most recently added fragment downward and stops at the first
        // DashboardFragment; with Dashboard, Summary and Questionnaire added in that order, it
        // removes Questionnaire and then Summary. If no DashboardFragment is present, every
        // fragment is removed, including the questionnaire fragment itself.
        for (Fragment child : CollectionsKt.reversed(fragments)) {
            if (child instanceof DashboardFragment) {
                break;
            }
            FragmentManager manager = questionnaireFragment.getParentFragmentManager();
            // Each removal is a separate commit that runs asynchronously, while the loop walks a
            // reversed copy of the list read at the start.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(child);
            transaction.commit();
        }
    }

    @Override
    public Unit invoke() {
        Resources resources = RequestHeaders.getCurrentResources();
        String homeLabel = "";
        String message;
        // With no current resources, the message falls back to an empty string.
        if (resources == null
                || (message = resources.getString(R.string.questionnaire_success_msg)) == null) {
            message = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        // A null seller gives a null chatId, which selects the home-only dialog below.
        User user = this.fragment.packageInfo.seller;
        String chatId;
        if (user == null) {
            chatId = null;
        } else {
            chatId = user.chatId;
        }
        // Null first or last names are dropped before joining with a space. A first name Sam with
        // no last name gives Sam, and a null seller gives an empty string; limit -1 means no
        // truncation.
        String fullName = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{user == null ? null : user.firstName,
                user == null ? null : user.lastName}), " ", "", "", -1, "...", null);
        User user2 = this.fragment.packageInfo.seller;
        // profilePic stays null when the seller is missing and is passed on as is.
        String profilePic = user2 == null ? null : user2.profilePic;
        DialogFactory dialogFactory;
        Integer icon;
        Integer primaryColor;
        Context context;
        String primaryText;
        Integer primaryTextColor;
        Function0 primaryAction;
        int defaultsMask;
        Integer secondaryColor;
        Integer secondaryTextColor;
        NavigateHomeAction secondaryAction;
        // Chat branch: a primary chat button and a secondary home button, both with white text.
        if (chatId != null) {
            dialogFactory = DialogFactory.INSTANCE;
            context = this.questionnaireFragment.requireContext();
            Resources chatResources = RequestHeaders.getCurrentResources();
            if (chatResources == null || (primaryText = chatResources.getString(R.string.btn_chat)) == null) {
                primaryText = "";
            }
            Resources homeResources = RequestHeaders.getCurrentResources();
            if (homeResources != null) {
                String homeText = homeResources.getString(R.string.btn_home);
                if (homeText != null) {
                    homeLabel = homeText;
                }
            }
            icon = R.drawable.ic_checked_checkbox;
            primaryColor = R.color.chat_btn_color;
            primaryTextColor = R.color.white;
            NavigateChatAction chatAction = new NavigateChatAction(this.fragment, this.questionnaireFragment,
                    chatId, fullName, profilePic);
            secondaryColor = R.color.home_btn_color;
            secondaryTextColor = R.color.white;
            secondaryAction = new NavigateHomeAction(this.questionnaireFragment);
            primaryAction = chatAction;
            defaultsMask = 16406;
        } else {
            dialogFactory = DialogFactory.INSTANCE;
            context = this.questionnaireFragment.requireContext();
            icon = R.drawable.ic_checked_checkbox;
            Resources homeResources = RequestHeaders.getCurrentResources();
            if (homeResources != null) {
                String homeText = homeResources.getString(R.string.btn_home);
                if (homeText != null) {
                    homeLabel = homeText;
                }
            }
            primaryColor = R.color.home_btn_color;
            primaryTextColor = R.color.white;
            NavigateHomeFallbackAction homeAction = new NavigateHomeFallbackAction(this.questionnaireFragment);
            // In the home-only branch the home label becomes the primary text, and homeLabel, the
            // secondary colours and the secondary action are all null.
            primaryText = homeLabel;
            homeLabel = null;
            secondaryColor = null;
            secondaryTextColor = null;
            secondaryAction = null;
            primaryAction = homeAction;
            defaultsMask = 31766;
        }
        // Both boolean arguments are false, and defaultsMask tells the helper which of the
        // remaining parameters take their default values.
        DialogFactory.showResponseDialog$default(dialogFactory, context, null, null, builder, false, icon, primaryText, primaryColor,
                primaryTextColor, primaryAction, homeLabel, secondaryColor, secondaryTextColor, secondaryAction,
                false, defaultsMask);
        return Unit.INSTANCE;
    }
}
