/*
 * Holds the two views of the order questions page. The root field here is named contentLayout, and
 * getRoot returns it; rvQuestions is the list inside it.
 */
package app.ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds fragment_order_questions: the questions page of the order details pager.
 */
public final class OrderQuestionsBinding {
    public final ConstraintLayout contentLayout;
    public final RecyclerView rvQuestions;

    public OrderQuestionsBinding(ConstraintLayout contentLayout, RecyclerView rvQuestions) {
        this.contentLayout = contentLayout;
        this.rvQuestions = rvQuestions;
    }

    public ConstraintLayout getRoot() {
        return this.contentLayout;
    }
}
