package app.questionnaire;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;

import bindings.BannerItemBinding;
import common.ChoiceItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for {@link SingleChoiceQuestion}. checkBinding is the row shown as picked, so a new
 * pick can uncheck it.
 */
public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;
    /**
     * Assigned by the adapter on every bind, before choice rows and their listeners are created.
     */
    public SingleChoiceQuestion question;
    public ChoiceItemBinding checkBinding;

    public SingleChoiceViewHolder(BannerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Only the icon changes here. The caller is responsible for updating the answer.
     */
    public final void bindChecked(Resources resources, ChoiceItemBinding choiceBinding) {
        ((AppCompatImageView) choiceBinding.checkIcon).setImageDrawable(
                resources.getDrawable(R.drawable.questionnaire_radio_checked, null));
    }

    public final void bindUnchecked(Resources resources, ChoiceItemBinding choiceBinding) {
        ((AppCompatImageView) choiceBinding.checkIcon).setImageDrawable(
                resources.getDrawable(R.drawable.questionnaire_radio_unchecked, null));
    }

    public final SingleChoiceQuestion getQuestion() {
        SingleChoiceQuestion question = this.question;
        if (question == null) {
            Intrinsics.throwUninitializedPropertyAccessException("question");
            throw null;
        }
        return question;
    }
}
