/*
 * Sole button action for the result dialog when the seller has no chat id: it removes every
 * fragment above the dashboard in the questionnaire fragment's parent manager.
 */
package app.ordersummary;

import app.questionnaire.QuestionnaireHomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


public final class NavigateHomeFallbackAction extends FunctionReferenceImpl implements Function0 {
    public final QuestionnaireHomeFragment questionnaireFragment;

    public NavigateHomeFallbackAction(QuestionnaireHomeFragment questionnaireFragment) {
        super(0, NavigateHomeFallbackAction.class, "navigateHome",
                "invoke$navigateHome(Lcom/bravoria/client/ui/main/dashboard/home/questionnaire/QuestionnaireFragment;)V",
                0);
        this.questionnaireFragment = questionnaireFragment;
    }

    @Override
    public Object invoke() {
        // Does the same work as NavigateHomeAction; the two classes are used by different branches
        // of ResultBannerUpdater.
        ResultBannerUpdater.popChildFragments(this.questionnaireFragment);
        return Unit.INSTANCE;
    }

}
