/*
 * Home-button action for the chat variant of the result dialog: it removes every fragment above
 * the dashboard in the questionnaire fragment's parent manager.
 */
package app.ordersummary;

import app.questionnaire.QuestionnaireHomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


public final class NavigateHomeAction extends FunctionReferenceImpl implements Function0 {

    public final QuestionnaireHomeFragment questionnaireFragment;

    public NavigateHomeAction(QuestionnaireHomeFragment questionnaireFragment) {
        // The name and signature passed here are reference metadata only; invoke does the work
        // directly.
        super(0, NavigateHomeAction.class, "navigateHome",
                "invoke$navigateHome(Lcom/bravoria/client/ui/main/dashboard/home/questionnaire/QuestionnaireFragment;)V",
                0);
        this.questionnaireFragment = questionnaireFragment;
    }

    @Override
    public Object invoke() {
        ResultBannerUpdater.popChildFragments(this.questionnaireFragment);
        return Unit.INSTANCE;
    }


}
