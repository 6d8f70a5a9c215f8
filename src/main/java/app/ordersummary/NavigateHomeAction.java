package app.ordersummary;

import app.questionnaire.QuestionnaireHomeFragment;

import app.collections.j_2;

/**
 * Home button action in the chat variant of the dialog. It only pops the fragments above the
 * dashboard and opens no new screen.
 */
public final class NavigateHomeAction extends nh.i_2 implements mh.a_2 {

    public final QuestionnaireHomeFragment questionnaireFragment;

    public NavigateHomeAction(QuestionnaireHomeFragment questionnaireFragment) {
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
