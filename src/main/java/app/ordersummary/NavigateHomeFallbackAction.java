package app.ordersummary;

import app.questionnaire.QuestionnaireHomeFragment;

import app.collections.j_2;

/**
 * Primary action when the user has no chat id. It performs the same pop as NavigateHomeAction.
 */
public final class NavigateHomeFallbackAction extends nh.i_2 implements mh.a_2 {
    public final QuestionnaireHomeFragment questionnaireFragment;

    public NavigateHomeFallbackAction(QuestionnaireHomeFragment questionnaireFragment) {
        super(0, j_2.a_2.class, "navigateHome",
                "invoke$navigateHome(Lcom/bravoria/client/ui/main/dashboard/home/questionnaire/QuestionnaireFragment;)V",
                0);
        this.questionnaireFragment = questionnaireFragment;
    }

    @Override
    public Object e() {
        ResultBannerUpdater.popChildFragments(this.questionnaireFragment);
        return dh.k_2.a;
    }

}
