/*
 * One click handler class serves both choice question kinds, selected by mode: mode 0 toggles a
 * choice in a multiple-choice question's answer list, and mode 1 makes the clicked choice the
 * single answer of a single-choice question. QuestionnaireAdapter builds one instance per choice
 * row with that row's Choice, localized Resources and row binding. On click it updates the owning
 * holder's question and redraws the row's check icon. The two constructors differ only in argument
 * order, and that order is what sets the mode.
 */
package app.questionnaire;

import android.content.res.Resources;
import android.view.View;

import common.ChoiceItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generic choice item's {@link View.OnClickListener}
 */
public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * 0 from the MultipleChoiceViewHolder constructor, 1 from the SingleChoiceViewHolder one;
     * onClick casts owner according to it.
     */
    public final int mode;

    public final Object owner;

    public final Choice choice;
    public final Resources resources;
    public final ChoiceItemBinding choiceBinding;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MultipleChoiceViewHolder owner = (MultipleChoiceViewHolder) this.owner;

                Intrinsics.checkNotNullParameter(owner, "this$0");

                Intrinsics.checkNotNullParameter(this.choice, "$choice");

                Intrinsics.checkNotNullParameter(this.resources, "$resources");

                Intrinsics.checkNotNullParameter(this.choiceBinding, "$choiceBinding");

                // Membership uses Choice.equals, so a stored choice with equal id and text counts
                // as selected; a selected choice loses one matching entry and is shown unchecked,
                // otherwise it is appended and shown checked.
                if (owner.getQuestion().answer.contains(this.choice)) {
                    owner.getQuestion().answer.remove(this.choice);
                    owner.showUnchecked(this.resources, this.choiceBinding);

                    break;
                }

                // Add a new item to answers set and set up it
                owner.getQuestion().answer.add(this.choice);
                owner.showChecked(this.resources, this.choiceBinding);

                break;

            default:
                SingleChoiceViewHolder isBound = (SingleChoiceViewHolder) this.owner;

                Intrinsics.checkNotNullParameter(isBound, "this$0");

                Intrinsics.checkNotNullParameter(this.resources, "$resources");

                Intrinsics.checkNotNullParameter(this.choice, "$choice");

                Intrinsics.checkNotNullParameter(this.choiceBinding, "$choiceBinding");

                // Uncheck the previously selected choice
                ChoiceItemBinding checkBinding = isBound.checkBinding;

                // checkBinding is null until some row has been checked, so the first click has
                // nothing to uncheck; clicking the row that is already checked unchecks and then
                // rechecks it, leaving it selected.
                if (checkBinding != null) {
                    isBound.bindUnchecked(this.resources, checkBinding);
                }

                isBound.getQuestion().answer = this.choice;
                isBound.checkBinding = this.choiceBinding;

                isBound.bindChecked(this.resources, this.choiceBinding);

                break;
        }
    }

    public ChoiceClickListener(
            MultipleChoiceViewHolder owner,
            Choice choice,
            Resources resources,
            ChoiceItemBinding choiceBinding
    ) {
        this.mode = 0;

        this.owner = owner;
        this.choice = choice;
        this.resources = resources;
        this.choiceBinding = choiceBinding;
    }

    public ChoiceClickListener(
            SingleChoiceViewHolder owner,
            Resources resources,
            Choice choice,
            ChoiceItemBinding choiceBinding
    ) {
        this.mode = 1;

        this.owner = owner;
        this.resources = resources;
        this.choice = choice;
        this.choiceBinding = choiceBinding;
    }
}
