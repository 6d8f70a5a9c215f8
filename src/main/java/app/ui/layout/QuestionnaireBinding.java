/*
 * Holds the questionnaire screen views that the caller passes in, including two guidelines, two
 * barriers and the header view, and exposes the root through getRoot. Nothing here looks views up,
 * so each field is whatever the caller supplied.
 */
package app.ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the questionnaire screen (fragment_questionnaire). clRoot is the list of questions.
 */
public final class QuestionnaireBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnSubmit;
    public final RecyclerView clRoot;
    public final Guideline guidelineBottom;
    public final Barrier barrierHeader;
    public final Guideline guidelineTop;
    public final Barrier barrierSubmit;
    public final AppCompatTextView tvTitle;
    public final View viewHeader;
    /** The top and bottom guidelines again, under the names of the card-row binding shape. */
    public final Guideline badge;
    public final Guideline titleView;

    public QuestionnaireBinding(ConstraintLayout root, AppCompatTextView btnSubmit, RecyclerView clRoot,
            Guideline guidelineBottom, Barrier barrierHeader, Guideline guidelineTop, Barrier barrierSubmit,
            AppCompatTextView tvTitle, View viewHeader) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.clRoot = clRoot;
        this.guidelineBottom = guidelineBottom;
        this.barrierHeader = barrierHeader;
        this.guidelineTop = guidelineTop;
        this.barrierSubmit = barrierSubmit;
        this.tvTitle = tvTitle;
        this.viewHeader = viewHeader;
        // The aliases copy the arguments, so badge is the same Guideline object as guidelineTop,
        // and titleView is the same as guidelineBottom. Moving the guideline under one name moves
        // it under the other.
        this.badge = guidelineTop;
        this.titleView = guidelineBottom;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
