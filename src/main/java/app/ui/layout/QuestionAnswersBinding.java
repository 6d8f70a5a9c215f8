/*
 * Holds one question card: the question and answers TextViews under a CardView root. variant is
 * stored as passed, and the constructor does no lookup or checking of its own.
 */
package app.ui.layout;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * One question with its answers (viewholder_question_answers).
 */
public final class QuestionAnswersBinding {
    public final int variant;
    public final CardView root;
    public final TextView tvAnswers;
    public final TextView tvQuestion;

    public QuestionAnswersBinding(CardView root, TextView tvAnswers, TextView tvQuestion, int variant) {
        this.variant = variant;
        this.root = root;
        this.tvAnswers = tvAnswers;
        this.tvQuestion = tvQuestion;
    }

    public CardView getRoot() {
        return this.root;
    }
}
