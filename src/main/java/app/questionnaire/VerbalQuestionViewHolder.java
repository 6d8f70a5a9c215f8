package app.questionnaire;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import bindings.BannerItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for {@link VerbalQuestion}. It watches the answer field and keeps the typed text in
 * the bound question's answer.
 */
public final class VerbalQuestionViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
    public final BannerItemBinding binding;
    /**
     * Assigned by the adapter on every bind, before the answer text is applied.
     */
    public VerbalQuestion question;

    public VerbalQuestionViewHolder(BannerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final VerbalQuestion getQuestion() {
        VerbalQuestion question = this.question;
        if (question == null) {
            Intrinsics.throwUninitializedPropertyAccessException("question");
            throw null;
        }
        return question;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        getQuestion().answer = s == null ? null : s.toString();
    }
}
