/*
 * Holds one multiple-choice card: the binding of its views and the question bound to it. The
 * adapter sets question when binding, and the click listener reads it through getQuestion, then
 * calls showChecked or showUnchecked to swap a choice row's checkbox drawable.
 */
package app.questionnaire;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;

import bindings.BannerItemBinding;
import common.ChoiceItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for {@link MultipleChoiceQuestion}
 *
 */
public final class MultipleChoiceViewHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;
    public MultipleChoiceQuestion question;

    /**
     * Drawables come from the Resources passed in, with no theme, so the adapter's locale-specific
     * resources decide which drawable is used.
     */
    public final void showChecked(Resources resources, ChoiceItemBinding choiceBinding) {
        ((AppCompatImageView) choiceBinding.checkIcon).setImageDrawable(
                resources.getDrawable(
                        R.drawable.questionnaire_checkbox_checked,

                        null
                )
        );
    }

    public final void showUnchecked(Resources resources, ChoiceItemBinding choiceBinding) {
        ((AppCompatImageView) choiceBinding.checkIcon).setImageDrawable(
                resources.getDrawable(
                        R.drawable.questionnaire_checkbox_unchecked,

                        null
                )
        );
    }

    public MultipleChoiceViewHolder(BannerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Throws if read before the adapter has assigned question in onBindViewHolder.
     */
    public final MultipleChoiceQuestion getQuestion() {
        MultipleChoiceQuestion question = this.question;

        if (question == null) {
            Intrinsics.throwUninitializedPropertyAccessException("question");

            throw null;
        }

        return question;
    }
}
