/*
 * Chat-button action for the result dialog: it clears the fragments above the dashboard, then
 * after one second opens the chat screen with the seller's details.
 */
package app.ordersummary;

import android.os.Handler;

import app.questionnaire.QuestionnaireHomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


public final class NavigateChatAction extends FunctionReferenceImpl implements Function0 {

    public final OrderSummaryFragment fragment;
    public final QuestionnaireHomeFragment questionnaireFragment;
    public final String chatId;
    public final String userName;
    public final String profilePic;


    public NavigateChatAction(OrderSummaryFragment fragment,
                              QuestionnaireHomeFragment questionnaireFragment,
                              String chatId,
                              String userName,
                              String profilePic) {
        // The arity 0, owner class, name and signature string are metadata for the
        // function-reference base class and do not affect what invoke does.
        super(0, NavigateChatAction.class, "navigateChat",
                "invoke$navigateChat(Lcom/bravoria/client/ui/main/dashboard/home/order_summary/OrderSummaryFragment;Lcom/bravoria/client/ui/main/dashboard/home/questionnaire/QuestionnaireFragment;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                0);
        this.fragment = fragment;
        this.questionnaireFragment = questionnaireFragment;
        this.chatId = chatId;
        this.userName = userName;
        this.profilePic = profilePic;
    }

    @Override
    public Object invoke() {
        // Fragments are removed first, with asynchronous commits; the chat screen starts only
        // after the delayed post.
        ResultBannerUpdater.popChildFragments(questionnaireFragment);
        Handler handle = this.fragment.mainHandler;
        // The summary fragment's mainHandler must be set before the dialog button is pressed, or
        // this throws UninitializedPropertyAccessException.
        if (handle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }

        MultiTaskRunnable runnable = new MultiTaskRunnable(questionnaireFragment, chatId, userName, profilePic);

        // After a 1000 ms delay, MultiTaskRunnable runs on the handler's thread.
        handle.postDelayed(runnable, 1000L);

        return Unit.INSTANCE;
    }

}
